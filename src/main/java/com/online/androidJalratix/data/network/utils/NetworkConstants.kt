/*
 * String constants for building feed-token requests and share text. They cover the app and device
 * identifiers, the key names for a feed token, its expiry and vendor, and the English and
 * Malayalam share footers and download lines.
 */
package com.online.androidJalratix.data.network.utils

object NetworkConstants {
    const val FEEDTOKEN_APP_VIDEO = "mmtvOnline"
    const val FEEDTOKEN_APP = "online"
    const val FEED_TOKEN = "feed_token"
    const val FEED_TOKEN_EXPIRY_TIME = "feed_token_expiry"
    const val FEED_TOKEN_VENDOR = "feed_token_vendor"

    const val VIAMANORAMA = "Shared via Daily Herald App"
    const val ON_MALAYALAM_VIAMANORAMA =
        "ആപ്പ് ഡൗൺലോഡ് ചെയ്യാനും കൂടുതൽ വായിക്കാനുമായി ക്ലിക്ക് ചെയ്യൂ."

    const val ON_MALAYALAM_MOBILE_JALRATIX = "mobile.dailynews.example"

    const val FEEDTOKEN_DEVICE = "android"
    const val MOBILEMANORAMA = "Download @ mobile.dailynews.example"
}
