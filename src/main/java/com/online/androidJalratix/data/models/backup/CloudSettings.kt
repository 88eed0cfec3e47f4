/*
 * Holds a snapshot of the user's settings for backup as one Gson-mapped object. It covers
 * per-language channel selections and flags, alert and font options, weather and push settings.
 */
package com.online.androidJalratix.data.models.backup

import com.google.gson.annotations.SerializedName

/**
 * Gson uses each property name as its JSON key, except isdisabledTime, which maps to
 * isdisabled_time.
 */
class CloudSettings(var selectedChannelsMAL: MutableSet<String>, var selectedChannelsENG: MutableSet<String>, var isConfiguredEng: Boolean?, var isEnabledEng: Boolean?, var isConfiguredMal: Boolean?, var isEnabledMal: Boolean?, var hashMaps: ArrayList<HashMap<String, Any>>, var hashMapsEng: ArrayList<HashMap<String, Any>>, var isVibrate: Boolean?, var isSounds: Boolean?, @SerializedName("isdisabled_time") var isdisabledTime: Boolean?, var isSystemFont: Boolean?, var eng_font: Float?, var mal_font: Float?, var disName: String?, var weatherRegion: Int?, var weatherCity: Int?, var date: String?, var isPushEnabled: Boolean?, var pushLanguage: String?, var notification_time1: String?, var notification_time2: String?)
