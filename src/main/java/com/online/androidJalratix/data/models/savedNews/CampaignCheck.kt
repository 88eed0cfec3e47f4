/*
 * Bundles a status, a message and optional campaign details, all nullable.
 */
package com.online.androidJalratix.data.models.savedNews

data class CampaignCheck(val status: String?,val message: String?,val campaignDetails: CampaignDetails?)
