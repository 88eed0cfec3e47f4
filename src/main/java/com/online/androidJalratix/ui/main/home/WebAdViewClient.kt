/*
 * Takes over every link the ad WebView tries to load. WhatsApp-scheme links, tweet-intent links
 * and any link containing facebook.com are passed to another app through ACTION_VIEW, and the app
 * opens all other links with NavigationUtils.openInApp.
 */
package com.online.androidJalratix.ui.main.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.online.androidJalratix.utils.NavigationUtils
import com.online.commons.utils.Logger

class WebAdViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Logger.e("url getting in web block:" + url)
        println("url>>>" + url)


        if ((url != null) && url.startsWith("whatsapp://")) {

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The context comes from the WebView and may not be an Activity, so the intent is
            // started as a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view!!.context.startActivity(intent)
        } else if (url != null && url.contains("twitter.com/intent/tweet")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view!!.context.startActivity(intent)
        } else if (url != null && url.contains("facebook.com")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view!!.context.startActivity(intent)
        } else if (url != null && view != null) {
            val context: Context? = view.context
            if (context != null) {
                NavigationUtils.openInApp(context, url)
            }
        }

        // Returning true in every case, including a null URL or view, means the WebView itself
        // never loads the link.
        return true
    }
}
