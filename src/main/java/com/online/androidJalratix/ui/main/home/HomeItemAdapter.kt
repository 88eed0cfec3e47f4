/*
 * Feeds the home screen's RecyclerView by mapping each HomeFragment.UiModel to a layout resource
 * ID and using that ID as the view type. onCreateViewHolder builds the matching nested holder for
 * that ID, and onBindViewHolder casts the holder back to bind the model. Article, header, grid and
 * small-header cards each have two layouts, and JalratixApp.isMalayalam picks between them; ad
 * models go to holders that load images through GlideUtils, fill a WebView, or pass the ad to
 * AdUtils. Before an Article is bound, setAdType writes an adIndicator from its articleIndex, and
 * the feed holders read it to decide whether to place an ad. A title-keyed DiffUtil callback lets
 * ListAdapter work out list changes.
 */
package com.online.androidJalratix.ui.main.home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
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
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.gson.internal.LinkedTreeMap
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.home.HomeArticle
import com.online.androidJalratix.databinding.ItemBannerAdBinding
import com.online.androidJalratix.databinding.ItemCustomSponsoredAdBinding
import com.online.androidJalratix.databinding.ItemCustomSponsoredAdEnglishBinding
import com.online.androidJalratix.databinding.ItemCustomSponsoredAdEnglishGridBinding
import com.online.androidJalratix.databinding.ItemCustomSponsoredAdGridBinding
import com.online.androidJalratix.databinding.ItemFeedBinding
import com.online.androidJalratix.databinding.ItemFeedEnglishBinding
import com.online.androidJalratix.databinding.ItemFeedHeaderBinding
import com.online.androidJalratix.databinding.ItemFeedHeaderEngBinding
import com.online.androidJalratix.databinding.ItemHomeBinding
import com.online.androidJalratix.databinding.ItemHomeEnglishBinding
import com.online.androidJalratix.databinding.ItemHomeGridBinding
import com.online.androidJalratix.databinding.ItemHomeGridEngBinding
import com.online.androidJalratix.databinding.ItemHomeHeaderBinding
import com.online.androidJalratix.databinding.ItemHomeHeaderEngBinding
import com.online.androidJalratix.databinding.ItemHomeHeaderEngSBinding
import com.online.androidJalratix.databinding.ItemHomeHeaderSBinding
import com.online.androidJalratix.databinding.ItemNativeAdBinding
import com.online.androidJalratix.databinding.ItemNativeAdEnglishBinding
import com.online.androidJalratix.databinding.ItemNativeAdEnglishGridBinding
import com.online.androidJalratix.databinding.ItemNativeAdGridBinding
import com.online.androidJalratix.databinding.WebAdArticleBinding
import com.online.androidJalratix.listeners.HomeItemListener
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.ui.main.topics.TopicListingActivity
import com.online.androidJalratix.utils.FeedUtils
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.StringUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.data.model.advts.Advt
import com.online.commons.databinding.EmptyViewBinding
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible
import com.online.commons.utils.Logger
import java.lang.ref.WeakReference
import java.net.URL

/**
 * The listener receives article and home-item clicks from every content holder, and the viewModel
 * is passed to ad holders for click handling, night-mode lookup and ad listeners. Items arrive
 * through ListAdapter.submitList and are diffed with UIMODEL_COMPARATOR.
 */
class HomeItemAdapter(
    val listener: HomeItemListener,
    val viewModel: MainViewModel
) : ListAdapter<HomeFragment.UiModel, RecyclerView.ViewHolder>(UIMODEL_COMPARATOR) {
    /**
     * Holds the AdView most recently created by showMrecAd. Each call that passes the AdUtils
     * check replaces it, and it stays null until the first such call.
     */
    var adview: AdView? = null

    /**
     * Set only through setAdvt; none of the binding paths in this adapter read it.
     */
    private var homeAdvt: LinkedTreeMap<String, Any>? = null


    /**
     * Layout resource IDs serve as view types because they are unique ints, and onCreateViewHolder
     * switches on the same IDs. The chosen ID must lead onCreateViewHolder to the holder class
     * that onBindViewHolder later casts to. For example, a HomeGridArticle with isMalayalam false
     * returns item_home_grid_eng, which creates an EngHomeGItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val uiModel = getItem(position)) {
            is HomeFragment.UiModel.HomeHSArticle -> {
                // The small-header branch is checked first here. Each content branch returns the
                // isMalayalam layout when the flag is true and the paired English layout
                // otherwise.
                if (JalratixApp.isMalayalam) R.layout.item_home_header_s else R.layout.item_home_header_eng_s

            }
            is HomeFragment.UiModel.HomeHArticle -> {
                if (JalratixApp.isMalayalam) R.layout.item_home_header else R.layout.item_home_header_eng

            }
            is HomeFragment.UiModel.HomeGridArticle -> {
                if (JalratixApp.isMalayalam) R.layout.item_home_grid else R.layout.item_home_grid_eng

            }
            is HomeFragment.UiModel.HomeArticle -> {
                if (JalratixApp.isMalayalam) R.layout.item_home else R.layout.item_home_english

            }
            is HomeFragment.UiModel.Article -> {
                if (JalratixApp.isMalayalam) R.layout.item_feed else R.layout.item_feed_english

            }
            is HomeFragment.UiModel.HArticle -> {
                if (JalratixApp.isMalayalam) R.layout.item_feed_header else R.layout.item_feed_header_eng

            }

            is HomeFragment.UiModel.AdArticle -> R.layout.item_banner_ad
            is HomeFragment.UiModel.NativeAdArticle -> {
                if (JalratixApp.isMalayalam) R.layout.item_native_ad else R.layout.item_native_ad_english

            }
            is HomeFragment.UiModel.NativeGridAdArticle -> {
                if (JalratixApp.isMalayalam) R.layout.item_native_ad_grid else R.layout.item_native_ad_english_grid

            }
            is HomeFragment.UiModel.WebAdArticle -> R.layout.web_ad_article
            is HomeFragment.UiModel.SponsoredAdArticle -> {
                if (JalratixApp.isMalayalam) R.layout.item_custom_sponsored_ad else R.layout.item_custom_sponsored_ad_english

            }
            is HomeFragment.UiModel.SponsoredGridAdArticle -> {
                if (JalratixApp.isMalayalam) R.layout.item_custom_sponsored_ad_grid else R.layout.item_custom_sponsored_ad_english_grid

            }

            else -> {
                // Any model not matched above maps to item_empty. onCreateViewHolder has no
                // item_empty case, so it falls through to EmptyViewHolder, and onBindViewHolder's
                // empty else branch leaves that holder untouched.
                R.layout.item_empty
            }

        }
    }


    /**
     * Builds a medium-rectangle AdMob banner inside a freshly inflated item_mrec_bannerad_1 view
     * and puts that view in place of whatever the container held. It does nothing when
     * AdUtils.instance() returns null or canShowMrecAd() is false, so the container then keeps its
     * earlier content and visibility. The feed holders call AdUtils' own showMrecAd rather than
     * this method.
     */
    fun showMrecAd(itemView: View, container: LinearLayout) {
        val adUtils: AdUtils? = AdUtils.instance()
        if (adUtils != null && adUtils.canShowMrecAd()) {
            val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.item_mrec_bannerad_1, container, false)
            val adsview = view.findViewById<LinearLayout>(R.id.adView)
            // The AdView is built on the application context rather than the item's context, so it
            // does not keep a reference to the hosting activity.
            val adView = AdView(JalratixApp.instance.applicationContext)
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
            // Overwrites the adapter-wide adview on every call, so only the AdView from the latest
            // call can be reached through it.
            adview = adView

            adView.setAdUnitId(JalratixApp.instance.getString(R.string.ad_mob_mrec_ad))
            val adRequest = AdRequest.Builder().build()
            // The load request is issued before the view is attached and before loadMrecAd
            // installs its listener; the outcome is reported only through that listener.
            adView.loadAd(adRequest)

            // Clears the ad slot of the inflated layout, and detaches adView from any previous
            // parent, so the view has a single parent when addView runs; addView throws if the
            // child already has one.
            adsview.removeAllViews()
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            adsview.addView(adView)
            val progressBar =
                view.findViewById<ProgressBar>(R.id.progressBar)
            // Wires the progress bar and container to the load outcome. The container is still
            // made visible right away below, and loadMrecAd hides it again if the load fails.
            loadMrecAd(adView, progressBar, container)
            // The container gets exactly one child, the inflated wrapper, which replaces any
            // earlier ad or content inside it.
            container.removeAllViews()
            container.addView(view)
            container.visible(true)
        }

    }


    /**
     * Installs an AdListener on the given AdView. Both outcomes hide the progress bar; a
     * successful load shows the container and a failed load hides it. When adView is null, no
     * listener is set and the progress bar keeps its current state.
     */
    private fun loadMrecAd(
        adView: AdView?,
        progressBar: ProgressBar,
        container: LinearLayout
    ) {
        Logger.d("mmad:admob-mrec:loadMrecAd")
        adView?.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                progressBar.visibility = View.GONE
                container.visible(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                progressBar.visibility = View.GONE
                container.visible(false)
            }
        })
    }


    /**
     * Turns the view type from getItemViewType back into a holder by calling each holder's create
     * factory, which inflates the binding without attaching it to parent. The returned class must
     * match the cast in onBindViewHolder for the same model.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            R.layout.item_feed -> MalFeedItemViewHolder.create(parent)
            R.layout.item_feed_english -> EngFeedItemViewHolder.create(parent)
            R.layout.item_banner_ad -> BannerAdViewHolder.create(parent)
            R.layout.web_ad_article -> WebAdViewHolder.create(parent)
            R.layout.item_native_ad -> NativeAdViewHolder.create(parent)
            R.layout.item_native_ad_english -> EngNativeAdViewHolder.create(parent)
            // No branch of getItemViewType returns this layout ID; it resolves to the same holder
            // class as item_custom_sponsored_ad.
            R.layout.item_home_mrec_ad_container -> SponsoredAdViewHolder.create(parent)
            R.layout.item_feed_header -> MalHFeedItemViewHolder.create(parent)
            R.layout.item_feed_header_eng -> EngHFeedItemViewHolder.create(parent)
            R.layout.item_home -> MalHomeItemViewHolder.create(parent)
            R.layout.item_home_english -> EngHomeItemViewHolder.create(parent)
            R.layout.item_home_header -> MalHomeHItemViewHolder.create(parent)
            R.layout.item_home_header_eng -> EngHomeHItemViewHolder.create(parent)
            R.layout.item_home_header_eng_s -> EngHomeHSItemViewHolder.create(parent)
            R.layout.item_home_header_s -> MalHomeHSItemViewHolder.create(parent)
            R.layout.item_home_grid -> MalHomeGItemViewHolder.create(parent)
            R.layout.item_home_grid_eng -> EngHomeGItemViewHolder.create(parent)
            R.layout.item_custom_sponsored_ad -> SponsoredAdViewHolder.create(parent)
            R.layout.item_native_ad_grid -> NativeAdGridViewHolder.create(parent)
            R.layout.item_native_ad_english_grid -> EngNativeAdGridViewHolder.create(parent)
            R.layout.item_custom_sponsored_ad_english_grid -> SponsoredAdGridEnglishViewHolder.create(
                parent
            )
            R.layout.item_custom_sponsored_ad_grid -> SponsoredAdGridViewHolder.create(parent)
            R.layout.item_custom_sponsored_ad_english -> SponsoredAdEnglishViewHolder.create(parent)

            else -> {
                // Every unlisted ID, item_empty included, ends here.
                EmptyViewHolder.create(parent)
            }
        }
    }

    /**
     * Binds by model type and casts the holder to the class created for that model's layout. Both
     * this method and getItemViewType read JalratixApp.isMalayalam, so the flag must give the same
     * answer at create time and at bind time for the casts to hold. The adapter position is handed
     * to holders, which capture it in their click lambdas.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val uiModel = getItem(position)) {
            is HomeFragment.UiModel.HomeArticle -> {
                if (JalratixApp.isMalayalam)
                {
                    (holder as MalHomeItemViewHolder).bind(uiModel.home_article, position, listener)
                }
                else
                {
                    (holder as EngHomeItemViewHolder).bind(uiModel.home_article, position, listener)

                }
            }
            is HomeFragment.UiModel.HomeHArticle -> {
                if (JalratixApp.isMalayalam)
                {
                    (holder as MalHomeHItemViewHolder).bind(
                        uiModel.home_article,
                        position,
                        listener
                    )
                }
                else
                {
                    (holder as EngHomeHItemViewHolder).bind(
                        uiModel.home_article,
                        position,
                        listener
                    )

                }


            }
            is HomeFragment.UiModel.HomeGridArticle -> {
                if (JalratixApp.isMalayalam)
                {
                    (holder as MalHomeGItemViewHolder).bind(
                        uiModel.home_article,
                        position,
                        listener
                    )
                }
                else
                {
                    (holder as EngHomeGItemViewHolder).bind(
                        uiModel.home_article,
                        position,
                        listener
                    )

                }


            }
            is HomeFragment.UiModel.HomeHSArticle -> {
                if (JalratixApp.isMalayalam)
                {
                    (holder as MalHomeHSItemViewHolder).bind(
                        uiModel.home_article,
                        position,
                        listener
                    )
                }
                else
                {
                    (holder as EngHomeHSItemViewHolder).bind(
                        uiModel.home_article,
                        position,
                        listener
                    )

                }


            }
            is HomeFragment.UiModel.Article -> {
                // Runs before the holder's bind so that adIndicator is already written when
                // setAdLogic reads it. The value is stored on the article object itself, so it
                // stays on the model after binding.
                setAdType(position, uiModel)

                // Feed rows use the same two holder classes in both cases; only the binding layout
                // differs between the isMalayalam and English variants.
                if (JalratixApp.isMalayalam)
                {
                    (holder as MalFeedItemViewHolder).bind(uiModel.article, position, listener)
                }
                else
                {
                    (holder as EngFeedItemViewHolder).bind(uiModel.article, position, listener)

                }

            }
            is HomeFragment.UiModel.AdArticle -> {
                (holder as BannerAdViewHolder).bind(uiModel.ad, viewModel)
            }
            is HomeFragment.UiModel.HArticle -> {
                if (JalratixApp.isMalayalam)
                {
                    (holder as MalHFeedItemViewHolder).bind(uiModel.article, position, listener)
                }
                else
                {
                    (holder as EngHFeedItemViewHolder).bind(uiModel.article, position, listener)

                }


            }
            is HomeFragment.UiModel.NativeAdArticle -> {
                if (JalratixApp.isMalayalam)
                {
                    (holder as NativeAdViewHolder).bind(uiModel.ad, viewModel)
                }
                else
                {
                    (holder as EngNativeAdViewHolder).bind(uiModel.ad, viewModel)

                }

            }
            is HomeFragment.UiModel.NativeGridAdArticle -> {
                if (JalratixApp.isMalayalam)
                {
                    (holder as NativeAdGridViewHolder).bind(uiModel.ad, viewModel)
                }
                else
                {
                    (holder as EngNativeAdGridViewHolder).bind(uiModel.ad, viewModel)

                }

            }
            is HomeFragment.UiModel.SponsoredAdArticle -> {
                if (JalratixApp.isMalayalam)
                {
                    (holder as SponsoredAdViewHolder).bind(uiModel.ad, viewModel)
                }
                else{
                    (holder as SponsoredAdEnglishViewHolder).bind(uiModel.ad, viewModel)

                }
            }
            is HomeFragment.UiModel.SponsoredGridAdArticle -> {
                if (JalratixApp.isMalayalam)
                {
                    (holder as SponsoredAdGridViewHolder).bind(uiModel.ad, viewModel)
                }
                else{
                    (holder as SponsoredAdGridEnglishViewHolder).bind(uiModel.ad, viewModel)

                }
            }
            is HomeFragment.UiModel.WebAdArticle -> {
                (holder as WebAdViewHolder).bind(uiModel.ad, viewModel)
            }


            else -> {}
        }
    }


    /**
     * Binds a header-style feed Article for the isMalayalam layout. All display work is left to
     * the data-binding layout through its article variable.
     */
    class MalHFeedItemViewHolder(var binding: ItemFeedHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings applies the new article at once, instead of on the next frame, so
         * a recycled row never shows the previous item. The whole root view reports the click
         * along with the bind-time position.
         */
        fun bind(item: Article, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                executePendingBindings()
                root.setOnClickListener {
                    listener.articleClick(item, position)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): MalHFeedItemViewHolder {
                val binding = ItemFeedHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return MalHFeedItemViewHolder(binding)
            }
        }


    }

    /**
     * Binds a header-style feed Article for the English layout. Beyond data binding it loads the
     * header image, colors the slug marker and opens the topic listing when the slug text is
     * tapped.
     */
    class EngHFeedItemViewHolder(var binding: ItemFeedHeaderEngBinding) :
        EnglishBaseViewHolder(binding.root) {

        fun bind(item: Article, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                // The image URL comes from GlideUtils.getEngHImage for this article; clipToOutline
                // then clips the image to its view's outline, so the background shape's corners
                // apply to the picture.
                GlideUtils.loadImagesWithGlide(img, GlideUtils.getEngHImage(item))
                binding.img.clipToOutline = true
                // The slug color comes straight from sectionColorName, not from the channel-based
                // getSlugColor used by the home holders.
                FeedUtils.color(binding.cvSlugColor, item.sectionColorName)
                executePendingBindings()

                // A tap on the slug opens TopicListingActivity through startTopics, while a tap
                // anywhere else on the row goes to listener.articleClick.
                binding.textViewSlugName.setOnClickListener {
                    startTopics(item, binding.root.context)
                }
                root.setOnClickListener {
                    listener.articleClick(item, position)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): EngHFeedItemViewHolder {
                val binding = ItemFeedHeaderEngBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return EngHFeedItemViewHolder(binding)
            }
        }


    }


    /**
     * Binds a regular feed Article for the isMalayalam layout and decides whether its
     * dynamicLayout carries an ad.
     */
    class MalFeedItemViewHolder(var binding: ItemFeedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Article, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                executePendingBindings()
                innerLayout.setOnClickListener {
                    listener.articleClick(item, position)
                }

                // Runs after the click listener is set on innerLayout; the ad slot sits outside
                // innerLayout, so ad taps do not reach articleClick.
                setAdLogic(item, position)

            }

        }

        /**
         * Chooses the ad for this row from the adIndicator that setAdType wrote. The slot is
         * hidden first in every branch, so a recycled holder that showed an ad before starts
         * hidden again. For example, articleIndex 7 gives adIndicator 5, so the slot is handed to
         * AdUtils.bindInmobi; articleIndex 5 gives 6, so it goes to AdUtils.showMrecAd.
         */
        private fun setAdLogic(item: Article, position: Int) {
            // AdUtils receives the context only through a WeakReference, so the call does not add
            // a strong reference to the view's context.
            val weakRefContext = WeakReference(binding.root.context)

            when (item.adIndicator) {
                5 -> {
                    binding.dynamicLayout.visible(false)
                    Logger.e("homead:inmobi$position")

                    // When AdUtils.instance() returns null, the safe call skips binding and the
                    // slot stays hidden.
                    AdUtils.instance()?.bindInmobi(position, weakRefContext, binding.dynamicLayout)

                    // This click handler only logs; it does not pass the tap to the listener.
                    binding.dynamicLayout.setOnClickListener {
                        Logger.e("inmobi click")
                    }
                }

                6 -> {
                    binding.dynamicLayout.visible(false)

                    AdUtils.instance()?.showMrecAd(binding.root, binding.dynamicLayout)
                }

                else -> {
                    // Indicator 0, or any value other than 5 and 6, leaves the slot hidden.
                    binding.dynamicLayout.visible(false)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): MalFeedItemViewHolder {
                val binding = ItemFeedBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return MalFeedItemViewHolder(binding)
            }
        }
    }

    /**
     * Binds a regular feed Article for the English layout: image, slug color, the dynamicLayout ad
     * slot, row clicks and slug clicks.
     */
    class EngFeedItemViewHolder(var binding: ItemFeedEnglishBinding) :
        EnglishBaseViewHolder(binding.root) {

        fun bind(item: Article, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item

                // The image URL is taken from GlideUtils.getEngImage, the regular-row counterpart
                // of getEngHImage used by the header holder.
                GlideUtils.loadImagesWithGlide(img, GlideUtils.getEngImage(item))
                binding.img.clipToOutline = true
                FeedUtils.color(binding.cvSlugColor, item.sectionColorName)
                executePendingBindings()
                // The ad slot is set up after data binding has run, so visibility changes made in
                // setAdLogic are not replaced by the layout's own bindings in this pass.
                setAdLogic(item, position)
                binding.innerLayout.setOnClickListener {
                    listener.articleClick(item, position)
                }
                binding.tvSlugName.setOnClickListener {
                    startTopics(item, binding.root.context)
                }

            }
        }

        /**
         * Like the Malayalam holder, indicator 5 hides dynamicLayout first. It only binds the
         * InMobi ad when AdUtils.showAd is true. When showAd is false, dynamicLayout stays hidden.
         */
        private fun setAdLogic(item: Article, position: Int) {
            // The context is wrapped before the branch even though only the InMobi path uses it.
            val weakRefContext = WeakReference(binding.root.context)
            if (item.adIndicator == 5) {
                binding.dynamicLayout.visible(false)
                Logger.e("homead:inmobi$position")

                if (AdUtils.showAd) {
                    AdUtils.instance()?.bindInmobi(position, weakRefContext, binding.dynamicLayout)
                }

            } else if (item.adIndicator == 6) {
                binding.dynamicLayout.visible(false)
                AdUtils.instance()?.showMrecAd(binding.root, binding.dynamicLayout)
            } else {
                binding.dynamicLayout.visible(false)
            }
        }

        companion object {
            fun create(parent: ViewGroup): EngFeedItemViewHolder {
                val binding = ItemFeedEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return EngFeedItemViewHolder(binding)
            }
        }
    }


    /**
     * Binds a small-header HomeArticle for the isMalayalam layout. The thumbnail is loaded with
     * loadPlainImagesWithGlide, the same loader the grid holders use, while the larger headers and
     * cards use loadImagesWithGlide.
     */
    class MalHomeHSItemViewHolder(var binding: ItemHomeHeaderSBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                executePendingBindings()
                // The image request is made after executePendingBindings, so any image the layout
                // binds itself is replaced by this one.
                GlideUtils.loadPlainImagesWithGlide(img, item.thumbnail)
                root.setOnClickListener {
                    listener.homeItemClick(item, position)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): MalHomeHSItemViewHolder {
                val binding = ItemHomeHeaderSBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return MalHomeHSItemViewHolder(binding)
            }
        }


    }

    /**
     * Binds a small-header HomeArticle for the English layout. On top of the plain-image load it
     * clips the image, wires the slug tap to the topic listing and colors the slug marker by
     * channel.
     */
    class EngHomeHSItemViewHolder(var binding: ItemHomeHeaderEngSBinding) :
        EnglishBaseViewHolder (binding.root) {

        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                executePendingBindings()
                GlideUtils.loadPlainImagesWithGlide(img, item.thumbnail)
                binding.img.clipToOutline = true
                textViewSlugName.setOnClickListener {
                    startTopics(item, binding.root.context)
                }
                // getSlugColor lowercases channelName, so the color FeedUtils.color receives is
                // keyed on the lowercase channel name and is null when channelName is null.
                FeedUtils.color(binding.cvSlugColor, getSlugColor(item))
                root.setOnClickListener {
                    listener.homeItemClick(item, position)
                }
            }
        }


        companion object {
            fun create(parent: ViewGroup): EngHomeHSItemViewHolder {
                val binding = ItemHomeHeaderEngSBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return EngHomeHSItemViewHolder(binding)
            }
        }
    }

    /**
     * Binds a full header HomeArticle for the isMalayalam layout; clicks go to
     * listener.homeItemClick with the bind-time position.
     */
    class MalHomeHItemViewHolder(var binding: ItemHomeHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                executePendingBindings()
                // The thumbnail goes through loadImagesWithGlide, not the plain loader used by the
                // small-header and grid holders.
                GlideUtils.loadImagesWithGlide(img, item.thumbnail)
                root.setOnClickListener {
                    listener.homeItemClick(item, position)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): MalHomeHItemViewHolder {
                val binding = ItemHomeHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return MalHomeHItemViewHolder(binding)
            }
        }
    }

    /**
     * Binds a full header HomeArticle for the English layout with a clipped image, a
     * channel-colored slug marker and a slug tap that opens the topic listing.
     */
    class EngHomeHItemViewHolder(var binding: ItemHomeHeaderEngBinding) :
        EnglishBaseViewHolder(binding.root) {

        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                executePendingBindings()
                GlideUtils.loadImagesWithGlide(img, item.thumbnail)
                binding.img.clipToOutline = true
                // The marker color follows the lowercased channel name from
                // EnglishBaseViewHolder.getSlugColor.
                FeedUtils.color(binding.cvSlugColor,getSlugColor(item))
                binding.textViewSlugName.setOnClickListener {
                   startTopics(item,binding.root.context)
                }
                root.setOnClickListener {
                    listener.homeItemClick(item, position)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): EngHomeHItemViewHolder {
                val binding = ItemHomeHeaderEngBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return EngHomeHItemViewHolder(binding)
            }
        }
    }

    /**
     * Binds a grid HomeArticle for the isMalayalam layout, loading its thumbnail with the plain
     * Glide loader.
     */
    class MalHomeGItemViewHolder(var binding: ItemHomeGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                executePendingBindings()
                GlideUtils.loadPlainImagesWithGlide(img, item.thumbnail)
                root.setOnClickListener {
                    listener.homeItemClick(item, position)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): MalHomeGItemViewHolder {
                val binding = ItemHomeGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return MalHomeGItemViewHolder(binding)
            }
        }
    }

    /**
     * Binds a grid HomeArticle for the English layout. Here the image and slug color are set
     * before executePendingBindings, the reverse of the header holders' order.
     */
    class EngHomeGItemViewHolder(var binding: ItemHomeGridEngBinding) :
        EnglishBaseViewHolder(binding.root) {

        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                GlideUtils.loadPlainImagesWithGlide(img, item.thumbnail)
                binding.img.clipToOutline = true
                FeedUtils.color(binding.cvSlugColor,getSlugColor(item))

                executePendingBindings()
                tvSlugName.setOnClickListener {
                   startTopics(item,binding.root.context)
                }
                root.setOnClickListener {
                    listener.homeItemClick(item, position)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): EngHomeGItemViewHolder {
                val binding = ItemHomeGridEngBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return EngHomeGItemViewHolder(binding)
            }
        }
    }

    /**
     * Binds a standard home card for the isMalayalam layout: data binding, a thumbnail through
     * loadImagesWithGlide and a root click routed to homeItemClick.
     */
    class MalHomeItemViewHolder(var binding: ItemHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                executePendingBindings()
                GlideUtils.loadImagesWithGlide(img, item.thumbnail)
                root.setOnClickListener {
                    listener.homeItemClick(item, position)
                }

                val weakRefContext = WeakReference(binding.root.context)
            }
        }


        companion object {
            fun create(parent: ViewGroup): MalHomeItemViewHolder {
                val binding = ItemHomeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return MalHomeItemViewHolder(binding)
            }
        }
    }

    /**
     * Binds a standard home card for the English layout. The slug tap opens the topic listing and
     * the root tap reports homeItemClick, so the two targets do different things.
     */
    class EngHomeItemViewHolder(var binding: ItemHomeEnglishBinding) :
        EnglishBaseViewHolder(binding.root) {


        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.apply {
                article = item
                executePendingBindings()
                GlideUtils.loadImagesWithGlide(img, item.thumbnail)
                binding.img.clipToOutline = true
                tvSlugName.setOnClickListener {
                  startTopics(item,binding.root.context)

                }
                val weakRefContext = WeakReference(binding.root.context)
                FeedUtils.color(binding.cvSlugColor,getSlugColor(item))
                root.setOnClickListener {
                    listener.homeItemClick(item, position)
                }

            }
        }

        companion object {
            fun create(parent: ViewGroup): EngHomeItemViewHolder {
                val binding = ItemHomeEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return EngHomeItemViewHolder(binding)
            }
        }
    }

    /**
     * Shared base for the English holders, giving them slug coloring and the jump to the topic
     * listing; the isMalayalam holders extend RecyclerView.ViewHolder directly and have neither.
     */
    abstract class EnglishBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Returns null when channelName is null; otherwise the lowercase channel name, e.g.
         * "Sports" becomes "sports".
         */
        fun getSlugColor(item: HomeArticle) = item.channelName?.lowercase()

        /**
         * Kotlin's equals on a nullable String is null-safe and case-sensitive. A channelName of
         * exactly "top news" yields sectionColorName; "Top News" or null yields the lowercased
         * channelName or null.
         */
        private fun getSlugColor(item: Article) = if (item.channelName.equals("top news"))
            item.sectionColorName else item.channelName?.lowercase()


        /**
         * Opens TopicListingActivity for the item's slug, passing slugName as "title", slugPath as
         * "url" and false for "is_from_webView". The context comes from the holder's root view, so
         * the activity is started from whatever context inflated the row.
         */
        fun startTopics(item: HomeArticle, context: Context) {
            val intent = Intent(context, TopicListingActivity::class.java)
            intent.putExtra("title", item.slugName)
            intent.putExtra("url", item.slugPath)
            intent.putExtra("is_from_webView", false)
            context.startActivity(intent)
        }

        /**
         * Same launch as the HomeArticle overload, reading the slug fields from a feed Article
         * instead.
         */
        fun startTopics(item: Article, context: Context) {
            val intent = Intent(context, TopicListingActivity::class.java)
            intent.putExtra("title", item.slugName)
            intent.putExtra("url", item.slugPath)
            intent.putExtra("is_from_webView", false)
            context.startActivity(intent)
        }
    }


    /**
     * Common parent for every ad holder and for the empty holder; it adds nothing to
     * RecyclerView.ViewHolder.
     */
    abstract class BaseAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Holds the empty layout used for unknown models. onBindViewHolder never calls its bind, so
     * the row is only inflated.
     */
    class EmptyViewHolder(var binding: EmptyViewBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(ad: Advt?) {

        }

        companion object {
            fun create(parent: ViewGroup): EmptyViewHolder {
                val binding = EmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return EmptyViewHolder(binding)
            }
        }
    }

    /**
     * Shows an HTML ad in a WebView. Each bind builds a new WebView, destroys any WebView left in
     * the container, sizes the outer layout from the ad's height and loads the URL for the current
     * language.
     */
    class WebAdViewHolder(var binding: WebAdArticleBinding) : BaseAdViewHolder(binding.root) {
        fun bind(ad: Advt?, viewModel: MainViewModel) {

            // Changes are made to the existing params object in place, with no setLayoutParams
            // call after them.
            val layoutParams = binding.outerLayout.layoutParams
            // The WebView is built on the application context, so it holds no reference to the
            // activity that inflated the row.
            val wwb = WebView(JalratixApp.get().applicationContext)
            // Children are collected before removeAllViews because they can no longer be reached
            // from the container afterwards. Only WebView children are destroyed; other views are
            // just detached.
            val oldViews = (0 until binding.webView.childCount).map { binding.webView.getChildAt(it) }
            binding.webView.removeAllViews()
            oldViews.forEach { (it as? WebView)?.destroy() }
            binding.webView.addView(wwb)

            // Read before the WebView is configured so that the force-dark setting below can
            // follow it.
            val nightMode = viewModel.isNightModeEnabled()

            // A null height leaves the layout height unchanged. A non-numeric height throws inside
            // toInt, and the catch branch applies the fallback.
            try {
                val height = ad?.height
                if (height != null) {
                    layoutParams.height = StringUtils.getToPx(height.toInt()).toInt()
                }
            } catch (e: Exception) {
                // fall back to a 300 height when the ad height is not a number
                layoutParams.height = StringUtils.getToPx("300".toInt()).toInt()
            }
            val webViewClient = object : WebViewClient() {}
            wwb.webChromeClient = WebChromeClient()
            // Hardware layers are used from API 19 up and software layers below it. The layer type
            // is set on the container, not on the new WebView.
            if (Build.VERSION.SDK_INT >= 19) binding.webView.setLayerType(
                View.LAYER_TYPE_HARDWARE,
                null
            ) else binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            // Force dark is applied only where the WebView implementation supports that feature:
            // on when night mode is enabled, and left to the automatic setting otherwise.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                if (nightMode) WebSettingsCompat.setForceDark(
                    wwb.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                ) else WebSettingsCompat.setForceDark(wwb.settings, WebSettingsCompat.FORCE_DARK_AUTO)
            }
            wwb.webViewClient = webViewClient
            // JavaScript, and its ability to open windows without a user gesture, is turned on for
            // the ad page.
            wwb.settings?.javaScriptCanOpenWindowsAutomatically = true
            wwb.settings?.javaScriptEnabled = true

            // isMalayalam selects ad.url; otherwise ad.engUrl is used. A null ad or a null URL for
            // that language leaves the new WebView blank.
            val url = when {
                JalratixApp.isMalayalam -> ad?.url
                else -> ad?.engUrl
            }
            if (url != null) wwb.loadUrl(url)

        }

        companion object {
            fun create(parent: ViewGroup): WebAdViewHolder {
                val binding = WebAdArticleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return WebAdViewHolder(binding)
            }
        }
    }

    /**
     * Shows an image banner ad whose outer layout is made visible once Glide reports either
     * success or failure. A null ad changes nothing, so a recycled holder keeps whatever the
     * previous bind set.
     */
    class BannerAdViewHolder(var binding: ItemBannerAdBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(adItem: Advt?, viewModel: MainViewModel) {
            if (adItem != null) {
                // The three view types listed hide view1; any other viewType, null included, shows
                // it.
                if (adItem.viewType == "gridHeader" || adItem.viewType == "grid" || adItem.viewType == "single") {
                    binding.view1.visible(false)
                } else {
                    binding.view1.visible(true)
                }

                // Picks the first non-empty image in the order medium, small, large. For example,
                // an empty imgMedium, a non-empty imgSmall and a non-empty imgLarge give imgSmall.
                // With all three null or empty the URL is empty and the placeholder branch runs.
                val url = when {
                    adItem.imgMedium.isNullOrEmpty().not() -> {
                        adItem.imgMedium
                    }
                    adItem.imgSmall.isNullOrEmpty().not() -> {
                        adItem.imgSmall
                    }
                    adItem.imgLarge.isNullOrEmpty().not() -> {
                        adItem.imgLarge
                    }
                    else -> {
                        ""
                    }
                }
                if (url.isNullOrEmpty().not()) {
                    // parsed as a URL; an invalid one is left to Glide's failure path
                    runCatching { URL(url) }
                    // Logs the chosen URL at error level under a fixed tag.
                    Log.e("revamptest:url m ", url.toString())
                    GlideUtils.loadImagesWithGlideListener(
                        binding.img,
                        url,
                        object : RequestListener<Drawable> {
                            // On failure the image's maximum height is capped at the pixel value
                            // of getToPx(106) and the outer layout is still shown, so the ad area
                            // appears even without its image.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.img.maxHeight = StringUtils.getToPx(106).toInt()
                                binding.outerLayout.visibility = View.VISIBLE
                                // Returning false lets Glide carry on with its normal handling, so
                                // the target still receives any error drawable set on the request.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false after showing the layout lets Glide set the
                                // loaded drawable on the image as usual.
                                binding.outerLayout.visibility = View.VISIBLE
                                return false
                            }

                        }
                    )
                } else {
                    // No Glide request is made in this case, and outerLayout visibility is not
                    // touched.
                    binding.img.setImageResource(GlideUtils.getPlaceholder())
                }
                // Taps on the outer layout and on the image both go to viewModel.setAdListeners
                // with the same ad, each passing the context of its own view.
                binding.outerLayout.setOnClickListener {
                    viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)

                }
                binding.img.setOnClickListener {
                    viewModel.setAdListeners(binding.img.context, adItem, viewModel)

                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): BannerAdViewHolder {
                val binding = ItemBannerAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return BannerAdViewHolder(binding)
            }
        }
    }

    /**
     * Binds a native ad for the isMalayalam layout: an image through Glide, click handling and
     * HTML title and description. Only the image step is inside the try, so listeners and text are
     * still set if it throws.
     */
    class NativeAdViewHolder(var binding: ItemNativeAdBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(adItem: Advt?, viewModel: MainViewModel) {
            if (adItem != null) {

                // An exception from the image request is printed and swallowed, and binding goes
                // on with the click listeners.
                try {
                    if (!adItem.img.isNullOrEmpty()) {

                        val glideUrl = adItem.img
                        GlideUtils.loadImagesWithGlideListener(
                            binding.img,
                            adItem.img,
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Both Glide outcomes make the outer layout visible; neither
                                    // consumes the event, because each returns false.
                                    binding.outerLayout.visibility = View.VISIBLE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.outerLayout.visibility = View.VISIBLE
                                    return false
                                }

                            }
                        )
                    } else {
                        binding.img.setImageResource(GlideUtils.getPlaceholder())
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }


                // Both listeners pass outerLayout's context, including the one on the image.
                binding.outerLayout.setOnClickListener {
                    viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)
                }
                binding.img.setOnClickListener {
                    viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)
                }
                // Title and description are rendered through the htmlText extension on the two
                // text views.
                binding.tvTitle.htmlText(adItem.title)
                binding.tvDescription.htmlText(adItem.description)
            }
        }

        companion object {
            fun create(parent: ViewGroup): NativeAdViewHolder {
                val binding = ItemNativeAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return NativeAdViewHolder(binding)
            }
        }
    }

    /**
     * Binds a native ad for the English layout. Unlike the isMalayalam holder, the click listeners
     * are set inside the try, so an exception during image loading also skips listener setup; the
     * text is set in either case.
     */
    class EngNativeAdViewHolder(var binding: ItemNativeAdEnglishBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(adItem: Advt?, viewModel: MainViewModel) {
            if (adItem != null) {

                try {
                    if (!adItem.img.isNullOrEmpty()) {
                        GlideUtils.loadImagesWithGlideListener(
                            binding.img,
                            adItem.img,
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.outerLayout.visibility = View.VISIBLE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.outerLayout.visibility = View.VISIBLE
                                    return false
                                }

                            }
                        )
                    } else {
                        binding.img.setImageResource(GlideUtils.getPlaceholder())
                    }

                    // Reached only when the image step above completes without throwing.
                    binding.outerLayout.setOnClickListener {
                        viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)

                    }
                    binding.img.setOnClickListener {
                        viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)

                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // Text is set outside the try, so title and description are filled even when image
                // loading throws.
                binding.tvTitle.htmlText(adItem.title)
                binding.tvDescription.htmlText(adItem.description)
            }
        }

        companion object {
            fun create(parent: ViewGroup): EngNativeAdViewHolder {
                val binding = ItemNativeAdEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return EngNativeAdViewHolder(binding)
            }
        }
    }

    /**
     * Binds a native grid ad for the English layout. The image and listener steps share one try,
     * and the ad title goes into tvSlugName while the description goes into the view named title.
     */
    class EngNativeAdGridViewHolder(var binding: ItemNativeAdEnglishGridBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(adItem: Advt?, viewModel: MainViewModel) {
            if (adItem != null) {

                try {
                    if (!adItem.img.isNullOrEmpty()) {
                        GlideUtils.loadImagesWithGlideListener(
                            binding.img,
                            adItem.img,
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.outerLayout.visibility = View.VISIBLE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.outerLayout.visibility = View.VISIBLE
                                    return false
                                }

                            }
                        )
                    } else {

                        binding.img.setImageResource(GlideUtils.getPlaceholder())
                    }

                    binding.outerLayout.setOnClickListener {
                        viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)

                    }
                    binding.img.setOnClickListener {
                        viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)

                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // The field mapping is offset here: adItem.title fills tvSlugName and
                // adItem.description fills the title view.
                binding.tvSlugName.htmlText(adItem.title)
                binding.title.htmlText(adItem.description)

            }
        }

        companion object {
            fun create(parent: ViewGroup): EngNativeAdGridViewHolder {
                val binding = ItemNativeAdEnglishGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return EngNativeAdGridViewHolder(binding)
            }
        }
    }

    /**
     * Binds a native grid ad for the isMalayalam layout. The try covers only the image step, and
     * the title fills textTag while the description fills the title view.
     */
    class NativeAdGridViewHolder(var binding: ItemNativeAdGridBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(adItem: Advt?, viewModel: MainViewModel) {
            if (adItem != null) {

                try {

                    if (!adItem.img.isNullOrEmpty()) {

                        val glideUrl = adItem.img
                        GlideUtils.loadImagesWithGlideListener(
                            binding.img,
                            adItem.img,
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.outerLayout.visibility = View.VISIBLE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    binding.outerLayout.visibility = View.VISIBLE
                                    return false
                                }

                            }
                        )
                    } else {

                        binding.img.setImageResource(GlideUtils.getPlaceholder())
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }


                binding.outerLayout.setOnClickListener {
                    viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)

                }
                binding.img.setOnClickListener {
                    viewModel.setAdListeners(binding.outerLayout.context, adItem, viewModel)

                }
                // As in the English grid holder, the description is shown in the view named title.
                binding.textTag.htmlText(adItem.title)
                binding.title.htmlText(adItem.description)

            }
        }

        companion object {
            fun create(parent: ViewGroup): NativeAdGridViewHolder {
                val binding = ItemNativeAdGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return NativeAdGridViewHolder(binding)
            }
        }
    }

    /**
     * Hands a sponsored ad to AdUtils.getCustomAd together with the root view, a weakly held
     * context and the "home" tag, which decides how the ad is drawn. The viewModel parameter is
     * not used.
     */
    class SponsoredAdViewHolder(var binding: ItemCustomSponsoredAdBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(ad: Advt?, viewModel: MainViewModel) {

            // The weak reference is created even when ad is null, but it is only passed on inside
            // the let block.
            val weakContext = WeakReference(binding.root.context)

            // A null ad, or a null AdUtils instance, means nothing is bound.
            ad?.let {
                AdUtils.instance()
                    ?.getCustomAd(binding.root, weakContext, it, "home")
            }
        }

        companion object {
            fun create(parent: ViewGroup): SponsoredAdViewHolder {
                val binding = ItemCustomSponsoredAdBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return SponsoredAdViewHolder(binding)
            }
        }
    }

    /**
     * Binds a sponsored ad for the English layout through the same AdUtils.getCustomAd call and
     * "home" tag as the isMalayalam holder.
     */
    class SponsoredAdEnglishViewHolder(var binding: ItemCustomSponsoredAdEnglishBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(ad: Advt?, viewModel: MainViewModel) {

            // The weak context is built only when an ad is present, unlike SponsoredAdViewHolder,
            // which builds it first.
            if (ad != null) {
                val weakContext = WeakReference(binding.root.context)
                AdUtils.instance()
                    ?.getCustomAd(binding.root, weakContext, ad, "home")

            }
        }

        companion object {
            fun create(parent: ViewGroup): SponsoredAdEnglishViewHolder {
                val binding = ItemCustomSponsoredAdEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return SponsoredAdEnglishViewHolder(binding)
            }
        }
    }

    /**
     * Binds a sponsored grid ad for the isMalayalam grid layout through AdUtils.getCustomAd; the
     * layout passed in as root is the only difference from the list variant.
     */
    class SponsoredAdGridViewHolder(var binding: ItemCustomSponsoredAdGridBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(ad: Advt?, viewModel: MainViewModel) {

            if (ad != null) {
                val weakContext = WeakReference(binding.root.context)
                AdUtils.instance()
                    ?.getCustomAd(binding.root, weakContext, ad, "home")

            }
        }

        companion object {
            fun create(parent: ViewGroup): SponsoredAdGridViewHolder {
                val binding = ItemCustomSponsoredAdGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return SponsoredAdGridViewHolder(binding)
            }
        }
    }

    /**
     * Binds a sponsored grid ad for the English grid layout, using the same AdUtils call pattern
     * as the other sponsored holders.
     */
    class SponsoredAdGridEnglishViewHolder(var binding: ItemCustomSponsoredAdEnglishGridBinding) :
        BaseAdViewHolder(binding.root) {
        fun bind(ad: Advt?, viewModel: MainViewModel) {

            if (ad != null) {
                val weakContext = WeakReference(binding.root.context)
                AdUtils.instance()
                    ?.getCustomAd(binding.root, weakContext, ad, "home")

            }
        }


        companion object {
            fun create(parent: ViewGroup): SponsoredAdGridEnglishViewHolder {
                val binding = ItemCustomSponsoredAdEnglishGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
                return SponsoredAdGridEnglishViewHolder(binding)
            }
        }
    }

    /**
     * Writes the adIndicator that the feed holders' setAdLogic reads, based only on articleIndex;
     * pos does not affect the result. articleIndex 3 or 7 gives 5 (InMobi slot), 5 gives 6 (MREC
     * slot), and 1 or any other value gives 0 (no ad).
     */
    private fun setAdType(pos: Int, homeArticle: HomeFragment.UiModel.Article) {
        when (homeArticle.article.articleIndex) {
            1 -> {
                homeArticle.article.adIndicator = 0
            }
            // For example, an Article with articleIndex 7 ends up with adIndicator 5, so its
            // holder hands dynamicLayout to AdUtils.bindInmobi.
            3, 7 -> {
                homeArticle.article.adIndicator = 5

            }
            5 -> {
                homeArticle.article.adIndicator = 6
            }
            else -> {
                homeArticle.article.adIndicator = 0
            }
        }
    }

    /**
     * Sets a HomeArticle's adIndicator from its adapter position instead of an index field:
     * position 3 gives 5 and every other position gives 0.
     */
    private fun setHomeAdDisplay(pos: Int, homeArticle: HomeFragment.UiModel.HomeArticle) {
        when (pos) {
            3 -> {
                homeArticle.home_article.adIndicator = 5
            }
            else -> {
                homeArticle.home_article.adIndicator = 0
            }
        }
    }


    /**
     * Replaces the stored ad map; passing null clears it.
     */
    fun setAdvt(homeAd: LinkedTreeMap<String, Any>?) {
        this.homeAdvt = homeAd
    }


    companion object {
        /**
         * Tells ListAdapter how to match rows between old and new lists when a new list is
         * submitted.
         */
        private val UIMODEL_COMPARATOR = object : DiffUtil.ItemCallback<HomeFragment.UiModel>() {
            override fun areItemsTheSame(
                oldItem: HomeFragment.UiModel,
                newItem: HomeFragment.UiModel
            ): Boolean {

                // Returns true only when both items pass the HomeArticle check with equal titles,
                // or both pass the Article check with equal titles. Every other pairing counts as
                // a different item, so DiffUtil removes it and inserts it again instead of
                // updating it in place. Two articles with the same title are treated as the same
                // row.
                return (oldItem is HomeFragment.UiModel.HomeArticle
                        && newItem is HomeFragment.UiModel.HomeArticle
                        && oldItem.home_article.title == newItem.home_article.title)

                        || (oldItem is HomeFragment.UiModel.Article
                        && newItem is HomeFragment.UiModel.Article
                        && oldItem.article.title == newItem.article.title)

            }

            // Content equality uses the models' equals, so the result depends on how each UiModel
            // class defines equality.
            override fun areContentsTheSame(
                oldItem: HomeFragment.UiModel,
                newItem: HomeFragment.UiModel
            ): Boolean = oldItem == newItem
        }
    }


}
