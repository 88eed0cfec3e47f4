/*
 * Builds the Torneren comments page URL for an article. The host is chosen by the app's language
 * flag, and a login token is added when AuthManager reports a signed-in user.
 */
package com.online.androidJalratix.ui.main.comment

import androidx.appcompat.app.AppCompatActivity

import com.online.androidJalratix.JalratixApp

class UrlManager(activity : AppCompatActivity) {

    private val authManager = AuthManager(activity)

    fun getCommentsUrl(
        url: String,
        tornerenId: String,
        title: String,
        isNightMode : Boolean
    ): String {
        // The host sent to Torneren follows the app's language setting.
        val host = if (JalratixApp.isMalayalam) {
            "news-portal.example"
        } else {
            "news-portal-en.example"
        }
        // Values go into the query as given; for example, isNightMode true puts darkMode=true in
        // the URL.
        var commentsUrl =
            "https://cdn.torneren.com/amp.html?url=$url&host=$host&id=$tornerenId&apiKey=YOUR_TORNEREN_API_KEY&title=$title&tags=Featured&emotes=false&&darkMode=${isNightMode}&&hideRecommendedArticles=true"
        // The sso and loginToken parameters are added only for a logged-in user; otherwise the URL
        // is returned without them.
        if (authManager.isLoggedIn()) {
            commentsUrl += "&sso=true&loginToken=${authManager.getToken()}"
        }

        return commentsUrl
    }
}
