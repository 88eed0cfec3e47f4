/*
 * Describes one campaign; its dates stay plain strings, and every field, including the
 * registration flag, may be null.
 */
package com.online.androidJalratix.data.models.savedNews

data class CampaignDetails(
    val campaignId: String?,
    val campaignCode: String?,
    val name: String?,
    val description: String?,
    val startDate: String?,
    val endDate: String?,
    val userId: String?,
    val userRegisterd: Boolean?
)
