package com.online.AndroidJalratix.EnglishRevamp.UI

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.google.android.gms.analytics.HitBuilders
import com.inmobi.ads.InMobiNative
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.ShowcasepageDetailListViewPagerActivity
import com.online.AndroidJalratix.SpecialPromoActivity
import com.online.AndroidJalratix.beans.Article
import com.online.AndroidJalratix.game.GameIntroActivity
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

/**
 * Binds a mixed item list to many row layouts, one per view type. The native ad map is keyed by
 * Article, so lookups rely on Article equality.
 */
class ArticleSectionAdapter(context: Context?, videoBundle: Bundle?, items: List<Any?>?, players: MutableList<YouTubeThumbnail?>?, clickedPos: Int, nativeAdMap: Map<Article, WeakReference<InMobiNative?>?>?) : RecyclerView.Adapter<ViewHolder?>() {
    private var mObjects: List<Any?>? = null
    /**
     * Values are weak references, so an entry can outlive its ad. Callers must check get() for
     * null.
     */
    var mNativeAdMap: Map<Article, WeakReference<InMobiNative?>?>? = null
    /**
     * Keys are adapter positions that carry a native ad. A true value also plays the enter
     * animation. This must be assigned before bindAdsBanner runs, because reading a lateinit
     * property earlier throws UninitializedPropertyAccessException, which that method does not
     * catch.
     */
    private lateinit var nativePositions: HashMap<Int, Boolean?>

    private val youTubeView: TubePlayersView? = null

    var mContext: Context? = null

    private var count = 0

    private val videoFrameBundle: Bundle? = null


    /**
     * A viewType with no branch here leaves viewHolder null, and the method returns null.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder? {
        var viewHolder: ViewHolder? = null
        val inflater = LayoutInflater.from(viewGroup.context)
        when (viewType) {
            VIEW_TYPE_NAV_BTN -> {
                val viewHolderTypeNavButton = inflater.inflate(R.layout.view_type_nav_btn, viewGroup, false)

                    viewHolder = ViewHolderTypeNavButton(viewHolderTypeNavButton)
            }

            VIEW_TYPE_ONE -> {
                val viewHolderTypeOne = inflater.inflate(R.layout.view_type_one, viewGroup, false)
                viewHolder = ViewHolderTypeOne(viewHolderTypeOne)
            }

            VIEW_TYPE_TWO -> {
                val viewHolderTypeTwo = inflater.inflate(R.layout.view_type_two, viewGroup, false)
                viewHolder = ViewHolderTypeTwo(viewHolderTypeTwo)

            }

            VIEW_TYPE_THREE -> {
                val viewHolderTypeThree = inflater.inflate(R.layout.view_type_three, viewGroup, false)
                viewHolder = ViewHolderTypeThree(viewHolderTypeThree)

            }

            VIEW_TYPE_FOUR -> {
                val viewHolderTypeFour = inflater.inflate(R.layout.view_type_four_new, viewGroup, false)
                viewHolder = ViewHolderTypeFour(viewHolderTypeFour)
            }

            VIEW_TYPE_FIVE -> {
                val viewHolderTypeFive = inflater.inflate(R.layout.view_type_five, viewGroup, false)
                viewHolder = ViewHolderTypeFive(viewHolderTypeFive)
            }

            VIEW_TYPE_BANNER_NEW -> {
                val viewHolderTypeAdBannerNew =
                    inflater.inflate(R.layout.view_type_ad_native, viewGroup, false)
                viewHolder = ViewHolderTypeAd_BANNER(viewHolderTypeAdBannerNew)
            }

            VIEW_TYPE_SIX -> {
                val viewHolderTypeSix = inflater.inflate(R.layout.view_type_six, viewGroup, false)
                viewHolder = ViewHolderTypeSix(viewHolderTypeSix)
            }

            VIEW_TYPE_SEVEN -> {
                val viewHolderTypeSeven =
                    inflater.inflate(R.layout.view_type_seven, viewGroup, false)
                viewHolder = ViewHolderTypeSeven(viewHolderTypeSeven)
            }

            VIEW_TYPE_EIGHT -> {
                val viewHolderTypeEight =
                    inflater.inflate(R.layout.view_type_eight, viewGroup, false)
                viewHolder = ViewHolderTypeEight(viewHolderTypeEight)
            }

            VIEW_TYPE_NINE -> {
                val viewHolderTypeNine = inflater.inflate(R.layout.view_type_nine, viewGroup, false)
                viewHolder = ViewHolderTypeNine(viewHolderTypeNine)
            }

            VIEW_TYPE_TEN -> {
                val viewHolderTypeTen = inflater.inflate(R.layout.view_type_ten, viewGroup, false)
                viewHolder = ViewHolderTypeTen(viewHolderTypeTen)
            }

            // This reuses the view_type_eight layout, but with a different holder class than
            // VIEW_TYPE_EIGHT.
            VIEW_TYPE_TWENTE -> {
                val viewHolderTypeTwinty = inflater.inflate(R.layout.view_type_eight, viewGroup, false)
                viewHolder = ViewHolderTypeTwenty(viewHolderTypeTwinty)
            }

            VIEW_TYPE_ELEVEN -> {
                val viewHolderTypeEleven = inflater.inflate(R.layout.view_type_eleven, viewGroup, false)
                viewHolder = ViewHolderTypeEleven(viewHolderTypeEleven)
            }

            VIEW_TYPE_TWELWE -> {
                val viewHolderTypeTwelwe = inflater.inflate(R.layout.view_type_twelwe, viewGroup, false)
                viewHolder = ViewHolderTypeTwlwe(viewHolderTypeTwelwe)
            }

            VIEW_TYPE_THIRTEEN -> {
                val viewHolderTypeThirteen = inflater.inflate(R.layout.view_type_thirteen, viewGroup, false)
                viewHolder = ViewHolderTypeThirteen(viewHolderTypeThirteen)
            }

            VIEW_TYPE_FOURTEEN -> {
                val viewHolderTypeFourteen = inflater.inflate(R.layout.view_ad_type_fourteen, viewGroup, false)
                viewHolder = ViewHolderTypeFourteen(viewHolderTypeFourteen)
            }

            VIEW_TYPE_FIFTEEN -> {
                val viewHolderTypeFifteen = inflater.inflate(R.layout.view_ad_type_fifteen_history, viewGroup, false)
                viewHolder = ViewHolderTypeFifteen(viewHolderTypeFifteen)
            }

            VIEW_TYPE_SIXTEEN -> {
                val viewHolderTypeSixteen = inflater.inflate(R.layout.view_ad_type_sixteen_history, viewGroup, false)
                viewHolder = ViewHolderTypeSixteen(viewHolderTypeSixteen)
            }

            VIEW_TYPE_SEVENTEEN -> {
                //LAYOUT TO CREATE Exported story
                val viewHolderTypeSeventeen =
                    inflater.inflate(R.layout.view_ads_type_one, viewGroup, false)
                val bottomVerticalLine =
                    inflater.inflate(R.layout.view_divider_line_bottom, viewGroup, false)
                viewHolder = ViewHolderSeventeen(viewHolderTypeSeventeen)
            }

            VIEW_TYPE_FOURTEEN_CHANNEL -> {
                val viewHolderTypeFourteenChannel =
                    inflater.inflate(R.layout.view_type_ad_fourteen_for_channel, viewGroup, false)
                viewHolder = ViewHolderTypeFourteenChannel(viewHolderTypeFourteenChannel)
            }

            VIEW_TYPE_FIFTEEN_CHANNEL -> {
                val viewHolderTypeFifteenChannel =
                    inflater.inflate(R.layout.view_type_ad_fifteen_for_channel, viewGroup, false)
                viewHolder = ViewHolderTypeFifteenChannel(viewHolderTypeFifteenChannel)
            }

            VIEW_TYPE_SIXTEEN_CHANNEL -> {
                val viewHolderTypeSixteenChannel =
                    inflater.inflate(R.layout.view_type_ad_sixteen_for_channel, viewGroup, false)
                viewHolder = ViewHolderTypeSixteenChannel(viewHolderTypeSixteenChannel)
            }

            VIEW_TYPE_SEVENTEEN_CHANNEL -> {
                val viewHolderTypeSeventeenChannel =
                    inflater.inflate(R.layout.view_type_ad_seventeen_for_channel, viewGroup, false)
                viewHolder = ViewHolderTypeSeventeenChannel(viewHolderTypeSeventeenChannel)
            }

            VIEW_TYPE_FIFTHEEN_MORE_FROM_PAPER -> {
                val viewHolderTypeMoreFromPaper =
                    inflater.inflate(R.layout.view_type_ad_more_from_paper, viewGroup, false)
                viewHolder = ViewHolderTypeMoreFromPaper(viewHolderTypeMoreFromPaper)
            }

            // Both view types share one layout and one holder class.
            VIEW_TYPE_VIDEO_ARTICLE, VIEW_TYPE_SIXTEENN_CHANNEL -> {
                val viewHolderTypeVideoArticle =
                    inflater.inflate(R.layout.view_ad_type_sixteen, viewGroup, false)
                viewHolder = ViewHolderTypeVideo(viewHolderTypeVideoArticle)
            }

            VIEW_TYPE_TWINTY_TWOO_SUB_CH_HEADING -> {
                val viewHolderTypeSubChHeading =
                    inflater.inflate(R.layout.view_ad_type_twinty_two_sub_ch_heading, viewGroup, false)
                viewHolder = ViewHolderTypeSubChHeading(viewHolderTypeSubChHeading)
            }

            VIEW_TYPE_PHOTOGALLERY -> {
                val viewHolderPhotoGallery = inflater.inflate(R.layout.view_ad_type_seventien_cardview, viewGroup, false)

                viewHolder = ViewHolderPhotoGallery(viewHolderPhotoGallery)
            }


            VIEW_TYPE_NAV_BTN_SUBSECTION -> {
                val viewHolderTypeNavButtonSubSection =
                    inflater.inflate(R.layout.view_type_navbtn_subsection, viewGroup, false)
                viewHolder = ViewHolderTypeNavButtonSubSection(viewHolderTypeNavButtonSubSection)
            }


            VIEW_TYPE_MAIN_ARTICLE -> {
                val viewHolderTypeOneMain =
                    inflater.inflate(R.layout.view_type_one_main, viewGroup, false)
                viewHolder = ViewHolderTypeOneMain(viewHolderTypeOneMain)
            }

            VIEW_TYPE_OPEN_CLOSE_BUTTON -> {
                val openCloseBootomButtonViewTypeOpencloseTel =
                    inflater.inflate(R.layout.openclosebootombuttonviewtype_opencloseteel, viewGroup, false)
                viewHolder = ViewHolderTypeOpenCloseBootomButton(openCloseBootomButtonViewTypeOpencloseTel)
            }
        }
        return viewHolder
    }

    /**
     * Binds a banner row. The item at position must be an Article and the holder a
     * ViewHolderTypeAd_BANNER, because a failing cast here propagates to the caller. Only
     * NullPointerException and URL errors are caught.
     */
    fun bindAdsBanner(viewHolder: ViewHolder, position: Int) {
        val mArticle = mObjects!![position] as Article
        try {
            val holder = viewHolder as ViewHolderTypeAd_BANNER
            val introtext = mArticle.description
            val landing_url = mArticle.url
            val image_url = mArticle.screenDpiS
            // Positions absent from nativePositions hide the native container entirely.
            if (nativePositions.containsKey(position)) {
                val icon = mArticle.nativeadImage
                val nativeReference = mNativeAdMap!![mArticle]

                // The reference is weak, so the ad may already be collected. get()!! then throws
                // NullPointerException, and the outer catch ends binding for this row, skipping
                // the click listeners and the ad image set up after this point.
                if (nativeReference != null) {

                    // mContext must be an Activity here. A failed cast throws ClassCastException,
                    // which this method does not catch.
                    val displayMetrics = DisplayMetrics()
                    (mContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                    holder.primaryView.addView(
                        nativeReference.get()!!.getPrimaryViewOfWidth(mContext,
                            holder.cardView as View,
                            holder.nativeAdslinear as ViewGroup, 25))
                }
                if (icon != null) {
                    // A null value for this position throws, and the outer catch ends binding for
                    // the row.
                    if (nativePositions[position]!!) {
                        runEnterAnimation(holder.nativeAdslinear as View, position)
                    }
                    Picasso.get()
                        .load(mArticle.nativeadImage)
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage)
                        .into(holder.imAds)
                    holder.txtads.setText(mArticle.nativeadTitle)
                    holder.txtDesc.setText(mArticle.nativeadDescription)
                }
            } else {
                holder.nativeAdslinear.setVisibility(View.GONE)
            }

            holder.cardView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The map is read at click time rather than bind time, so an ad collected
                    // after binding makes the click a no-op.
                    val clickReference = mNativeAdMap!![mArticle]
                    if (clickReference != null && clickReference.get() != null) {
                        clickReference.get()!!.reportAdClickAndOpenLandingPage()
                    }
                }
            })

            // The promo image and adCard click are bound only when description, url and screenDpiS
            // are all non-null. Otherwise they are left as they were.
            if (introtext != null && landing_url != null && image_url != null) {

                run {
                    // Rebuild the URL through URI so unsafe characters in the path get encoded
                    val adnewsObject = URL(image_url)
                    // URI's multi-argument constructor quotes characters that are illegal in each
                    // part, so a path such as "/img/a b.jpg" becomes "/img/a%20b.jpg". A port of
                    // -1 (none given) passes through as no port. A malformed image_url throws
                    // here, and the catch at the end of the method stops binding this row.
                    val adFormatSpecifier = URI(adnewsObject.protocol,
                        adnewsObject.userInfo,
                        adnewsObject.host,
                        adnewsObject.port,
                        adnewsObject.path,
                        adnewsObject.query,
                        adnewsObject.ref).toURL()

                    // Concatenating with "" turns the rebuilt URL into its string form for Glide.
                    Glide.with(mContext!!)
                        .load("" + adFormatSpecifier)

                        .listener(BindAdsBannerListener(holder))

                        .into(holder.adImage)
                }


                holder.adCard.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // This if is separate from the "live" check, so a "game" item also falls
                        // into the else branch below and calls callAdIntent, which matches none of
                        // its news types.
                        if (mArticle.newsType == "game") {
                            TrackerEvents.trackViewedPromo(
                                Tracker.instance(), mContext,
                                mArticle.adId, mArticle.title,
                                MMApp.get().parentChannelName, mArticle.newsType,
                                MMApp.get().subsectionTitlelName, mArticle.url)

                            val intent = Intent(mContext, GameIntroActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("cid_key", mArticle.customerId)
                            intent.putExtras(bundle)
                            mContext!!.startActivity(intent)
                        }
                        if (mArticle.newsType == "live") {
                            TrackerEvents.trackViewedPromo(
                                Tracker.instance(), mContext,
                                mArticle.adId, mArticle.title,
                                MMApp.get().parentChannelName, mArticle.newsType,
                                MMApp.get().subsectionTitlelName, mArticle.url)

                            val intent =
                                Intent(mContext, TimedQuizIntroActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("cid_key", mArticle.customerId)
                            intent.putExtras(bundle)
                            mContext!!.startActivity(intent)
                        } else if (mArticle.newsType != "covidDairy") {
                            try {
                                callAdIntent(position)
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
            }
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a promo click by newsType, treating each type and its "_NATIVE" variant alike. Every
     * exception, including a failed cast of mContext or of the item, is printed and ignored, so a
     * bad item produces no navigation.
     */
    private fun callAdIntent(position: Int) {
        val defaultTracker = MMApp.get().defaultTracker
        var webUrl: String? = null
        try {
            val article = mObjects!![position] as Article
            val newsType = article.newsType
            if (newsType == "AD" || newsType == "AD_NATIVE") {
                webUrl = article.url
                defaultTracker.send(HitBuilders.EventBuilder()
                    .setCategory("Promotion Ads slot")
                    .setAction("click : promoStories type :" + newsType)
                    .setLabel(webUrl)
                    .build())
                val bundle = Bundle()
                bundle.putString("articleType", newsType)
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)


                TrackerEvents.trackViewedPromo(
                    Tracker.instance(), mContext,
                    article.adId, article.title, MMApp.get().parentChannelName, newsType, MMApp.get().subsectionTitlelName, article.url)

                // Only the exact string "true" opens the link outside the app. Any other value,
                // including null, opens it in SpecialPromoActivity.
                if (article.ext != "true") {
                    val intent = Intent(mContext, SpecialPromoActivity::class.java)
                    intent.putExtra("type", "web")
                    intent.putExtra("title", article.title)
                    intent.putExtra("url", webUrl)
                    mContext!!.startActivity(intent)
                } else {
                    try {
                        // A null or empty URL does nothing. If no app handles ACTION_VIEW, the
                        // exception is swallowed below.
                        if (webUrl != null && !webUrl.isEmpty()) {
                            val sdkIntent = Intent(Intent.ACTION_VIEW)
                            sdkIntent.setData(Uri.parse(webUrl))
                            mContext!!.startActivity(sdkIntent)
                        }
                    } catch (e: Exception) {
                        // External links that cannot be opened are ignored
                    }}
            } else if (newsType == "article" || newsType == "article_NATIVE") {
                val intent_SpecialPO = Intent(mContext, SpecialPromoActivity::class.java)
                intent_SpecialPO.putExtra("type", "article")
                intent_SpecialPO.putExtra("title", article.title)
                intent_SpecialPO.putExtra("origin", "Promo Ad")
                val articleUrl = article.articleUrl
                defaultTracker.send(HitBuilders.EventBuilder()
                    .setCategory("Promotion Ads slot")
                    .setAction("click : promoStories type :" + newsType)
                    .setLabel(articleUrl)
                    .build())
                val bundle = Bundle()
                bundle.putString("articleType", newsType)
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundle)
                intent_SpecialPO.putExtra("url", articleUrl)

                TrackerEvents.trackViewedPromo(
                    Tracker.instance(), mContext,
                    article.adId, article.title,
                    MMApp.get().parentChannelName, newsType,
                    MMApp.get().subsectionTitlelName, article.articleUrl)

                mContext!!.startActivity(intent_SpecialPO)
            } else if (newsType == "pager" || newsType == "pager_NATIVE") {
                // This branch requires mContext to be MainActivity. parentPosition is both the
                // index into channels and the ViewPager page to select. A bad cast or index throws
                // before the page changes and is swallowed by the outer catch.
                val mainActivityObj = mContext as MainActivity
                val navigationDrawerModel = mainActivityObj.channels


                TrackerEvents.trackViewedPromo(
                    Tracker.instance(), mContext,
                    article.adId, article.title, navigationDrawerModel[article.parentPosition]!!.title, newsType, MMApp.get().subsectionTitlelName, article.url)

                val pagerno_index = article.parentPosition
                run {
                    val mainActivityObj1 = mContext as MainActivity
                    val pager = mainActivityObj1.mViewPager
                    // A "pager" promo switches pages inside MainActivity instead of starting a new
                    // activity.
                    pager.currentItem = pagerno_index
                    defaultTracker.send(HitBuilders.EventBuilder()
                        .setCategory("Promotion Ads slot")
                        .setAction("click : promoStories type :" + newsType)
                        .setLabel("page selection")
                        .build())
                    val bundleTP_page = Bundle()
                    bundleTP_page.putString("articleType", newsType)
                    MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundleTP_page)

                }
            } else if (newsType == "channel" || newsType == "channel_NATIVE") {
                val mainActivityObj_channel = mContext as MainActivity
                val navigationDrawerModel_channel = mainActivityObj_channel.channels
                // parentPosition selects the channel and childPosition selects its subsection. A
                // null channel entry throws at the !! and the click is dropped.
                val subsection = navigationDrawerModel_channel[article.parentPosition]!!.sub


                // The action string here is "click : " plus the type with an empty label, unlike
                // the "promoStories type :" form the other branches send.
                defaultTracker.send(HitBuilders.EventBuilder()
                    .setCategory("Promotion Ads slot")
                    .setAction("click : " + newsType)
                    .setLabel("")
                    .build())
                val bundleTopicAds = Bundle()
                bundleTopicAds.putString("articleType", newsType)
                MMApp.getFirebaseAnalytics().logEvent("PromotionAdsSlot", bundleTopicAds)

                //set tempsublist
                if (subsection != null && subsection.size > article.childPosition) {
                    val code = subsection[article.childPosition]!!.code
                    val title = subsection[article.childPosition]!!.title
                    val parent_code = subsection[article.childPosition]!!.parentCode
                    val title_ch = navigationDrawerModel_channel[article.parentPosition]!!.title
                    val name_ch = navigationDrawerModel_channel[article.parentPosition]!!.name
                    val isMmcCh = subsection[article.childPosition]!!.multimediaSub
                    // The home channel name is set before the null checks below, so it changes
                    // even when no activity is started.
                    MMApp.get().homeChannelName = name_ch

                    TrackerEvents.trackViewedPromo(
                        Tracker.instance(), mContext,
                        article.adId, article.title, title_ch, newsType, MMApp.get().subsectionTitlelName, article.url)

                    // Tracking has already fired at this point. The detail screen opens only when
                    // code, title and parent code are all present.
                    if (code != null && title != null && parent_code != null) {


                        val multiMediaIntent = Intent(mContext, ShowcasepageDetailListViewPagerActivity::class.java)
                        multiMediaIntent.putExtra("parentCode", parent_code)
                        multiMediaIntent.putExtra("title", title)
                        multiMediaIntent.putExtra("code", code)
                        multiMediaIntent.putExtra("channel_title", title_ch)
                        multiMediaIntent.putExtra("channel_name", name_ch)
                        multiMediaIntent.putExtra("currentPosForAnother", article.parentPosition)
                        // clickedPosition, put just below, is an index into this same list, so the
                        // two must describe the same subsection list.
                        MMApp.get().tempsubList = subsection
                        multiMediaIntent.putExtra("clickedPosition", article.childPosition)
                        mContext?.startActivity(multiMediaIntent)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
