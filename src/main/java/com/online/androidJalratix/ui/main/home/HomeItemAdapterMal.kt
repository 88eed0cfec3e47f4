/*
 * Feeds a RecyclerView with a mixed list of home and feed UiModel items, placing banner, native,
 * web, sponsored and MREC ads between the articles. getItemViewType maps each UiModel subclass to
 * a layout resource id. onCreateViewHolder turns that id back into the matching holder, and
 * onBindViewHolder casts the holder and hands it the item's payload, so all three mappings must
 * stay aligned. Before binding, each Article item gets an adIndicator from setAdType, and the feed
 * holder reads it to show a bindInmobi slot, the shared MREC AdView, or nothing. The single AdView
 * given through setmAdView and the mrecFailed flag are adapter state shared by every feed row.
 * Article clicks go back through HomeItemListener, and ad clicks go through
 * MainViewModel.setAdListeners.
 */
package com.online.androidJalratix.ui.main.home

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.gson.internal.LinkedTreeMap
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.home.HomeArticle
import com.online.androidJalratix.databinding.ItemBannerAdBinding
import com.online.androidJalratix.databinding.ItemCustomSponsoredAdBinding
import com.online.androidJalratix.databinding.ItemCustomSponsoredAdGridBinding
import com.online.androidJalratix.databinding.ItemFeedBinding
import com.online.androidJalratix.databinding.ItemFeedHeaderBinding
import com.online.androidJalratix.databinding.ItemHomeBinding
import com.online.androidJalratix.databinding.ItemHomeGridBinding
import com.online.androidJalratix.databinding.ItemHomeHeaderBinding
import com.online.androidJalratix.databinding.ItemHomeHeaderSBinding
import com.online.androidJalratix.databinding.ItemNativeAdBinding
import com.online.androidJalratix.databinding.ItemNativeAdGridBinding
import com.online.androidJalratix.databinding.WebAdArticleBinding
import com.online.androidJalratix.listeners.HomeItemListener
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.ui.main.home.HomeFragment.UiModel
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.StringUtils.toPx
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.data.model.advts.Advt
import com.online.commons.databinding.EmptyViewBinding
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible

import java.lang.ref.WeakReference
import java.net.URL

/**
 * listener receives article and home item clicks. viewModel is handed to holders for ad clicks,
 * the night mode check and feed binding. UIMODEL_COMPARATOR drives the diffing that ListAdapter
 * runs when a new list is submitted.
 */
class HomeItemAdapterMal(
    val listener: HomeItemListener,
    val viewModel: MainViewModel
) : ListAdapter<UiModel, RecyclerView.ViewHolder>(
    UIMODEL_COMPARATOR
) {
    /**
     * One AdView serves as the MREC slot of every feed row that asks for one, and showMrecAd moves
     * it from its previous parent into the row being bound. While it is null, every call on it is
     * skipped and rows show the MREC layout with no ad inside.
     */
    var adview: AdView? = null
    private var homeAdvt: LinkedTreeMap<String, Any>? = null
    /**
     * Set to true by the MREC failure listener. It is read and cleared by the next showMrecAd
     * call, which then sends a fresh request on the same AdView.
     */
    private var mrecFailed = false
    /**
     * View types are the layout resource ids themselves, so onCreateViewHolder can switch on the
     * same constants. Any UiModel subclass not listed here gets item_empty and, from there, an
     * EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UiModel.HomeHSArticle -> R.layout.item_home_header_s
            is UiModel.HomeHArticle -> R.layout.item_home_header
            is UiModel.HomeGridArticle -> R.layout.item_home_grid
            is UiModel.HomeArticle -> R.layout.item_home
            is UiModel.Article -> R.layout.item_feed
            is UiModel.HArticle -> R.layout.item_feed_header
            is UiModel.AdArticle -> R.layout.item_banner_ad
            is UiModel.NativeAdArticle -> R.layout.item_native_ad
            is UiModel.NativeGridAdArticle -> R.layout.item_native_ad_grid
            is UiModel.WebAdArticle -> R.layout.web_ad_article
            is UiModel.SponsoredAdArticle -> R.layout.item_custom_sponsored_ad
            is UiModel.SponsoredGridAdArticle -> R.layout.item_custom_sponsored_ad_grid
            else -> R.layout.item_empty
        }
    }

    /**
     * Builds a holder for each layout id produced by getItemViewType, and any id not listed yields
     * an EmptyViewHolder. The item_feed case inflates its binding here instead of calling a create
     * function, because MalFeedItemViewHolder is an inner class and Kotlin does not allow
     * companion objects in inner classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.item_home_header_s -> {
                return MalHomeHSItemViewHolder.create(parent)
            }
            R.layout.item_home_header -> {
                return MalHomeHItemViewHolder.create(parent)
            }
            R.layout.item_home_grid -> {
                return MalHomeGItemViewHolder.create(parent)
            }
            R.layout.item_home -> {
                return MalHomeItemViewHolder.create(parent)
            }
            R.layout.item_feed -> {
                val binding = ItemFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MalFeedItemViewHolder(binding)
            }
            R.layout.item_feed_header -> {
                return MalHFeedItemViewHolder.create(parent)
            }
            R.layout.item_banner_ad -> {
                return MalBannerAdViewHolder.create(parent)
            }
            R.layout.item_native_ad -> {
                return NativeAdViewHolder.create(parent)
            }
            R.layout.item_native_ad_grid -> {
                return NativeAdGridViewHolder.create(parent)
            }
            R.layout.web_ad_article -> {
                return WebAdViewHolder.create(parent)
            }
            R.layout.item_custom_sponsored_ad -> {
                return SponsoredAdViewHolder.create(parent)
            }
            R.layout.item_home_mrec_ad_container -> {
                return SponsoredAdViewHolder.create(parent)
            }
            R.layout.item_custom_sponsored_ad_grid -> {
                return SponsoredAdGridViewHolder.create(parent)
            }
            else -> return EmptyViewHolder.create(parent)
        }

    }

    /**
     * Each cast holds only because getItemViewType gave this position the matching layout id, so
     * adding a UiModel type means updating all three when blocks together. The position passed to
     * bind is the adapter position at bind time, and click listeners capture it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is UiModel.HomeArticle -> {
                (holder as MalHomeItemViewHolder).bind(item.home_article, position, listener)
            }
            is UiModel.HomeHArticle -> {
                (holder as MalHomeHItemViewHolder).bind(item.home_article, position, listener)
            }
            is UiModel.HomeGridArticle -> {
                (holder as MalHomeGItemViewHolder).bind(item.home_article, position, listener)
            }
            is UiModel.HomeHSArticle -> {
                (holder as MalHomeHSItemViewHolder).bind(item.home_article, position, listener)
            }
            is UiModel.Article -> {
                // setAdType must run before bind, because setAdLogic inside the holder reads the
                // adIndicator written here. The indicator is recomputed on every bind, so a row
                // reused for another article gets the value for its new articleIndex.
                setAdType(position, item)
                (holder as MalFeedItemViewHolder).bind(item.article, position, listener, viewModel)
            }
            is UiModel.HArticle -> {
                (holder as MalHFeedItemViewHolder).bind(item.article, position, listener, viewModel)
            }
            is UiModel.AdArticle -> {
                (holder as MalBannerAdViewHolder).bind(item.ad, viewModel)
            }
            is UiModel.NativeAdArticle -> {
                (holder as NativeAdViewHolder).bind(item.ad, viewModel)
            }
            is UiModel.NativeGridAdArticle -> {
                (holder as NativeAdGridViewHolder).bind(item.ad, viewModel)
            }
            is UiModel.WebAdArticle -> {
                (holder as WebAdViewHolder).bind(item.ad, viewModel)
            }
            is UiModel.SponsoredAdArticle -> {
                (holder as SponsoredAdViewHolder).bind(item.ad, viewModel)
            }
            is UiModel.SponsoredGridAdArticle -> {
                (holder as SponsoredAdGridViewHolder).bind(item.ad, viewModel)
            }
            else -> {}
        }
    }

    /**
     * Chooses the ad slot from articleIndex. Indices 3 and 7 give 5, the bindInmobi slot. Index 5
     * gives 6, the MREC ad, only when channelName equals LatestNews ignoring case. Every other
     * case gives 0, no ad. For example, articleIndex 5 with channelName latestnews yields 6, while
     * articleIndex 5 in any other channel yields 0.
     */
    private fun setAdType(position: Int, item: UiModel.Article) {
        when (item.article.articleIndex) {
            3 -> {
                item.article.adIndicator = 5
            }
            7 -> {
                item.article.adIndicator = 5
            }
            5 -> {
                if (item.article.channelName.equals(
                        "LatestNews",
                        true
                    )
                ) item.article.adIndicator = 6
                else item.article.adIndicator = 0
            }
            else -> {
                item.article.adIndicator = 0
            }

        }
    }

    private fun setHomeAdDisplay(position: Int, item: UiModel.HomeArticle) {
        if (position == 3) {
            item.home_article.adIndicator = 5
        } else item.home_article.adIndicator = 0

    }


    fun setAdvt(advt: LinkedTreeMap<String, Any>?) {
        this.homeAdvt = advt

    }

    /**
     * Supplies the AdView that showMrecAd configures, loads and moves between rows. Feed rows
     * bound before this call have nothing to load.
     */
    fun setmAdView(madView: AdView?) {
        adview = madView
    }

    companion object {
        /**
         * Only a HomeArticle pair or an Article pair can count as the same item, matched by title.
         * Any other pairing, including two ad models of the same type, is reported as different,
         * so DiffUtil handles such changes as a removal plus an insertion. For pairs that match,
         * areContentsTheSame decides whether the row is rebound.
         */
        private val UIMODEL_COMPARATOR = object : DiffUtil.ItemCallback<UiModel>() {
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                // && binds tighter than ||, so this reads as (both HomeArticle with equal titles)
                // or (both Article with equal titles).
                return (oldItem is UiModel.HomeArticle && newItem is UiModel.HomeArticle && oldItem.home_article.title == newItem.home_article.title || oldItem is UiModel.Article && newItem is UiModel.Article && oldItem.article.title == newItem.article.title)
            }

            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                // Uses equals on the UiModel values, so two items with the same title but any
                // differing field are rebound.
                return oldItem == newItem
            }
        }
    }

    /**
     * Declared inner so its MREC code can read and write the adapter's adview and mrecFailed.
     * Every feed row therefore works on the same AdView.
     */
    inner class MalFeedItemViewHolder(var binding: ItemFeedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the data-binding variable and flushes it at once with executePendingBindings, so
         * the row shows the new article in this frame. It then wires the article click to
         * innerLayout with the bind-time position, and finally applies the ad slot chosen by
         * setAdType.
         */
        fun bind(item: Article, position: Int, listener: HomeItemListener, viewModel: MainViewModel) {
            binding.article = item
            binding.executePendingBindings()
            binding.innerLayout.setOnClickListener {
                listener.articleClick(
                    item,
                    position
                )
            }
            setAdLogic(item, position)
        }

        /**
         * Fills container with a freshly inflated MREC layout that holds the shared adview. This
         * happens only when AdUtils has an instance and canShowMrecAd allows it; otherwise the
         * container stays hidden, as setAdLogic left it.
         */
        fun showMrecAd(itemView: View, container: LinearLayout) {
            val adDataModel = AdUtils.instance()
            if (adDataModel != null && adDataModel.canShowMrecAd()) {
                val inflatAd =
                    LayoutInflater.from(itemView.context)
                        .inflate(R.layout.item_mrec_bannerad_1, container, false)
                // adView is the slot inside the new layout that receives the shared AdView.
                // progressBar stays as inflated until the reuse branch or a load callback hides
                // it.
                val adViewLayout = inflatAd.findViewById<LinearLayout>(R.id.adView)
                val progressBar = inflatAd.findViewById<ProgressBar>(R.id.progressBar)
                Logger.e("mmad:mrecad:" + adview)
                Logger.e("mmad:mrecad:unitid" + adview?.adUnitId)
                // An AdView accepts its ad size and unit id only once, so those are set only
                // while adUnitId is still null. The request is built then and again after a failed
                // load. Other binds reuse the already loaded view and only hide the progress bar.
                if (adview?.adUnitId==null || mrecFailed) {
                    // Cleared before the new request so that a second failure can set it again
                    // through the listener.
                    mrecFailed = false
                    if (adview?.adUnitId==null) {
                        adview?.setAdSize(AdSize.MEDIUM_RECTANGLE)
                        adview?.adUnitId = JalratixApp.instance.getString(R.string.ad_mob_mrec_ad)
                    }
                    // Every MREC request carries fixed key and value pairs for platform, position,
                    // page, os, programmatic and WebView. Content_Category and Language are added
                    // only when AdUtils returns non-null strings for them.
                    val builder = AdManagerAdRequest.Builder()
                    builder.addCustomTargeting("platform", "app")
                    builder.addCustomTargeting("position", "ATF")
                    builder.addCustomTargeting("page", "home")
                    builder.addCustomTargeting("os", "android")
                    builder.addCustomTargeting("programmatic", "enabled")
                    builder.addCustomTargeting("WebView", "0")
                    AdUtils.instance?.getFormattedString()?.let {
                        builder.addCustomTargeting("Content_Category", it)
                    }
                    AdUtils.instance?.getLang()?.let {
                        builder.addCustomTargeting("Language", it)
                    }
                    val adRequest = builder.build()

                    adview?.loadAd(adRequest)
                    Logger.e("mmad:mrecad:loadadcalled" + adview)
                    // loadMrecAd attaches a listener tied to this row's progressBar and container.
                    // A later request from another row replaces it with one tied to that row.
                    adview?.let {
                        loadMrecAd(it, progressBar, container)
                    }
                }else{
                    // No request is made on this bind, so the spinner is hidden straight away.
                    progressBar.visible(false)
                }

                // An Android view may have only one parent, so the shared adview is first detached
                // from whichever row held it; addView would otherwise throw IllegalStateException.
                // As a result, only the most recently bound MREC row shows the ad, and earlier
                // rows keep an empty adView slot.
                adViewLayout.removeAllViews()
                if (adview?.parent != null) {
                    (adview?.parent as ViewGroup).removeView(adview)
                }
                if (adview !== null)
                    adViewLayout.addView(adview)
                // Replaces anything left in the container by a recycled row, such as an earlier
                // inflated MREC layout, with the new layout, then shows it.
                container.removeAllViews()
                container.addView(inflatAd)
                container.visible(true)
            }
        }

        /**
         * Sets the AdView's listener for this row. On success only the spinner is hidden. On
         * failure the spinner is hidden, the container is emptied, and mrecFailed makes the next
         * showMrecAd send a new request even though adUnitId is already set.
         */
        private fun loadMrecAd(adView: AdView?, progressBar: ProgressBar, container: LinearLayout) {
            Logger.d("mmad:admob-mrec-mal:loadMrecAd")
            adView?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    Logger.d("mmad:admob-mrec:onAdLoaded")
                    progressBar.visible(false)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    progressBar.visible(false)
                    Logger.d("mmad:admob-mrec:onAdFailedToLoad:${adError.message}")
                    mrecFailed = true
                    container.removeAllViews()
                }

                override fun onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    super.onAdOpened()

                }

            }

        }

        /**
         * dynamicLayout is hidden first in every branch, so a recycled row that showed an ad
         * before starts out hidden. Indicator 5 hands the slot, the row position and the context
         * to bindInmobi. Indicator 6 shows the MREC ad, and any other value leaves the slot
         * hidden. The WeakReference lets AdUtils hold the context without keeping it alive.
         */
        private fun setAdLogic(item: Article, position: Int) {
            val context = WeakReference<Context>(binding.root.context)
            when (item.adIndicator) {
                5 -> {
                    binding.dynamicLayout.visible(false)
                    Logger.e("homead:inmobi" + position)
                    AdUtils.instance()?.bindInmobi(position, context, binding.dynamicLayout)
                    binding.dynamicLayout.setOnClickListener { Logger.e("inmobi click") }
                }
                6 -> {
                    binding.dynamicLayout.visible(false)
                    showMrecAd(binding.root, binding.dynamicLayout)
                }
                else -> {
                    binding.dynamicLayout.visible(false)
                }
            }
        }
    }

    /**
     * Row for a HomeArticle. bind sets the data-binding variable and loads the thumbnail through
     * GlideUtils.loadImagesWithGlide. It reports clicks anywhere on the root to homeItemClick with
     * the bind-time position.
     */
    class MalHomeItemViewHolder(var binding: ItemHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.article = item
            binding.executePendingBindings()
            GlideUtils.loadImagesWithGlide(binding.img, item.thumbnail)
            binding.root.setOnClickListener { listener.homeItemClick(item, position) }
            val context = WeakReference<Context>(binding.root.context)
        }

        companion object {
            /**
             * Inflates with attachToParent false, because RecyclerView adds the holder's view to
             * the list itself. The other create functions follow the same pattern.
             */
            fun create(parent: ViewGroup): MalHomeItemViewHolder {
                val view = ItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MalHomeItemViewHolder(view)
            }
        }
    }

    /**
     * Header row for a feed Article. Unlike MalFeedItemViewHolder it has no ad slot, and the whole
     * root takes the click.
     */
    class MalHFeedItemViewHolder(var binding: ItemFeedHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Article, position: Int, listener: HomeItemListener, viewModel: MainViewModel) {
            binding.article = item
            binding.executePendingBindings()
            binding.root.setOnClickListener { listener.articleClick(item, position) }

        }

        companion object {
            fun create(parent: ViewGroup): MalHFeedItemViewHolder {
                val view =
                    ItemFeedHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MalHFeedItemViewHolder(view)
            }
        }


    }

    /**
     * Header form of a HomeArticle row, bound the same way as MalHomeItemViewHolder, including
     * loadImagesWithGlide, but with its own layout.
     */
    class MalHomeHItemViewHolder(var binding: ItemHomeHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.article = item
            binding.executePendingBindings()
            GlideUtils.loadImagesWithGlide(binding.img, item.thumbnail)
            binding.root.setOnClickListener { listener.homeItemClick(item, position) }
        }

        companion object {
            fun create(parent: ViewGroup): MalHomeHItemViewHolder {
                val view =
                    ItemHomeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MalHomeHItemViewHolder(view)
            }
        }
    }

    /**
     * Small header form of a HomeArticle row. Its thumbnail goes through
     * GlideUtils.loadPlainImagesWithGlide instead of loadImagesWithGlide.
     */
    class MalHomeHSItemViewHolder(var binding: ItemHomeHeaderSBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.article = item
            binding.executePendingBindings()
            GlideUtils.loadPlainImagesWithGlide(binding.img, item.thumbnail)
            binding.root.setOnClickListener { listener.homeItemClick(item, position) }
        }

        companion object {
            fun create(parent: ViewGroup): MalHomeHSItemViewHolder {
                val view =
                    ItemHomeHeaderSBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MalHomeHSItemViewHolder(view)
            }
        }
    }

    /**
     * Grid cell for a HomeArticle, bound like the other home rows and also using
     * loadPlainImagesWithGlide for the thumbnail.
     */
    class MalHomeGItemViewHolder(var binding: ItemHomeGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.article = item
            binding.executePendingBindings()
            GlideUtils.loadPlainImagesWithGlide(binding.img, item.thumbnail)
            binding.root.setOnClickListener { listener.homeItemClick(item, position) }
        }

        companion object {
            fun create(parent: ViewGroup): MalHomeGItemViewHolder {
                val view =
                    ItemHomeGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MalHomeGItemViewHolder(view)
            }
        }
    }


    /**
     * Image banner ad row. A null adItem leaves the row's views as they were.
     */
    class MalBannerAdViewHolder(var binding: ItemBannerAdBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(adItem: Advt?, viewModel: MainViewModel) {
            // view1 is hidden for the viewType values gridHeader, grid and single, and shown for
            // any other value, including null.
            adItem?.let { it ->
                if (it.viewType == "gridHeader" || it.viewType == "grid" || it.viewType == "single") binding.view1.visible(
                    false
                )
                else binding.view1.visible(true)
                var urlString = ""
                // Picks the first non-empty of imgMedium, imgSmall and imgLarge. For example, a
                // null imgMedium with both imgSmall and imgLarge set picks imgSmall. If none is
                // set, the placeholder resource is shown instead of a Glide load.
                urlString = if (it.imgMedium.isNullOrEmpty().not()) {
                    it.imgMedium.toString()
                } else if (it.imgSmall.isNullOrEmpty().not()) {
                    it.imgSmall.toString()
                } else if (it.imgLarge.isNullOrEmpty().not()) {
                    it.imgLarge.toString()
                } else ""
                if (urlString.isNotEmpty()) {
                    // parsed as a URL; an invalid one is left to Glide's failure path
                    runCatching { URL(urlString) }
                    Log.e("revamptest:url m ", urlString)
                    GlideUtils.loadImagesWithGlideListener(
                        binding.img,
                        urlString,
                        object : RequestListener<Drawable> {
                            // On failure the image height is capped at 106 converted with toPx,
                            // and the row is shown anyway. Returning false lets Glide go on to its
                            // own failure handling for the target.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.img.maxHeight = 106.toPx.toInt()
                                binding.outerLayout.visibility = LinearLayout.VISIBLE
                                return false
                            }

                            // Returning false lets Glide put the drawable on the ImageView.
                            // outerLayout is made visible whichever way the load ends.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.outerLayout.visibility = LinearLayout.VISIBLE
                                return false
                            }
                        })
                } else binding.img.setImageResource(GlideUtils.placeholder)
                // The outer layout and the image both send the click to setAdListeners, passing
                // the ad and the view model.
                binding.outerLayout.setOnClickListener {
                    viewModel.setAdListeners(it.context, adItem, viewModel)
                }
                binding.img.setOnClickListener {
                    viewModel.setAdListeners(it.context, adItem, viewModel)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): MalBannerAdViewHolder {
                val view = ItemBannerAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MalBannerAdViewHolder(view)
            }
        }
    }

    /**
     * Hands the whole row to AdUtils.getCustomAd with the page key home and a weak context
     * reference. A null ad or a missing AdUtils instance leaves the row unbound.
     */
    class SponsoredAdViewHolder(var binding: ItemCustomSponsoredAdBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(ad: Advt?, viewModel: MainViewModel) {
            val context = WeakReference<Context>(binding.root.context)
            ad?.let {
                AdUtils.instance()?.getCustomAd(binding.root, context, it, "home")

            }
        }

        companion object {
            fun create(parent: ViewGroup): SponsoredAdViewHolder {
                val view =
                    ItemCustomSponsoredAdBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return SponsoredAdViewHolder(view)
            }
        }
    }


    /**
     * Native ad row. The image comes from img through Glide, or the placeholder is shown when img
     * is empty. Title and description are rendered through htmlText. Clicks on the outer layout
     * and the image go to setAdListeners.
     */
    class NativeAdViewHolder(var binding: ItemNativeAdBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(adItem: Advt?, viewModel: MainViewModel) {

            adItem?.let { it ->
                try {
                    if (it.img.isNullOrEmpty().not()) {
                        it.img?.let { it1 ->
                            GlideUtils.loadImagesWithGlideListener(
                                binding.img,
                                it.img,
                                object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        binding.outerLayout.visibility = LinearLayout.VISIBLE
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        binding.outerLayout.visibility = LinearLayout.VISIBLE
                                        return false
                                    }
                                })
                        }
                    } else binding.img.setImageResource(GlideUtils.placeholder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.outerLayout.setOnClickListener {
                    viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)
                }
                binding.img.setOnClickListener {
                    viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)
                }
                binding.tvTitle.htmlText(it.title)
                binding.tvDescription.htmlText(it.description)
            }
        }

        companion object {
            fun create(parent: ViewGroup): NativeAdViewHolder {
                val view = ItemNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NativeAdViewHolder(view)
            }
        }
    }

    /**
     * Grid form of the native ad row, with the same image, error and click handling. Here the
     * title goes to textTag and the description goes to title.
     */
    class NativeAdGridViewHolder(var binding: ItemNativeAdGridBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(adItem: Advt?, viewModel: MainViewModel) {

            adItem?.let { it ->
                try {
                    if (it.img.isNullOrEmpty().not()) {
                        it.img?.let { it1 ->
                            GlideUtils.loadImagesWithGlideListener(
                                binding.img,
                                it.img,
                                object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        binding.outerLayout.visibility = LinearLayout.VISIBLE
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        binding.outerLayout.visibility = LinearLayout.VISIBLE
                                        return false
                                    }
                                })
                        }
                    } else binding.img.setImageResource(GlideUtils.placeholder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.outerLayout.setOnClickListener {
                    viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)
                }
                binding.img.setOnClickListener {
                    viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)
                }
                binding.textTag.htmlText(it.title)
                binding.title.htmlText(it.description)
            }
        }

        companion object {
            fun create(parent: ViewGroup): NativeAdGridViewHolder {
                val view =
                    ItemNativeAdGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NativeAdGridViewHolder(view)
            }
        }
    }

    /**
     * Shows a web page ad in a WebView whose height comes from the ad. All links the page tries to
     * open are handed off rather than followed in place.
     */
    class WebAdViewHolder(var binding: WebAdArticleBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(ad: Advt?, viewModel: MainViewModel) {
            val bodyLayoutParams = binding.outerLayout.layoutParams
            val bodyWebView = binding.webView
            var urlString: String? = null
            val nightModeEnabled = viewModel.isNightModeEnabled()
            if (ad != null) {
                try {
                    // ad.height is converted with toInt and then toPx; if that throws, the height
                    // falls back to 300 through the same conversion. A null height or a null ad
                    // leaves the current layout height, which on a recycled row is the one set for
                    // its previous ad.
                    ad.height?.let { bodyLayoutParams.height = it.toInt().toPx.toInt() }
                } catch (e: Exception) {
                    bodyLayoutParams.height = "300".toInt().toPx.toInt()
                }
            }
            // A plain WebChromeClient is installed, and the WebView is asked to render on a
            // hardware layer.
            bodyWebView.webChromeClient = WebChromeClient()
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Returning true for every URL keeps the WebView on the ad page. URLs containing
            // whatsapp, twitter or facebook, in any case, open through an ACTION_VIEW intent with
            // FLAG_ACTIVITY_NEW_TASK. Any other non-null URL goes to NavigationUtils.openInApp,
            // and a null URL is ignored.
            bodyWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    Logger.e("url getting in web block:$url")
                    if (url != null && url.contains("whatsapp", true)) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.flags = FLAG_ACTIVITY_NEW_TASK
                        view!!.context.startActivity(intent)
                    } else if (url != null && url.contains("twitter", true)) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.flags = FLAG_ACTIVITY_NEW_TASK
                        view!!.context.startActivity(intent)
                    } else if (url != null && url.contains("facebook", true)) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.flags = FLAG_ACTIVITY_NEW_TASK
                        view!!.context.startActivity(intent)
                    } else if (url != null && view != null && view.context != null)
                        NavigationUtils.openInApp(view.context, url)
                    return true
                }
            }
            // JavaScript is enabled and allowed to open windows without a user gesture. Both
            // settings are made before loadUrl, so the first page load runs with them.
            bodyWebView.settings?.javaScriptCanOpenWindowsAutomatically = true
            bodyWebView.settings?.javaScriptEnabled = true
            // isMalayalam selects url, otherwise engUrl. When the selected one is null, no load is
            // made and the WebView keeps whatever page it showed before.
            if (JalratixApp.isMalayalam) {
                urlString = ad?.url
            } else {
                urlString = ad?.engUrl
            }
            // Appends the dark-mode flag as a query parameter, joined with & when a query already
            // exists. For example, ".../ad" becomes ".../ad?mode=dark".
            if (nightModeEnabled && urlString != null) urlString = "$urlString${if (urlString.contains("?")) "&" else "?"}mode=dark"
            Logger.e("url loading $urlString")
            urlString?.let { bodyWebView.loadUrl(it) }
        }

        companion object {
            fun create(parent: ViewGroup): WebAdViewHolder {
                val view =
                    WebAdArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return WebAdViewHolder(view)
            }
        }
    }

    /**
     * Grid form of the sponsored row, bound through AdUtils.getCustomAd with the same home page
     * key, and only when ad is non-null.
     */
    class SponsoredAdGridViewHolder(var binding: ItemCustomSponsoredAdGridBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(ad: Advt?, viewModel: MainViewModel) {
            ad?.let {
                val context = WeakReference<Context>(binding.root.context)
                AdUtils.instance()?.getCustomAd(binding.root, context, it, "home")
            }
        }

        companion object {
            fun create(parent: ViewGroup): SponsoredAdGridViewHolder {
                val view =
                    ItemCustomSponsoredAdGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return SponsoredAdGridViewHolder(view)
            }
        }
    }

    /**
     * Holder for UiModel types with no other mapping. It only inflates EmptyViewBinding.
     */
    class EmptyViewHolder(var binding: EmptyViewBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(ad: Advt?) {
        }

        companion object {
            fun create(parent: ViewGroup): EmptyViewHolder {
                val view =
                    EmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return EmptyViewHolder(view)
            }
        }
    }


    /**
     * Common supertype for the ad holders and EmptyViewHolder. It adds nothing to
     * RecyclerView.ViewHolder.
     */
    abstract class BaseAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
