/*
 * Works directly on DetailFragmentRevamp's fields. isWebViewLoaded guards the single reload,
 * tokenMap carries the headers for later in-place loads, and feedUrl is both the reload target and
 * the test for which links stay in place.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The article page's web client: a refused page is loaded once more with a fresh feed token, its
 * images come through Glide, the article's own pages load in place with the token and any other
 * link leaves the page (an article of the site to InternalClickWebView, the rest to the browser).
 */
class DetailFragmentRevampWebclient(private val fragment: DetailFragmentRevamp) : WebViewClient() {

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // Only a failed main-frame request made before the flag is set gets here; errors on
        // subresources are ignored. Setting the flag below keeps an error on the reload from
        // starting another retry.
        if (request?.isForMainFrame == true && !fragment.isWebViewLoaded) {
            fragment.mWebView?.visible(false)
            GlobalScope.launch {
                fragment.tokenMap = RemoteDataSource.getinstance().checkToken()
                // The WebView may only be touched on the UI thread. If the fragment has lost its
                // activity, the reload is skipped.
                fragment.activity?.runOnUiThread {
                    fragment.mWebView?.visible(true)
                    fragment.isWebViewLoaded = true
                    fragment.feedUrl?.let { fragment.mWebView?.loadUrl(it, fragment.tokenMap!!) }
                }
            }
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Only the last five characters are checked, which is enough for ".jpeg". A URL with a
        // query after the extension, such as photo.jpg?w=100, falls through to the normal load.
        val end = (url ?: "").takeLast(5).lowercase(Locale.ROOT)
        val format = when {
            end.endsWith(".jpg") || end.endsWith(".jpeg") -> Bitmap.CompressFormat.JPEG
            end.endsWith(".png") -> Bitmap.CompressFormat.PNG
            end.endsWith(".webp") -> Bitmap.CompressFormat.WEBP
            else -> return super.shouldInterceptRequest(view, url)
        }
        return try {
            // shouldInterceptRequest runs off the UI thread, so blocking on Glide's result here is
            // allowed, and Glide's disk cache is skipped. Any failure falls back to the WebView's
            // own request.
            val bit = Glide.with(fragment.mWebView!!).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).load(url).submit().get()
            WebResourceResponse("image/" + format.name.lowercase(Locale.ROOT), "UTF-8", fragment.getBitMapInputStream(bit, format))
        } catch (x: Exception) {
            super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val link = url ?: return true
        val feed = fragment.feedUrl
        if (feed != null && Uri.parse(feed).host.equals(Uri.parse(link).host, true) && link.contains(feed.substringAfterLast("/"))) {
            fragment.mWebView?.loadUrl(link, fragment.tokenMap ?: HashMap())
        } else if (link.contains("articlefeed.html") || link.startsWith("https://www.news.example") || link.startsWith("https://feeds.news.example")) {
            val intent = Intent(fragment.activity, InternalClickWebView::class.java)
            // The two replaces after the host swap make the link end in exactly one
            // .articlefeed.html. b.html becomes b.articlefeed.html, and b.articlefeed.html turns
            // into b.html and back again.
            intent.putExtra("url", link.replace("https://www.news.example", "https://feeds.news.example/content/mm/en").replace(".articlefeed.html", ".html").replace(".html", ".articlefeed.html"))
            intent.putExtra("title", fragment.marticleItem?.slugName)
            intent.putExtra("isNightModeEnabled", fragment.isNightModeEnabled)
            fragment.startActivity(intent)
        } else {
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
            }
        }
        // Returning true for every link, null included, keeps the WebView from ever loading a
        // clicked URL by itself.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
    }
}
