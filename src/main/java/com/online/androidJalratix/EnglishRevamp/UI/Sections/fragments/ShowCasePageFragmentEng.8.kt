package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.analytics.HitBuilders
import com.inmobi.ads.InMobiNative
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity
import com.online.AndroidJalratix.SpecialPromoActivity
import com.online.AndroidJalratix.beans.Channel
import com.online.AndroidJalratix.beans.Section
import com.online.AndroidJalratix.beans.Sub
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.ArrayList

class ShowCasePageFragmentEng : Fragment() {
    private var url: String? = null
    /**
     * Weak references let the ads be collected, so callers must handle get() returning null.
     */
    var mNativeAdMap: Map<Section?, WeakReference<InMobiNative>>? = null

    /**
     * This adapter binds promo, banner and InMobi native items from mObjects. A position always
     * indexes mObjects directly.
     */
    inner class ShowCasePageAdapter(val mContext: Context, private var mObjects: List<Section>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        private var mTypeface: Typeface? = null
        private var mIsSystemFont: Boolean = false
        private var largeTextSize: Int = 0

        public override fun getItemCount(): Int {
            return mObjects.size
        }

        /**
         * Handles a click on a promo card according to its news type. Each type has a plain and a
         * "_NATIVE" form, and both are handled the same way. Every branch sends a Google Analytics
         * event and a Firebase "PromotionAdsSlot" event that carries the type.
         */
        fun callAdIntent(position: Int) {
            val application = MMApp.get()
            val defaultTracker = application.getDefaultTracker()
            // Only the AD branch assigns this outer url. The article branch declares its own local
            // url, so the browser fallback after the try never runs for articles, pagers or
            // channels.
            var url: String? = null
            try {
                var bundle: Bundle?
                var promoAd = mObjects[position]
                val type = promoAd.getNewsType()
                if (type == "article" || type == "article_NATIVE") {
                    val intent = Intent(mContext, SpecialPromoActivity::class.java)
                    intent.putExtra("type", "article")
                    intent.putExtra("origin", "Promo Ad")
                    val url = promoAd.articleUrl
                    defaultTracker.send(HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + type).setLabel(url).build())
                    bundle = Bundle()
                    bundle.putString("articleType", type)
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)
                    intent.putExtra("url", url)
                    mContext.startActivity(intent)
                    var tracker = Tracker.instance()
                    TrackerEvents.trackViewedPromo(tracker, mContext, promoAd.getAdId(), promoAd.getTitle(), application.getParentChannelName(), type, application.getSubsectionTitlelName(), promoAd.articleUrl)
                    return
                } else if (type == "pager" || type == "pager_NATIVE") {
                    val i = promoAd.parentPosition
                    val home = MMApp.get()
                    val channels: List<Channel> = home.getChannels()
                    var tracker = Tracker.instance()
                    TrackerEvents.trackViewedPromo(tracker, mContext, promoAd.getAdId(), promoAd.getTitle(), channels.get(promoAd.parentPosition).getTitle(), type, application.getSubsectionTitlelName(), promoAd.getUrl())
                    (mContext as MainActivity).mViewPager.setCurrentItem(i)
                    defaultTracker.send(HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + type).setLabel("page selection").build())
                    bundle = Bundle()
                    bundle.putString("articleType", type)
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)
                    return
                } else if (type == "AD" || type == "AD_NATIVE") {
                    url = promoAd.getUrl()
                    defaultTracker.send(HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : promoStories type :" + type).setLabel(url).build())
                    bundle = Bundle()
                    bundle.putString("articleType", type)
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)
                    var tracker = Tracker.instance()
                    TrackerEvents.trackViewedPromo(tracker, mContext, promoAd.getAdId(), promoAd.getTitle(), application.getParentChannelName(), type, application.getSubsectionTitlelName(), promoAd.getUrl())
                    // Any ext value other than "true", including null, opens the link in the
                    // in-app web view and returns.
                    if (promoAd.getExt() != "true") {
                        //OPEN IN WEBVIEW
                        val intent = Intent(mContext, SpecialPromoActivity::class.java)
                        intent.putExtra("type", "web")
                        intent.putExtra("url", url)
                        mContext.startActivity(intent)
                        return
                    }
                } else if (type == "channel" || type == "channel_NATIVE") {
                    val home = MMApp.get()
                    val channels: List<Channel> = home.getChannels()

                    var subsectionList: ArrayList<Sub>? = channels.get(promoAd.parentPosition).sub
                    var parentCode = ""
                    var title = ""
                    var code = ""
                    var channelTitle: String? = ""
                    var channelName: String? = ""
                    var subPosition = 0
                    defaultTracker.send(HitBuilders.EventBuilder().setCategory("Promotion Ads slot").setAction("click : " + type).setLabel("").build())
                    bundle = Bundle()
                    bundle.putString("articleType", type)
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)
                    // childPosition is checked against the sub list size before indexing. If the
                    // list is null or too short, the click only records analytics and opens
                    // nothing.
                    if (subsectionList != null && subsectionList.size > promoAd.childPosition) {
                        val subPromo = subsectionList.get(promoAd.childPosition)
                        parentCode = subPromo.parentCode
                        title = subPromo.title
                        code = subPromo.code
                        channelTitle = channels.get(promoAd.parentPosition).getTitle()
                        channelName = channels.get(promoAd.parentPosition).getName()
                        val sectionvalue = MMApp.get()
                        sectionvalue.setHomeChannelName(channelName)

                        var tracker = Tracker.instance()
                        TrackerEvents.trackViewedPromo(tracker, mContext, promoAd.getAdId(), promoAd.getTitle(), channelTitle, type, application.getSubsectionTitlelName(), promoAd.getUrl())

                        val sub = subsectionList[promoAd.childPosition]
                        sub.getMultimediaSub()

                        if (parentCode != null && title != null && code != null) {
                            val intent = Intent(this.mContext, ShowcasepageDetailListViewPagerActivity::class.java)
                            intent.putExtra("parentCode", parentCode)
                            intent.putExtra("title", title)
                            intent.putExtra("code", code)
                            intent.putExtra("channel_title", channelTitle)
                            intent.putExtra("channel_name", channelName)
                            intent.putExtra("currentPosForAnother", promoAd.parentPosition)
                            // The whole sub list goes to the application object instead of the
                            // intent. clickedPosition indexes into that stored list.
                            application.setTempsubList(subsectionList)
                            subPosition = promoAd.childPosition
                            intent.putExtra("clickedPosition", subPosition)
                            this.mContext.startActivity(intent)
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return
            }
            //OPEN IN BROWSER
            try {
                // This is reached only for AD items whose getExt() is "true", because every other
                // branch either returns or leaves url null.
                if (!url.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    mContext.startActivity(intent)
                }
            } catch (e: Exception) {
            }
        }

        fun bindInmobi(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val section = mObjects[position]
            val holderInmobi = viewHolder as ViewHolderTypeInmobi
            val adImg: String? = section.getNativeadImage()
            // The native ad is looked up with the Section itself as the key.
            val nativeAdRef: WeakReference<InMobiNative>? = mNativeAdMap!![section]
            // Prepare the ad data
            if (adImg != null) {
                runEnterAnimation(holderInmobi.nativeAdslinear, position)
                Picasso.get().load(nativeAdRef!!.get()!!.getAdIconUrl()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(holderInmobi.imAds)
                holderInmobi.txtads.text = nativeAdRef.get()!!.getAdTitle()
                holderInmobi.txtDesc.text = nativeAdRef.get()!!.getAdDescription()
                val displayMetrics = DisplayMetrics()
                (this.mContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                holderInmobi.cardView.addView(nativeAdRef.get()!!.getPrimaryViewOfWidth(mContext, holderInmobi.adView, holderInmobi.nativeAdslinear as ViewGroup, displayMetrics.widthPixels))
            }
        }

        fun bindAdsBanner(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val section = mObjects[position]
            val holderBannerad: ViewHolderTypeAd_BANNER
            try {
                // Only NullPointerException, MalformedURLException and URISyntaxException are
                // caught. A holder of another type throws a ClassCastException, which is not
                // caught here.
                holderBannerad = viewHolder as ViewHolderTypeAd_BANNER

                val description: String? = section.getDescription()
                val url: String? = section.getUrl()
                val image: String? = section.getScreenDpiS()
                var url_: URL? = null
                if (description != null && url != null && image != null) {
                    // An image string without a known protocol throws MalformedURLException, which
                    // is caught below, and the card stays unbound.
                    url_ = URL(image)
                    // Rebuilding through the multi-argument URI constructor percent-encodes
                    // characters that are illegal in a URI. For example, a space in the path
                    // becomes %20, and Glide then receives a valid address.
                    url_ = URI(url_.protocol, url_.userInfo, url_.host, url_.port, url_.path, url_.query, url_.ref).toURL()

                    Glide.with(mContext)
                            .load("" + url_)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                // The card is made visible only after the image loads. On failure
                                // it keeps whatever visibility it already had. Returning false
                                // lets Glide still place the drawable into adImage.
                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    holderBannerad.adCard.visibility = View.VISIBLE
                                    return false
                                }
                            })
                            .into(holderBannerad.adImage)

                    // The listener captures the adapter position at bind time.
                    holderBannerad.adCard.setOnClickListener { callAdIntent(position) }
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }

        fun bindAdsNAtive(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val section = mObjects[position]
            val holderBannerad: ViewHolderTypeAd
            try {
                holderBannerad = viewHolder as ViewHolderTypeAd
                val title: String? = section.getTitle()
                val description: String? = section.getDescription()
                val url: String? = section.getUrl()
                val image: String? = section.getScreenDpiS()

                var url_: URL? = null
                if (title != null) {
                    // Titles may contain HTML markup, which is rendered here rather than shown as
                    // raw tags.
                    holderBannerad.txtTitle.setText(Html.fromHtml(title))
                    if (mTypeface != null) {
                        holderBannerad.txtTitle.typeface = mTypeface
                        if (mIsSystemFont)
                            holderBannerad.txtTitle.textSize = largeTextSize.toFloat()
                    }
                }

                // The description is filled in only when a title is present.
                if (title != null) {
                    holderBannerad.txtdes.text = Html.fromHtml(section.getDescription())
                    if (mTypeface != null) {
                        holderBannerad.txtdes.typeface = mTypeface
                        if (mIsSystemFont)
                            holderBannerad.txtdes.textSize = largeTextSize.toFloat()
                    }
                }
                if (description != null && url != null && image != null) {
                    // "native_image" marks an item with no banner URL. url_ stays null, and the
                    // else branch shows the placeholder and makes the card visible at once.
                    if (image != "native_image") {
                        url_ = URL(image)
                        url_ = URI(url_.protocol, url_.userInfo, url_.host, url_.port, url_.path, url_.query, url_.ref).toURL()
                    }
                    val iconUrl = section.getNativeadImage()
                    // RGB_565 uses two bytes per pixel instead of four and drops alpha. That is
                    // enough for an opaque icon.
                    Picasso.get().load(iconUrl).config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(holderBannerad.imAds)
                    if (url_ != null) {
                        Glide.with(mContext)
                                .load("" + url_)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        holderBannerad.adCard.visibility = View.VISIBLE
                                        return false
                                    }
                                })
                                .into(holderBannerad.adImage)
                    } else {
                        Picasso.get().load(R.drawable.noimage)
                                .placeholder(R.drawable.noimage)
                                .error(R.drawable.noimage).into(holderBannerad.adImage)
                        holderBannerad.adCard.visibility = View.VISIBLE
                    }
                    holderBannerad.adCard.setOnClickListener { callAdIntent(position) }
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }

        inner class ViewHolderTypeInmobi(context: Context?, v: View) : RecyclerView.ViewHolder(v) {
            var nativeAdslinear: LinearLayout
            var adView: View
            var imAds: ImageView
            var txtads: TextView
            var txtDesc: TextView
            var cardView: RelativeLayout

            init {
                // The item view must be a LinearLayout. The card layout is inflated once per
                // holder and appended to it.
                nativeAdslinear = v as LinearLayout
                // With a null root, the card's own root layout params are not applied, and the
                // card is attached explicitly by addView below.
                adView = LayoutInflater.from(context).inflate(R.layout.native_recycler_card_layout, null)
                imAds = adView.findViewById(R.id.imageViewAds)
                txtads = adView.findViewById(R.id.textAds)
                txtDesc = adView.findViewById(R.id.textDescription)
                cardView = adView.findViewById(R.id.card)
                nativeAdslinear.addView(adView)
            }
        }
    }
}
