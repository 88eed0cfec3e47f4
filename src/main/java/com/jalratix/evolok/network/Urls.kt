/*
 * Holds the Evolok endpoint addresses: the bare host, the 3.0 API root, and full URLs for
 * authorization, content, paywall and notifier templates, and the user profile.
 */
package com.jalratix.evolok.network

object Urls {
    const val EVOLOK_AUTHORIZE = "https://news.evolok.example/acd/api/3.0/authorize/amp"
    const val EVOLOK_BASE = "https://news.evolok.example/acd/api/3.0/"
    const val EVOLOK_BASE_URL = "https://news.evolok.example"

    const val EVOLOK_CONTENT =  "https://news.evolok.example/acd/api/3.0/authorize/json"
    const val EVOLOK_PAYWALL =  "https://news.evolok.example/acd/api/3.0/widgets/templates/paywall"
    const val EVOLOK_NOTIFIER= "https://news.evolok.example/acd/api/3.0/widgets/templates/notifier"
    const val EVOLOK_PROFILE_URL= "https://news.evolok.example/ic/api/userProfile"


    /**
     * Declared var, unlike the constants here, so it can be reassigned at run time.
     */
    var getEvTokenUrl = "https://api.newsapp.example/ev/token"


    const val isBetaEnabled = false
}
