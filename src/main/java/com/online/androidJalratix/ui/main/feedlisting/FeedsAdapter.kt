/*
 * Turns a list of FeedFragment.FeedUiModel entries into RecyclerView rows and weaves ads into each
 * feed row's dynamicLayout container. Feed entries get a header, item or alternate layout
 * depending on app language and position, and every other entry becomes a footer. At bind time
 * handleAdLogic picks an ad indicator for the position from adList and fixed slot rules. It stores
 * that indicator on the Article, and the holder's bind reads it to show an admin ad
 * (showAdminAds), the shared MREC banner (showMrecAd) or an InMobi native (bindDummyLayout and
 * renderInMobi). All rows share state: one AdView, one InMobiNative and the adfailed and
 * loadAdCalled flags. setmAdview, setInmobiAd and setMainViewModel supply these, and destroyAds
 * releases the ad objects.
 */
package com.online.androidJalratix.ui.main.feedlisting

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.inmobi.ads.InMobiNative
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.HomeInmobiBinding
import com.online.androidJalratix.databinding.ItemFeedBinding
import com.online.androidJalratix.databinding.ItemFeedEnglishBinding
import com.online.androidJalratix.databinding.ItemFeedEnglishFirstBinding
import com.online.androidJalratix.databinding.ItemFeedFooterBinding
import com.online.androidJalratix.di.GlideApp
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.utils.FeedUtils
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.StringUtils.toPx
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.data.model.advts.Advt
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible
import com.online.commons.utils.Logger

import java.lang.ref.WeakReference
import java.util.Locale

import org.json.JSONObject

/**
 * feedListener receives article, topic and InMobi clicks, and channelName limits the MREC slot to
 * "LatestNews" and hides the premium badge in the "PREMIUM" channel.
 */
class FeedsAdapter(
    private val feedListener: FeedListeners,
    val channelName: String
) :
    ListAdapter<FeedFragment.FeedUiModel, FeedsAdapter.BaseViewHolder>(
        TaskDiffCallback()
    ) {
    /**
     * The one native ad rendered into every InMobi slot, and while it is null renderInMobi fills
     * nothing in.
     */
    var inMobiNative: InMobiNative? = null
    var adview: AdView? = null
    /**
     * Starts null and is never assigned in this class, so bindDummyLayout appends bindings only if
     * a caller provides a list.
     */
    var arralist: ArrayList<HomeInmobiBinding>? = null
    /**
     * Starts null and is never assigned here, so MREC containers are recorded for destroyAds only
     * when a caller provides a list.
     */
    var mrecList: ArrayList<LinearLayout>? = null
    private var mainViewModel: MainViewModel? = null
    /**
     * Read only in destroyAds, which destroys the AdView it still refers to.
     */
    var adWeakReference: WeakReference<AdView>? = null
    /**
     * Becomes true after the shared MREC fails to load, and from then on every showMrecAd call
     * hides its container.
     */
    var adfailed = false
    /**
     * Set only inside the AdListener callbacks, so it stays false until a result arrives, and
     * every MREC row bound before then starts another load.
     */
    var loadAdCalled = false
    var adpositions: List<Int> = ArrayList()
    /**
     * Keyed by adapter position, and a non-null Advt at a position overrides the fixed slot type
     * there; handleAdLogic and showAdminAds both read it.
     */
    var adList = HashMap<Int, Advt?>()
    /**
     * Overwritten by each showMrecAd call, so it holds the topLayout of the most recently inflated
     * MREC row.
     */
    var mrecLayout: ConstraintLayout? = null


    /**
     * The same AdView instance is moved into whichever MREC row binds last, because a view can
     * have only one parent.
     */
    fun setmAdview(madView: AdView) {
        adview = madView
    }

    /**
     * The ad type is computed for every position, footer included, but only feed items keep it.
     * For example, position 6 with no admin ad sets the Article's adIndicator to 6.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val feedObj = getItem(position)
        var adType: Int = handleAdLogic(position)
        // A footer entry binds a blank Article, and FooterViewHolder keeps the base no-op bind, so
        // nothing is drawn from it.
        feedObj?.let {
            if (feedObj is FeedFragment.FeedUiModel.FeedItem) {
                // The indicator is written onto the Article object itself and recomputed at every
                // bind, so it follows the current contents of adList.
                feedObj.feed.adIndicator = adType
                holder.bind(feedObj.feed, position, feedListener)
            } else {
                holder.bind(
                    Article(),
                    position,
                    feedListener
                )
            }
        }
    }

    /**
     * Clears the pending Glide request on item images so that a late load does not land in a
     * reused row. Header rows are not cleared here, and any exception is ignored.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {


        try {
            if (holder is EngViewHolder) {
                val imageView = holder.binding.img
                val requestManager = GlideApp.with(imageView.context)
                requestManager.clear(imageView)
            } else if (holder is MalViewHolder) {
                val imageView = holder.binding.img
                val requestManager = GlideApp.with(imageView.context)
                requestManager.clear(imageView)
            }
        } catch (e: Exception) {

        }
        super.onViewRecycled(holder)
    }

    // 6 = inline MREC slot, 5 = InMobi slot; an admin ad at the position overrides both
    private fun handleAdLogic(position: Int): Int {

        // With an interval of N, positions N, 2N, 3N and so on get 5, and position 0 never does.
        // The position 6 check comes first, so 6 wins even if it is a multiple of N. For example,
        // an Advt with addType "web" at position 6 turns the result into 3.
        val advt = adList[position]

        var adType = 0
        if (position == 6) {
            adType = 6
        } else if (position != 0 && position % AdUtils.AD_INMOBI_INTERVAL == 0) {
            adType = 5
        }
        // An admin ad at this position replaces whatever the fixed slot rules chose.
        if (advt != null) {

            if (advt.addType.equals("banner")) {
                adType = 1
            } else if (advt.addType.equals("native")) {
                adType = 2
            } else if (advt.addType.equals("web")) {
                adType = 3
            } else if (advt.addType.equals("ads")) {
                adType = 4
            } else {
                // An unrecognised addType also wipes out a fixed slot type, so the row shows no ad
                // at all.
                adType = 0
            }

        }
        return adType

    }

    /**
     * getItemView and setItemView use this class's own copy of the view, and the itemView handed
     * to the RecyclerView.ViewHolder constructor is not changed by setItemView.
     */
    abstract class BaseViewHolder(private var itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun getItemView(): View {
            return itemView
        }

        fun setItemView(itemView: View) {
            this.itemView = itemView
        }

        /**
         * Does nothing by default, and FooterViewHolder relies on that.
         */
        open fun bind(
            item: Article,
            position: Int,
            feedListener: FeedListeners
        ) {
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * The language is read again at each call. If lang is "cy", every feed row uses FEED_MAL;
     * otherwise position 0 is FEED_ENG_HEADER and the rest are FEED_ENG_ITEM. Any other model is
     * FOOTER.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is FeedFragment.FeedUiModel.FeedItem) {
            if (JalratixApp.instance.lang == "cy") FEED_MAL else if (position == 0) FEED_ENG_HEADER else FEED_ENG_ITEM
        } else {
            FOOTER
        }
    }

    /**
     * Ids follow the position, so an item that moves to another position gets another id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Any view type other than the three feed types, including FOOTER, inflates the footer
        // layout.
        return when (viewType) {
            FEED_ENG_HEADER -> {
                val binding =
                    ItemFeedEnglishFirstBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                EngFirstViewHolder(binding)
            }

            FEED_ENG_ITEM -> {
                val binding =
                    ItemFeedEnglishBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                EngViewHolder(binding)
            }

            FEED_MAL -> {
                val binding = ItemFeedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                MalViewHolder(
                    binding
                )

            }

            else -> {
                val binding =
                    ItemFeedFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                FooterViewHolder(
                    binding
                )
            }
        }
    }

    /**
     * Has no bind override and only shows its inflated layout.
     */
    inner class FooterViewHolder(val binding: ItemFeedFooterBinding) :
        BaseViewHolder(binding.root) {

    }

    /**
     * Does nothing when AdUtils.showAd is false, so the caller must hide the container beforehand.
     * Otherwise the new native layout is filled before it replaces the container's children.
     */
    fun bindDummyLayout(itemView: View, container: LinearLayout) {
        if (AdUtils.showAd) {
            val binding: HomeInmobiBinding =
                HomeInmobiBinding.inflate(
                    LayoutInflater.from(itemView.context),
                    container,
                    false
                )
            arralist?.add(binding)
            renderInMobi(binding)
            container.removeAllViews()
            container.addView(binding.root)
            container.visible(true)
        }
    }

    /**
     * Runs only when the native has custom content. A missing "icon" object or "url" throws before
     * anything is added, the empty catch swallows it, and the fresh binding keeps its inflated
     * state.
     */
    private fun renderInMobi(v: HomeInmobiBinding) {
        // v is still held as a parameter, so get() is non-null for the whole call.
        val binding = WeakReference(
            v
        )

        try {
            val content: JSONObject? = inMobiNative?.customAdContent
            if (content != null) {
                // The width argument is passed as given, and the primary view is laid out against
                // innerLinear and outerContainer.
                val primaryView: View? = inMobiNative?.getPrimaryViewOfWidth(
                    JalratixApp.instance.applicationContext,
                    binding.get()!!.innerLinear,
                    binding.get()!!.outerContainer,
                    25
                )
                val icon: JSONObject = content.getJSONObject("icon")
                val icon_url = icon.getString("url")
                if (primaryView != null) {
                    // Each call uses a freshly inflated binding, so customPrimaryView receives
                    // only one primary view.
                    binding.get()!!.customPrimaryView.addView(primaryView)
                }

                binding.get()!!.innerLinear.visibility = View.VISIBLE
                GlideUtils.loadImagesWithGlide(binding.get()!!.imageViewAds, icon_url)
                // A tap anywhere on the native row is reported through feedListener.inmobiClicked.
                binding.get()!!.root.setOnClickListener {
                    feedListener.inmobiClicked()
                }

                binding.get()!!.textAds.text = inMobiNative?.adTitle
                binding.get()!!.textDescription.text = inMobiNative?.adDescription

            }
        } catch (e: Exception) {

        }

    }

    /**
     * The header row has no ad branch, so an ad indicator computed for position 0 is never shown.
     */
    inner class EngFirstViewHolder(val binding: ItemFeedEnglishFirstBinding) : BaseViewHolder(
        binding.root
    ) {
        override fun bind(
            item: Article,
            position: Int,
            feedListener: FeedListeners
        ) {
            // executePendingBindings right after setting article updates the data-bound views now
            // instead of on the next frame, before the row is measured.
            binding.article = item
            GlideUtils.loadImagesWithGlide(binding.img, GlideUtils.getEngHImage(item))
            binding.img.clipToOutline = true
            // The slug colour key comes from getSlugColor.
            FeedUtils.color(binding.cvSlugColor, getSlugColor(item))
            binding.executePendingBindings()

            binding.tvSlugName.setOnClickListener {
                feedListener.topicClickListener(item.slugName, item.slugPath)
            }

            binding.root.setOnClickListener {
                feedListener.clickListener(item, position)
            }
        }
    }

    /**
     * Ad branches are checked in a fixed order: admin indicators 1 to 4 first, then the MREC slot,
     * then InMobi, and anything else hides the container.
     */
    inner class EngViewHolder(val binding: ItemFeedEnglishBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(
            item: Article,
            position: Int,
            feedListener: FeedListeners
        ) {
            binding.article = item
            binding.tvSlugName.setOnClickListener {
                feedListener.topicClickListener(item.slugName, item.slugPath)
            }

            if ((item.adIndicator == 1) || (item.adIndicator == 2) || (item.adIndicator == 3) || (item.adIndicator == 4)) {
                showAdminAds(item, position, binding.root, binding.dynamicLayout)
            } else if (item!!.adIndicator == 6 && channelName == "LatestNews") {
                showMrecAd(binding.root, binding.dynamicLayout, "section")
            } else if (item.adIndicator == 5) {
                // Hidden before bindDummyLayout, which only replaces the contents and shows them
                // when showAd is true.
                binding.dynamicLayout.visible(false)
                bindDummyLayout(binding.root, binding.dynamicLayout)
            } else {
                binding.dynamicLayout.visible(false)
            }
            // The image load happens in every branch, after the ad handling.
            GlideUtils.loadImagesWithGlide(binding.img, GlideUtils.getEngImage(item))
            binding.img.clipToOutline = true
            FeedUtils.color(binding.cvSlugColor, getSlugColor(item))
            binding.executePendingBindings()
            // The click is attached to innerLayout only, so taps on the ad container do not open
            // the article.
            binding.innerLayout.setOnClickListener {
                feedListener.clickListener(item, position)
            }
        }
    }

    /**
     * Here the container is hidden before any branch runs. If showAd is false, bindDummyLayout
     * then leaves an InMobi slot hidden.
     */
    inner class MalViewHolder(val binding: ItemFeedBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(
            item: Article,
            position: Int,
            feedListener: FeedListeners
        ) {

            Logger.d("position" + position + " ,Adindicator:" + item.adIndicator)
            binding.dynamicLayout.visible(false)
            if ((item.adIndicator == 1) || (item.adIndicator == 2) || (item.adIndicator == 3) || (item.adIndicator == 4)) {
                showAdminAds(item, position, binding.root, binding.dynamicLayout)
            } else if (item!!.adIndicator == 6 && channelName == "LatestNews") {
                showMrecAd(binding.root, binding.dynamicLayout, "section")
            } else if (item.adIndicator == 5) {
                bindDummyLayout(binding.root, binding.dynamicLayout)
            } else {
                binding.dynamicLayout.visible(false)
            }
            Logger.d("position " + position + " ,visibility " + binding.dynamicLayout.visibility + "," + item.title)
            binding.article = item
            binding.executePendingBindings()
            // The premium badge shows for premium articles in every channel except "PREMIUM",
            // compared without regard to case.
            binding.textPremium.visible(
                !channelName.equals("PREMIUM", ignoreCase = true) && item.isPremium
            )

            binding.innerLayout.setOnClickListener {
                feedListener.clickListener(item, position)
            }
        }
    }


    /**
     * Builds a view for the Advt at this position by addType. A built view replaces the
     * container's children and is shown; a null Advt or an unknown type hides the container.
     */
    fun showAdminAds(
        item: Article,
        position: Int,
        itemView: View,
        container: LinearLayout
    ) {
        Logger.d("adminad position:" + position)

        var customAdView: View? = null
        val inflater =
            LayoutInflater.from(itemView.context)

        // adList is read again here instead of taking the type from the Article, so the ad shown
        // follows the current map entry.
        val advt = adList[position]


        if (item.adIndicator == 1 || item.adIndicator == 2 || item.adIndicator == 3 || item.adIndicator == 4) {
            if (advt != null) {

                if (advt.addType.equals("banner")) {
                    customAdView = inflater.inflate(
                        R.layout.ad_in_news_item,
                        container,
                        false
                    ).apply {
                        val img = findViewById<View>(R.id.adImage) as ImageView
                        // The image is chosen in the order medium, then small, then large. If none
                        // is set, the placeholder is set before the load call.
                        val image = if (!advt.imgMedium.isNullOrEmpty())
                            advt.imgMedium
                        else if (!advt.imgSmall.isNullOrEmpty())
                            advt.imgSmall
                        else if (!advt.imgLarge.isNullOrEmpty())
                            advt.imgLarge
                        else {
                            img.setImageResource(GlideUtils.placeholder)
                            ""
                        }
                        // A failed load hides the whole ad container. Returning false in both
                        // callbacks lets Glide go on with its normal handling of the target.
                        GlideUtils.loadImagesWithGlideListener(
                            img,
                            image,
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    container.visible(false)
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }
                            }
                        )
                        // The click is set on the container rather than the inflated view. It does
                        // nothing until setMainViewModel has been called.
                        container.setOnClickListener(View.OnClickListener {
                            if (mainViewModel != null) {
                                mainViewModel?.setAdListeners(
                                    container.context,
                                    advt, mainViewModel!!
                                )
                            }
                        })
                    }
                } else if (advt.addType.equals("native")) {
                    // JalratixApp.isMalayalam picks between the two native layouts.
                    customAdView = if (JalratixApp.isMalayalam) {
                        inflater.inflate(R.layout.item_native_ad, container, false)
                    } else {
                        inflater.inflate(R.layout.item_native_ad_english, container, false)
                    }.apply {
                        val adNativeImg = findViewById(R.id.img) as ImageView
                        // An error while filling the image or text is printed, and the view is
                        // still attached and shown.
                        try {
                            if (!advt.img.isNullOrEmpty()) {
                                val img = advt.img
                                GlideUtils.loadImagesWithGlideListener(
                                    adNativeImg,
                                    img,
                                    object : RequestListener<Drawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            container.visible(false)
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: Drawable,
                                            model: Any,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            return false
                                        }
                                    }
                                )

                            } else {
                                adNativeImg.setImageResource(GlideUtils.placeholder)
                            }
                            val tvTitle = findViewById(R.id.tv_title) as TextView
                            val tvDesc = findViewById<View>(R.id.tv_description) as TextView
                            tvTitle.htmlText(advt.title)
                            tvDesc.htmlText(advt.description)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        container.setOnClickListener(View.OnClickListener {
                            if (mainViewModel != null) {
                                mainViewModel?.setAdListeners(
                                    container.context,
                                    advt, mainViewModel!!
                                )
                            }
                        })
                    }
                } else if (advt.addType.equals("web")) {
                    customAdView = inflater.inflate(R.layout.web_ad_article, container, false)
                        .apply {
                            val outerLayout = findViewById<ConstraintLayout>(R.id.outer_layout)
                            val wamWebView = findViewById<WebView>(R.id.webView)

                            val param = outerLayout.layoutParams
                            try {
                                // A numeric height such as "250" becomes 250 converted by toPx. A
                                // non-numeric value throws, and the catch falls back to 300
                                // converted the same way. A null height keeps the inflated height.
                                if (advt.height != null) {

                                    param.height = advt.height!!.toInt().toPx.toInt()
                                }
                            } catch (e: java.lang.Exception) {
                                param.height = "300".toInt().toPx.toInt()
                            }

                            // Setting a plain WebViewClient makes links open inside this WebView
                            // instead of handing them to another app.
                            val webViewClient: WebViewClient = object : WebViewClient() {}
                            wamWebView.webChromeClient = WebChromeClient()
                            wamWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                            wamWebView.webViewClient = webViewClient
                            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {

                                val  isnightmodeEnabled =mainViewModel?.isNightModeEnabled()

                                // This depends on setMainViewModel having been called, because a
                                // null model gives a null result here.
                                if (isnightmodeEnabled!!) {
                                    WebSettingsCompat.setForceDark(
                                        wamWebView.settings,
                                        WebSettingsCompat.FORCE_DARK_ON
                                    )
                                } else {
                                    WebSettingsCompat.setForceDark(
                                        wamWebView.settings,
                                        WebSettingsCompat.FORCE_DARK_AUTO
                                    )
                                }
                            }

                            wamWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
                            wamWebView?.settings?.javaScriptEnabled = true
                            // A null URL for the current language loads nothing, but the empty web
                            // view is still attached and shown.
                            val addWebUrl: String? =
                                if (JalratixApp.isMalayalam) advt.url else advt.engUrl
                            addWebUrl?.let {
                                wamWebView.loadUrl(it)
                            }
                        }
                } else if (advt.addType.equals("ads")) {
                    customAdView =
                        inflater.inflate(R.layout.item_custom_sponsored_ad, container, false)
                            .apply {
                                val ad_outer_layout =
                                    findViewById<ConstraintLayout>(R.id.outer_layout)
                                val weakReference =
                                    WeakReference(context)

                                // AdUtils fills outer_layout. If AdUtils.instance() is null, the
                                // empty layout is still attached and shown.
                                AdUtils.instance()?.getCustomAd(
                                    ad_outer_layout,
                                    weakReference, advt, "section"
                                )
                            }
                }
            }

        }
        // Only the successfully built branches reach this point with a view, and every other case
        // leaves the container hidden.
        if (customAdView != null) {
            container.removeAllViews()
            container.addView(customAdView)
            container.visible(true)
        } else {
            container.visible(false)
        }


    }

    /**
     * The comparison with "top news" is case-sensitive, and a match uses the section colour.
     * Otherwise the channel name is lowercased with Locale.ROOT, so "Sports" becomes "sports"
     * whatever the device locale. A null channel name gives null.
     */
    private fun getSlugColor(item: Article): String? {
        return if (item.channelName.equals(
                "top news",
                ignoreCase = false
            )
        ) item.sectionColorName else item.channelName?.lowercase(
            Locale.ROOT
        )
    }


    /**
     * Skips the banner when AdUtils does not allow an MREC. Because the single adview moves into
     * this row's frame, earlier MREC rows keep an empty frame, and only the last-bound row shows
     * the banner. adview must be set through setmAdview before this runs.
     */
    fun showMrecAd(itemView: View, container: LinearLayout, I_SECTION: String) {
        val instance = AdUtils.instance()
        if (instance?.canShowMrecAd() == true) {
            val customAdView = LayoutInflater.from(itemView.context)
                .inflate(R.layout.item_mrec_bannerad_1, container, false)
            mrecLayout = customAdView.findViewById(R.id.topLayout) as ConstraintLayout
            val adFrameLayout = customAdView.findViewById(R.id.adView) as LinearLayout
            adFrameLayout.removeAllViews()
            // addView throws if the AdView already has a parent, so it is detached from its
            // previous row first.
            if (adview?.parent != null) {
                (adview?.parent as ViewGroup?)?.removeView(adview)
            }
            adFrameLayout.addView(adview!!)
            val progressBar = customAdView.findViewById(R.id.progressBar) as ProgressBar?
            progressBar!!.visible(false)

            // Recorded so that destroyAds can empty this container later.
            mrecList?.add(container)

            // Loading starts only until a result has arrived. After that, rows reuse whatever the
            // banner already shows.
            if (!loadAdCalled) {

                loadMrecAd(adview, progressBar, container)
            }

            container.removeAllViews()
            container.addView(customAdView)

            // Once any load has failed, each later MREC row stays hidden.
            container.visible(!adfailed)

        } else {
            container.visible(false)
        }

    }

    /**
     * The banner is detached before it is destroyed. inMobiNative is nulled so renderInMobi
     * renders nothing afterwards.
     */
    fun destroyAds() {
        if (adview != null) {
            if (adview?.parent != null) {
                (adview?.parent as ViewGroup?)?.removeView(adview)
            }
            adview?.destroy()
        }

        if (null != inMobiNative) {
            inMobiNative!!.destroy()
            inMobiNative = null

        }

        adview = null
        // An AdView still held by adWeakReference is destroyed as well.
        if (adWeakReference != null && adWeakReference!!.get() != null) {
            adWeakReference!!.get()!!.destroy()
        }

        // Every recorded MREC container is emptied, so no row keeps the destroyed banner attached.
        for (value in mrecList.orEmpty()) {
            value.removeAllViews()
        }
        adWeakReference = null
    }

    private fun loadMrecAd(
        adView: AdView?,
        progressBar: ProgressBar?,
        dynamicLayout: LinearLayout
    ) {
        Logger.d("mmad:admob-mrec-feed:loadMrecAd")
        // Fixed key-value targeting is attached to the request. Content_Category and Language are
        // added only when AdUtils returns non-null values.
        val adRequest = AdManagerAdRequest.Builder()
        adRequest.addCustomTargeting("platform", "app")
        adRequest.addCustomTargeting("position", "ATF")
        adRequest.addCustomTargeting("page", "section")
        adRequest.addCustomTargeting("os", "android")
        adRequest.addCustomTargeting("programmatic", "enabled")
        adRequest.addCustomTargeting("WebView", "0")
        if (AdUtils.instance() != null) {
            AdUtils.instance()?.getFormattedString()?.let {
                adRequest.addCustomTargeting("Content_Category", it)
            }
            AdUtils.instance()?.getLang()?.let {
                adRequest.addCustomTargeting("Language", it)
            }
        }
        // The load uses the adview field while the listener goes on the adView parameter, and the
        // only caller passes that same field.
        adview?.loadAd(adRequest.build())
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Logger.d("mmad:admob-mrec:onAdLoaded")
                // loadAdCalled is set only on a result, either loaded or failed, never when the
                // request is sent.
                loadAdCalled = true
                progressBar!!.visible(false)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failure empties only the container of the row that started the load. Other
                // MREC rows are hidden on their next bind through adfailed.
                adfailed = true
                loadAdCalled = true
                progressBar!!.visible(false)
                Logger.d("mmad:admob-mrec:onAdFailedToLoad:" + loadAdError.message)
                dynamicLayout.removeAllViews()
            }

            override fun onAdOpened() {
                super.onAdOpened()
            }
        }
    }

    /**
     * The model handles admin ad clicks and decides force-dark for web ads.
     */
    fun setMainViewModel(activityModel: MainViewModel) {
        this.mainViewModel = activityModel
    }

    /**
     * Rebinding every row makes the InMobi slots render the new native.
     */
    fun setInmobiAd(inMobiNativeStrand: InMobiNative) {
        this.inMobiNative = inMobiNativeStrand
        notifyDataSetChanged()
    }

    /**
     * View type values are separate from the adIndicator numbers used in binding, even though both
     * use small integers.
     */
    companion object {
        const val FEED_MAL = 0
        const val FEED_ENG_HEADER = 1
        const val FEED_ENG_ITEM = 2
        const val ADMIN_BANNER_AD = 3
        const val FOOTER = 4
    }
}
