package com.online.AndroidJalratix.EnglishRevamp.UI

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.Constants
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article
import com.online.AndroidJalratix.game.GameIntroActivity
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.squareup.picasso.Picasso
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLEncoder

class ArticleSectionAdapter
   : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    fun bindAdsNAtive(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val article = mObjects!![position] as Article
        try {
            // Precondition: this position must use ViewHolderTypeAd; a ClassCastException is not
            // caught here.
            val viewHolderTypeAd = viewHolder as ViewHolderTypeAd
            val description = article.description
            val url = article.url
            val screenDpiS = article.screenDpiS
            val title = article.title
            if (title != null) {
                viewHolderTypeAd.txtTitle.text = Html.fromHtml(title)
                if (mTypeface != null && mIsSystemFont) {
                    viewHolderTypeAd.txtTitle.textSize = largeTextSize.toFloat()
                }
            }
            if (description != null) {
                viewHolderTypeAd.txtdes.text = Html.fromHtml(description)
                if (mTypeface != null) {
                    viewHolderTypeAd.txtdes.typeface = mTypeface
                    if (mIsSystemFont) {
                        viewHolderTypeAd.txtdes.textSize = largeTextSize.toFloat()
                    }
                }
            }
            // nativePositions is keyed by adapter position, and mNativeAdMap by the Article. A
            // true value makes nativeAdslinear visible again.
            if (nativePositions.containsKey(position)) {
                val nativeadImage = article.nativeadImage
                val reference = mNativeAdMap!![article]
                if (reference != null) {
                    val metrics = DisplayMetrics()
                    (mContext as Activity).windowManager.defaultDisplay.getMetrics(metrics)
                    // reference.get()!! throws NullPointerException if the referent is gone, which
                    // the outer catch absorbs and skips the rest of the bind.
                    viewHolderTypeAd.primaryView.addView(reference.get()!!
                            .getPrimaryViewOfWidth(mContext, viewHolderTypeAd.cardView,
                                    viewHolderTypeAd.nativeAdslinear, 25))
                }
                if (nativeadImage != null) {
                    if (nativePositions[position]!!) {
                        runEnterAnimation(viewHolderTypeAd.nativeAdslinear, position)
                    }
                    Picasso.get().load(article.nativeadImage).config(Bitmap.Config.RGB_565)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage).into(viewHolderTypeAd.imAds)
                    viewHolderTypeAd.txtads.text = article.nativeadTitle
                    viewHolderTypeAd.txtadsDesc.text = article.nativeadDescription
                }
            } else {
                viewHolderTypeAd.nativeAdslinear.visibility = View.GONE
            }
            viewHolderTypeAd.cardView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val reference = mNativeAdMap!![article]
                    // The referent can be gone by click time, so it is checked before reporting
                    // the click.
                    if (reference != null && reference.get() != null) {
                        reference.get()!!.reportAdClickAndOpenLandingPage()
                    }
                }
            })
            // The ad card is only set up when description, url and screenDpiS are all present;
            // otherwise its visibility is left as the recycled holder had it.
            if (description != null && url != null && screenDpiS != null) {
                viewHolderTypeAd.adCard.visibility = View.VISIBLE
                // The value "native_image" means the ad has no image URL of its own, so only the
                // placeholder is shown in adImage and nothing is fetched.
                val imageUrl: URL? = if (screenDpiS != "native_image") {
                    // Rebuilding through URI escapes characters that are not valid in a URL
                    val rawUrl = URL(screenDpiS)
                    URI(rawUrl.protocol, rawUrl.userInfo, rawUrl.host, rawUrl.port,
                            rawUrl.path, rawUrl.query, rawUrl.ref).toURL()
                } else {
                    null
                }
                Picasso.get().load(article.nativeadImage)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage).into(viewHolderTypeAd.imAds)
                if (imageUrl != null) {
                    Glide.with(mContext!!)
                            .load("" + imageUrl).placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    viewHolderTypeAd.adCard.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    viewHolderTypeAd.adCard.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(viewHolderTypeAd.adImage)
                } else {
                    Picasso.get().load(R.drawable.noimage)
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage).into(viewHolderTypeAd.adImage)
                    viewHolderTypeAd.adCard.visibility = View.VISIBLE
                }
                viewHolderTypeAd.adCard.setOnClickListener {
                    // newsType picks the intro screen, and the customer id is passed under
                    // "cid_key". Any other type goes through callAdIntent with this position.
                    if (article.newsType == "game_NATIVE") {
                        TrackerEvents.trackViewedPromo(Tracker.instance(), mContext, article.adId, article.title,
                                MMApp.get().parentChannelName, article.newsType,
                                MMApp.get().subsectionTitlelName, article.url)
                        val intent = Intent(mContext, GameIntroActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("cid_key", article.customerId)
                        intent.putExtras(bundle)
                        mContext!!.startActivity(intent)
                    } else if (article.newsType == "live_NATIVE") {
                        TrackerEvents.trackViewedPromo(Tracker.instance(), mContext, article.adId, article.title,
                                MMApp.get().parentChannelName, article.newsType,
                                MMApp.get().subsectionTitlelName, article.url)
                        val intent = Intent(mContext, TimedQuizIntroActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("cid_key", article.customerId)
                        intent.putExtras(bundle)
                        mContext!!.startActivity(intent)
                    } else {
                        // Failures opening the ad are printed and the click otherwise does
                        // nothing.
                        try {
                            callAdIntent(position)
                        } catch (e: ClassCastException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    // Only sets visibility; no animation runs.
    private fun runEnterAnimation(v: View, position: Int) {
        v.visibility = View.VISIBLE
    }

    fun shareNews(title: String?, mPid: String) {
        if (title != null) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // Language "cy" selects the first subject line; every other value gets the second.
            if (lang == "cy") intent.putExtra(Intent.EXTRA_SUBJECT, "Example News: Breaking News") else intent.putExtra(Intent.EXTRA_SUBJECT, "Sample News: Breaking News")
            val messageText = StringBuilder()
            messageText.append(title).append('\n')
            try {
                URLEncoder.encode(title, "utf-8")
                messageText.append("http://newsalerts.example/newsalert-" + mPid + ".html")
                messageText.append('\n')
            } catch (e: UnsupportedEncodingException) {
            }
            messageText.append(Constants.VIAMANORAMA).append('\n').append(Constants.MOBILEMANORAMA)
            intent.putExtra(Intent.EXTRA_TEXT, messageText.toString())
            intent.type = "text/plain"
            // Wrapping in a chooser shows the list of share targets titled with R.string.shareto.
            mContext!!.startActivity(Intent.createChooser(intent,
                    mContext!!.resources.getText(R.string.shareto)))
        }
    }
}
