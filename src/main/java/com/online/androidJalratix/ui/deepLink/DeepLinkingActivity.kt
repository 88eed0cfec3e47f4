/*
 * Routes the URI that opened this screen to one matching screen, then calls finish() so this
 * screen does not stay on the back stack. The checks run in order: share links that carry a msgId
 * open the notification detail view, links containing "/videos" open the video player, paths with
 * a dated-looking segment open the article pager, other links on the app's own domains open the
 * in-app web screen, and everything else goes to the splash screen. isAppDomainUri draws the line
 * between the last two cases, using the domain list built at the start of onCreate.
 */
package com.online.androidJalratix.ui.deepLink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.video.programmes.VideoDetail
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.splash.SplashActivity
import com.online.androidJalratix.ui.video.detail.VideoDetailActivity
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity
import com.online.androidJalratix.utils.FeedUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

@AndroidEntryPoint
class DeepLinkingActivity : Hilt_DeepLinkingActivity() {

    companion object {
        const val TAG = "deepLinking"
    }

    /**
     * Starts as "us" and is overwritten from user preferences in onCreate; in the code shown it is
     * only logged.
     */
    private var lang = "us"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hosts from string resources that count as the app's own sites; they are only used by
        // isAppDomainUri, which trims and lowercases each one and ignores blank entries.
        val appDomains = listOf(
            getString(R.string.renvofen_com),
            getString(R.string.onmanorama),
            getString(R.string.food_jalratix),
            getString(R.string.travel_jalratix),
            getString(R.string.localnews_jalratix),
            getString(R.string.africa_jalratix),
            getString(R.string.europe_jalratix),
            getString(R.string.gulf_jalratix),
            getString(R.string.oceania_jalratix),
            getString(R.string.us_jalratix),
            getString(R.string.feeds_jalratix)

         )
        // May be null; uri.toString() then yields "null", which matches no branch and fails
        // isAppDomainUri, so a missing URI ends on the splash screen.
        val uri = intent.data
        lang = UserPreferences(applicationContext).getStoredString(
            UserPreferences.DEFAULT_LANGUAGE, "us"
        )
        Log.e(TAG, "DeepLinkingActivty lang:$lang")
        Log.e(TAG, "DeepLinkingActivty uri:$uri")
        val authority = uri?.authority
        if (authority != null) {
            Log.e(TAG, authority)
        }
        if (uri != null) {
            uri.path
        }
        when {
            // Branches are tested top to bottom, so a link containing both "share?msgId" and
            // "/videos" is handled as a notification share.
            uri.toString().contains("share?msgId") -> {
                Logger.e("inside", "<-->$uri")
                // Only the text between the first and second '=' becomes the id, e.g.
                // "…/share?msgId=123" gives ["…/share?msgId", "123"] and the id "123".
                val array: List<String> = uri.toString().split("=")
                // A missing id or the id "0" falls back to the splash screen instead of opening a
                // detail page.
                if (array.size > 1 && array[1] != "0") {
                    val notificationUrl = "https://apn.newsapp.example/v3/notifications/detail?msgId=" + array[1]
                    Logger.e("noificationUrl", "<-->$notificationUrl")
                    val intent = Intent(this, DetailPagerActivity::class.java)
                    intent.putExtra("is_from_notification", true)
                    intent.putExtra("url", notificationUrl)
                    startActivity(intent)
                    finish()
                } else {
                    startActivity(Intent(this, SplashActivity::class.java))
                    finish()
                }
            }
            uri.toString().contains("/videos") -> {
                val videoUrl = uri.toString()
                // The converted value fills the last two VideoDetail fields and is also passed as
                // "url" in the bundle, so VideoDetailActivity gets it both ways.
                val video = FeedUtils.htmlToVideoDetail(videoUrl, this)
                val intent = Intent(this, VideoDetailActivity::class.java)
                intent.putExtra(
                    "param1",
                    VideoDetail(null, null, null, null, null, null, null, null, video, video) as Serializable
                )
                val bundle = Bundle().apply {
                    Logger.d("uri passing $uri")
                    putString("url", video)
                    putString("from", "deeplink")
                }
                intent.putExtra("bundle", bundle)
                startActivity(intent)
                finish()
            }
            else -> {

                // Matches four digits, two digits and two digits separated by slashes, followed by
                // anything; containsMatchIn finds it anywhere in the URL, e.g.
                // "/1234/56/78/story".
                val articleId = "\\d{4}/\\d{2}/\\d{2}/.*"
                val pattern = Regex(articleId)
                Logger.e("deeplink url:$uri")
                val isMatch = pattern.containsMatchIn(uri.toString())
                Logger.e("deeplink isMatch:$isMatch")
                if (!isMatch) {
                    // Undated links from unknown hosts or non-web schemes go to splash; the return
                    // keeps the web-screen code below from running as well.
                    if (!isAppDomainUri(uri, appDomains)) {
                        startActivity(Intent(this, SplashActivity::class.java))
                        finish()
                        return
                    }
                    // Undated links on an app domain open in the in-app web screen with the URL
                    // unchanged.
                    val promoWebViewActivity = Intent(this, SpecialPromoActivity::class.java).also {
                        it.putExtra("type", "web")
                        it.putExtra("url", uri.toString())
                    }
                    startActivity(promoWebViewActivity)
                    finish()
                } else {
                    val url = FeedUtils.htmlToJsonConversion(uri.toString(), this)
                    Logger.d("deeplinking url", url)
                    val intent = Intent(this, DetailPagerActivity::class.java).also {
                        // Called on the new intent before the other extras are added, so it can
                        // put its own data on the intent the pager receives.
                        FeedUtils.switchAppLanguage(url, it)
                        it.putExtra("url", url)
                        it.putExtra("from", "deep link")
                        it.putExtra("fromdeeplink", true)
                    }
                    startActivity(intent)
                    finish()
                }
            }
        }


    }

    /**
     * Accepts only http or https URIs whose host equals a listed domain or ends with "." plus that
     * domain, ignoring case. With the domain "example.com", the hosts "example.com" and
     * "news.example.com" match, but "badexample.com" does not, because of the leading dot. A null
     * URI, scheme or host returns false.
     */
    private fun isAppDomainUri(uri: Uri?, domains: List<String>): Boolean {
        val scheme = uri?.scheme?.lowercase() ?: return false
        if (scheme != "https" && scheme != "http") return false
        val host = uri.host?.lowercase() ?: return false
        return domains.any { domain ->
            val d = domain.trim().lowercase()
            d.isNotEmpty() && (host == d || host.endsWith(".$d"))
        }
    }
}
