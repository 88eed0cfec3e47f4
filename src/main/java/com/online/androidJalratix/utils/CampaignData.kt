/*
 * Process-wide mutable campaign code, starting as an empty string.
 */
package com.online.androidJalratix.utils

object CampaignData {
    var campaignCode = ""
}
