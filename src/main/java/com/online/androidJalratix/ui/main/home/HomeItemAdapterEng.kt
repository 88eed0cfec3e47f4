/*
 * Binds a mixed list of HomeFragment.UiModel entries (home articles, feed articles and several
 * kinds of ad) to a RecyclerView through ListAdapter, which diffs each new list against the old
 * one. getItemViewType turns each subtype into a layout resource ID. onCreateViewHolder turns that
 * ID back into a holder, and onBindViewHolder casts the holder and binds it, so the three must
 * stay in step. Article clicks go to the HomeItemListener, while ad clicks and ad setup go through
 * MainViewModel and AdUtils. Feed articles get an adIndicator from setAdType just before binding.
 * That indicator decides whether the row adds a bindInmobi ad or the adapter-wide MREC AdView,
 * which is moved from row to row.
 */
package com.online.androidJalratix.ui.main.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import com.online.androidJalratix.databinding.ItemBannerAdEnglishBinding
import com.online.androidJalratix.databinding.ItemCustomSponsoredAdEnglishBinding
import com.online.androidJalratix.databinding.ItemCustomSponsoredAdEnglishGridBinding
import com.online.androidJalratix.databinding.ItemFeedEnglishBinding
import com.online.androidJalratix.databinding.ItemFeedHeaderEngBinding
import com.online.androidJalratix.databinding.ItemHomeEnglishBinding
import com.online.androidJalratix.databinding.ItemHomeGridEngBinding
import com.online.androidJalratix.databinding.ItemHomeHeaderEngBinding
import com.online.androidJalratix.databinding.ItemHomeHeaderEngSBinding
import com.online.androidJalratix.databinding.ItemNativeAdEnglishBinding
import com.online.androidJalratix.databinding.ItemNativeAdEnglishGridBinding
import com.online.androidJalratix.databinding.WebAdArticleEnglishBinding
import com.online.androidJalratix.listeners.HomeItemListener
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.ui.main.topics.TopicListingActivity
import com.online.androidJalratix.utils.FeedUtils
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.StringUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.data.model.advts.Advt
import com.online.commons.databinding.EmptyViewBinding
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible

import java.lang.ref.WeakReference
import java.net.URL
import java.util.Locale

/**
 * Besides the list, the adapter holds two pieces of state: the shared MREC AdView and the homeAdvt
 * map. listener receives article clicks. viewModel is handed to every ad holder for click
 * handling, and the web ad holder also reads night mode from it.
 */
class HomeItemAdapterEng(
    val listener: HomeItemListener,
    val viewModel: MainViewModel
) : ListAdapter<HomeFragment.UiModel, RecyclerView.ViewHolder>(
    UIMODEL_COMPARATOR
) {

    /**
     * A single AdView shared by every feed row that shows an MREC, set from outside through
     * setmAdView. An Android View can have only one parent, so showMrecAd detaches it from its
     * previous row before attaching it, and at most one row displays it at a time.
     */
    var adview: AdView? = null
    /**
     * Written only through setAdvt and null until that is called.
     */
    private var homeAdvt: LinkedTreeMap<String, Any>? = null

    /**
     * Replaces the shared AdView. If it is null, later showMrecAd calls do not load or attach any
     * ad.
     */
    fun setmAdView(madView: AdView?) {
        this.adview = madView
    }

    companion object {
        /**
         * Identity is decided only for the two article subtypes, by title: two HomeArticle entries
         * with the same home_article.title, or two Article entries with the same article.title,
         * count as the same item. Every other pair, including two ad entries, is treated as
         * different, so DiffUtil reports it as a removal plus an insertion rather than a change.
         */
        private val UIMODEL_COMPARATOR = object : DiffUtil.ItemCallback<HomeFragment.UiModel>() {
            override fun areItemsTheSame(
                oldItem: HomeFragment.UiModel,
                newItem: HomeFragment.UiModel
            ): Boolean =
                (oldItem is HomeFragment.UiModel.HomeArticle && newItem is HomeFragment.UiModel.HomeArticle && oldItem.home_article.title == newItem.home_article.title) || (oldItem is HomeFragment.UiModel.Article && newItem is HomeFragment.UiModel.Article && oldItem.article.title == newItem.article.title)

            // Reached only when areItemsTheSame is true. It compares with ==, so the result
            // follows the UiModel subtype's equals, and a false result rebinds the row in place.
            override fun areContentsTheSame(
                oldItem: HomeFragment.UiModel,
                newItem: HomeFragment.UiModel
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * The layout resource ID doubles as the view type, so onCreateViewHolder can switch on the
     * same constants. A subtype added here must map there to the holder that onBindViewHolder
     * casts to, or the cast throws ClassCastException. when takes the first matching branch, so
     * for example a HomeHSArticle entry always gets item_home_header_eng_s.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HomeFragment.UiModel.HomeHSArticle -> {
                R.layout.item_home_header_eng_s
            }

            is HomeFragment.UiModel.HomeHArticle -> {
                R.layout.item_home_header_eng
            }

            is HomeFragment.UiModel.HomeGridArticle -> {
                R.layout.item_home_grid_eng
            }

            is HomeFragment.UiModel.HomeArticle -> {
                R.layout.item_home_english
            }

            is HomeFragment.UiModel.Article -> {
                R.layout.item_feed_english
            }
            is HomeFragment.UiModel.HArticle -> {
                R.layout.item_feed_header_eng
            }

            is HomeFragment.UiModel.AdArticle -> {
                R.layout.item_banner_ad_english
            }

            is HomeFragment.UiModel.NativeAdArticle -> {
                R.layout.item_native_ad_english
            }
            is HomeFragment.UiModel.NativeGridAdArticle -> {
                R.layout.item_native_ad_english_grid
            }
            is HomeFragment.UiModel.WebAdArticle -> {
                R.layout.web_ad_article_english
            }

            is HomeFragment.UiModel.SponsoredAdArticle -> {
                R.layout.item_custom_sponsored_ad_english
            }
            is HomeFragment.UiModel.SponsoredGridAdArticle -> {
                R.layout.item_custom_sponsored_ad_english_grid
            }
            else -> {
                // Unlisted subtypes get item_empty. onCreateViewHolder does not name that ID, so
                // its else branch returns EmptyViewHolder.
                R.layout.item_empty
            }
        }
    }

    /**
     * Shared base for the article holders: slug colour lookup and opening TopicListingActivity for
     * a slug.
     */
    abstract class EnglishBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Lowercases with Locale.ROOT so the key passed to FeedUtils.color does not change with
         * the device language; for example "Sports" becomes "sports". A null channelName gives
         * null.
         */
        fun getSlugColor(item: HomeArticle): String? {
            return item.channelName?.lowercase(Locale.ROOT)
        }

        /**
         * Uses sectionColorName when the channel is "top news", compared ignoring case, and the
         * lowercased channelName otherwise.
         */
        private fun getSlugColor1(item: Article): String? {
            return if (item.channelName.equals("top news", false)) {
                item.sectionColorName
            } else {
                item.channelName?.lowercase(Locale.ROOT)
            }
        }

        /**
         * Opens the topic listing with slugName as the "title" extra and slugPath as the "url"
         * extra. A video item does nothing, which fits the holders hiding the slug label for
         * videos.
         */
        fun startTopics(item: HomeArticle, context: Context) {
            if (!item.isVideo) {
                val intent = Intent(context, TopicListingActivity::class.java)
                intent.putExtra("title", item.slugName)
                intent.putExtra("url", item.slugPath)
                intent.putExtra("is_from_webView", false)
                context.startActivity(intent)
            }
        }

        /**
         * Same extras as the HomeArticle overload, but with no video check, so every call starts
         * the activity.
         */
        fun startTopics(item: Article, context: Context) {
            val intent = Intent(context, TopicListingActivity::class.java)
            intent.putExtra("title", item.slugName)
            intent.putExtra("url", item.slugPath)
            intent.putExtra("is_from_webView", false)
            context.startActivity(intent)
        }
    }

    class EngHomeItemViewHolder(var binding: ItemHomeEnglishBinding) :
        EnglishBaseViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): EngHomeItemViewHolder {
                // Inflates with attachToRoot false, because RecyclerView attaches the row itself
                // and the view must not already have a parent.
                val binding = ItemHomeEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EngHomeItemViewHolder(
                    binding
                )
            }
        }


        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.article = item
            // executePendingBindings applies the data-binding expressions for the new article now
            // instead of on the next frame, so a recycled row does not briefly show the previous
            // article.
            binding.executePendingBindings()
            // Plain home rows use getEngImage; the header holders use getEngHImage.
            GlideUtils.loadImagesWithGlide(binding.img, GlideUtils.getEngImage(item))
            binding.img.clipToOutline = true
            // The colour chip and the slug label follow one rule: shown only for non-video items
            // with a non-empty slugName. An item with isVideo false and slugName "" hides both.
            binding.cvSlugColor.visible(!item.isVideo && !item.slugName.isNullOrEmpty())
            binding.tvSlugName.visible(!item.isVideo && !item.slugName.isNullOrEmpty())
            binding.tvSlugName.setOnClickListener {
                val context = binding.root.context
                startTopics(item, context)
            }
            val mContext = WeakReference(binding.root.context)
            // The colour key comes from getSlugColor, the lowercased channel name.
            FeedUtils.color(binding.cvSlugColor, getSlugColor(item))
            // position is the value passed at bind time and is handed unchanged to homeItemClick.
            binding.root.setOnClickListener {
                listener.homeItemClick(item, position)
            }
        }
    }


    /**
     * Header variant of the home row, with the same bind flow as EngHomeItemViewHolder except for
     * the image source and the label view's name.
     */
    class EngHomeHItemViewHolder(var binding: ItemHomeHeaderEngBinding) :
        EnglishBaseViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): EngHomeHItemViewHolder {
                val binding = ItemHomeHeaderEngBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EngHomeHItemViewHolder(
                    binding
                )
            }
        }

        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.article = item
            binding.executePendingBindings()
            // Header rows use getEngHImage rather than getEngImage.
            GlideUtils.loadImagesWithGlide(binding.img, GlideUtils.getEngHImage(item))
            binding.img.clipToOutline = true
            FeedUtils.color(binding.cvSlugColor, getSlugColor(item))
            binding.cvSlugColor.visible(!item.isVideo && !item.slugName.isNullOrEmpty())
            binding.textViewSlugName.visible(!item.isVideo && !item.slugName.isNullOrEmpty())
            binding.textViewSlugName.setOnClickListener {
                val context = binding.root.context
                startTopics(item, context)
            }
            binding.root.setOnClickListener {
                listener.homeItemClick(item, position)
            }
        }
    }

    /**
     * Second header variant. Its only difference from EngHomeHItemViewHolder is loading the image
     * through loadPlainImagesWithGlide.
     */
    class EngHomeHSItemViewHolder(var binding: ItemHomeHeaderEngSBinding) :
        EnglishBaseViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): EngHomeHSItemViewHolder {
                val binding = ItemHomeHeaderEngSBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EngHomeHSItemViewHolder(
                    binding
                )
            }
        }

        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.article = item
            binding.executePendingBindings()

            GlideUtils.loadPlainImagesWithGlide(binding.img, GlideUtils.getEngHImage(item))
            binding.img.clipToOutline = true

            binding.cvSlugColor.visible(!item.isVideo && !item.slugName.isNullOrEmpty())
            binding.textViewSlugName.visible(!item.isVideo && !item.slugName.isNullOrEmpty())

            binding.textViewSlugName.setOnClickListener {
                val context = binding.root.context
                startTopics(item, context)
            }

            FeedUtils.color(binding.cvSlugColor, getSlugColor(item))

            binding.root.setOnClickListener {
                listener.homeItemClick(item, position)
            }
        }
    }

    /**
     * Grid cell for home articles.
     */
    class EngHomeGItemViewHolder(var binding: ItemHomeGridEngBinding) :
        EnglishBaseViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): EngHomeGItemViewHolder {
                val binding = ItemHomeGridEngBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EngHomeGItemViewHolder(
                    binding
                )
            }
        }

        fun bind(item: HomeArticle, position: Int, listener: HomeItemListener) {
            binding.article = item
            // Grid cells use the plain loader with getEngImage.
            GlideUtils.loadPlainImagesWithGlide(binding.img, GlideUtils.getEngImage(item))
            binding.img.clipToOutline = true
            FeedUtils.color(binding.cvSlugColor, getSlugColor(item))
            // Here the pending bindings are applied after the image load and chip colour are
            // started, but still before the explicit visibility calls, so those calls come last.
            binding.executePendingBindings()
            binding.cvSlugColor.visible(!item.isVideo && !item.slugName.isNullOrEmpty())
            binding.tvSlugName.visible(!item.isVideo && !item.slugName.isNullOrEmpty())
            binding.tvSlugName.setOnClickListener {
                val context = binding.root.context
                startTopics(item, context)
            }
            binding.root.setOnClickListener {
                listener.homeItemClick(item, position)
            }
        }
    }


    /**
     * This is an inner class, unlike the other holders, because setAdLogic calls the adapter's
     * showMrecAd, which needs the adapter's shared adview.
     */
    inner class EngFeedItemViewHolder(var binding: ItemFeedEnglishBinding) :
        EnglishBaseViewHolder(binding.root) {

        /**
         * onBindViewHolder runs setAdType first, so item.adIndicator is already derived from
         * articleIndex when setAdLogic reads it.
         */
        fun bind(item: Article, position: Int, listener: HomeItemListener) {
            binding.article = item

            GlideUtils.loadImagesWithGlide(binding.img, GlideUtils.getEngImage(item))
            binding.img.clipToOutline = true
            // Colours the chip directly from sectionColorName, not through getSlugColor.
            FeedUtils.color(binding.cvSlugColor, item.sectionColorName)
            binding.executePendingBindings()

            setAdLogic(item, position)
            // Article clicks are attached to innerLayout, not to the root view.
            binding.innerLayout.setOnClickListener {
                listener.articleClick(item, position)
            }
            // Unlike the home rows, the slug label's visibility is not set here, and the Article
            // overload of startTopics has no video check.
            binding.tvSlugName.setOnClickListener {
                val context = binding.root.context
                startTopics(item, context)
            }
        }

        /**
         * Every branch first hides dynamicLayout, so a recycled row does not keep showing an ad
         * left from its previous item. In the code shown, only showMrecAd makes it visible again.
         */
        private fun setAdLogic(item: Article, position: Int) {
            val mContext = WeakReference(binding.root.context)
            // adIndicator 5 requests the bindInmobi ad, but only while AdUtils.showAd is true and
            // AdUtils.instance() is non-null. It passes the position, a weak reference to the
            // context and dynamicLayout as the target.
            if (item.adIndicator == 5) {
                binding.dynamicLayout.visible(false)
                Logger.e("homead:inmobi" + position)
                if (AdUtils.showAd) AdUtils.instance()
                    ?.bindInmobi(position, mContext, binding.dynamicLayout)
            } else if (item.adIndicator == 6) {
                // adIndicator 6 places the shared MREC into dynamicLayout through showMrecAd.
                binding.dynamicLayout.visible(false)
                showMrecAd(binding.root, binding.dynamicLayout)
            } else {
                // Any other indicator, including the 0 that setAdType assigns by default, leaves
                // the layout hidden without removing its child views.
                binding.dynamicLayout.visible(false)
            }
        }
    }

    /**
     * Wraps the shared adview in a freshly inflated item_mrec_bannerad_1 layout and puts that
     * wrapper into container, replacing whatever the container held. Nothing happens unless
     * canShowMrecAd() returns true; a null AdUtils instance counts as false.
     */
    fun showMrecAd(itemView: View, container: LinearLayout) {

        if (AdUtils.instance()?.canShowMrecAd() == true) {
            val inflater = LayoutInflater.from(itemView.context)
            val adView1 = inflater.inflate(R.layout.item_mrec_bannerad_1, container, false)
            val adviewLayout = adView1.findViewById<LinearLayout>(R.id.adView)
            val progressBar = adView1.findViewById<ProgressBar>(R.id.progressBar)

            // The shared AdView is only configured and requested once; later binds reuse the loaded ad
            if (adview?.adUnitId == null) {
                adview?.setAdSize(AdSize.MEDIUM_RECTANGLE)
                adview?.setAdUnitId(JalratixApp.instance.getString(R.string.ad_mob_mrec_ad))
                // The targeting keys are fixed except Content_Category and Language, which are
                // added only when AdUtils supplies non-null values. A null AdUtils instance leaves
                // both out.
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
                val language = AdUtils.instance?.getLang()
                language?.let {
                    builder.addCustomTargeting("Language", it)
                }


                val adRequest = builder.build()
                adview?.loadAd(adRequest)
            } else {
                // On later calls the ad was already requested, so the spinner is hidden at once
                // instead of waiting for onAdLoaded.
                progressBar.visible(false)
            }
            adviewLayout.removeAllViews()
            // addView on a view still attached to another parent throws IllegalStateException, so
            // the AdView is first detached from the row that last showed it. The earlier row's
            // wrapper is left without the ad.
            if (adview?.parent != null) {
                (adview?.parent as ViewGroup).removeView(adview)
            }
            if (adview != null) adviewLayout.addView(adview)
            // The listener is replaced on every call, so load callbacks act on this call's
            // progress bar and container, not on those of earlier rows.
            if (adview != null) loadMrecAd(adview, progressBar, container)
            // Old contents, such as a previous wrapper, are dropped before the new wrapper goes
            // in. visible(true) undoes the hide done in setAdLogic.
            container.removeAllViews()
            container.addView(adView1)
            container.visible(true)
        }
    }

    /**
     * Sets a listener that hides the spinner on both success and failure. On failure it also
     * empties the whole container, so a failed MREC leaves an empty area instead of a spinner.
     */
    private fun loadMrecAd(
        adView: AdView?,
        progressBar: ProgressBar,
        dynamicLayout: LinearLayout
    ) {
        Logger.d("mmad:admob-mrec-eng:loadMrecAd")
        adView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Logger.d("mmad:admob-mrec:onAdLoaded")
                progressBar.visible(false)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                progressBar.visible(false)
                Logger.d("mmad:admob-mrec:onAdFailedToLoad:${adError.message}")
                dynamicLayout.removeAllViews()
            }

            override fun onAdOpened() {
                super.onAdOpened()
            }
        }
    }


    /**
     * Header row for feed articles: the image comes from getEngHImage, the chip colour from
     * sectionColorName, root clicks go to articleClick, and the slug label uses the Article
     * overload of startTopics.
     */
    class EngHFeedItemViewHolder(var binding: ItemFeedHeaderEngBinding) :
        EnglishBaseViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): EngHFeedItemViewHolder {
                val binding = ItemFeedHeaderEngBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EngHFeedItemViewHolder(
                    binding
                )
            }
        }

        fun bind(item: Article, position: Int, listener: HomeItemListener) {
            binding.article = item
            GlideUtils.loadImagesWithGlide(binding.img, GlideUtils.getEngHImage(item))
            binding.img.clipToOutline = true

            FeedUtils.color(binding.cvSlugColor, item.sectionColorName)
            binding.executePendingBindings()

            binding.textViewSlugName.setOnClickListener {
                val context = binding.root.context
                startTopics(item, context)
            }
            binding.root.setOnClickListener {
                listener.articleClick(item, position)
            }
        }
    }

    /**
     * Native-style ad row bound from an Advt. All clicks go to MainViewModel.setAdListeners rather
     * than to the HomeItemListener.
     */
    class EngNativeAdViewHolder(var binding: ItemNativeAdEnglishBinding) :
        BaseAdViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): EngNativeAdViewHolder {
                val binding = ItemNativeAdEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EngNativeAdViewHolder(
                    binding
                )
            }
        }

        /**
         * A null adItem binds nothing, so a recycled row keeps the previous ad's content. The try
         * covers only image loading and click wiring, and title and description are set after it,
         * so they are still shown if that part throws.
         */
        fun bind(adItem: Advt?, viewModel: MainViewModel) {
            adItem?.let {
                try {
                    if (!adItem.img.isNullOrEmpty()) {
                        // outerLayout is made visible in both Glide callbacks, so the ad card
                        // appears whether the image loads or fails. Returning false lets Glide go
                        // on to set the image or error drawable on the target itself.
                        GlideUtils.loadImagesWithGlideListener(binding.img,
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
                            })
                    } else {
                        // With no image URL the placeholder is shown, and outerLayout's visibility
                        // is left as it was.
                        binding.img.setImageResource(GlideUtils.getPlaceholder())
                    }

                    // The card and the image both route to setAdListeners with the same ad,
                    // passing viewModel as both receiver and argument.
                    binding.outerLayout.setOnClickListener {
                        val context = binding.outerLayout.context
                        viewModel.setAdListeners(context, adItem, viewModel)
                    }
                    binding.img.setOnClickListener {
                        val context = binding.outerLayout.context
                        viewModel.setAdListeners(context, adItem, viewModel)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.tvTitle.htmlText(adItem.title)
                binding.tvDescription.htmlText(adItem.description)
            }

        }
    }

    /**
     * Grid form of EngNativeAdViewHolder, with the same image, visibility and click flow on its
     * own layout.
     */
    class EngNativeAdGridViewHolder(var binding: ItemNativeAdEnglishGridBinding) :
        BaseAdViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): EngNativeAdGridViewHolder {
                val binding = ItemNativeAdEnglishGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EngNativeAdGridViewHolder(
                    binding
                )
            }
        }

        fun bind(adItem: Advt?, viewModel: MainViewModel) {
            adItem?.let {
                try {
                    if (!adItem.img.isNullOrEmpty()) {
                        GlideUtils.loadImagesWithGlideListener(binding.img,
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
                            })
                    } else {
                        binding.img.setImageResource(GlideUtils.getPlaceholder())
                    }

                    binding.outerLayout.setOnClickListener {
                        val context = binding.outerLayout.context
                        viewModel.setAdListeners(context, adItem, viewModel)
                    }
                    binding.img.setOnClickListener {
                        val context = binding.outerLayout.context
                        viewModel.setAdListeners(context, adItem, viewModel)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // In this layout tvSlugName receives the ad title and title receives the
                // description.
                binding.tvSlugName.htmlText(adItem.title)
                binding.title.htmlText(adItem.description)
            }

        }
    }

    /**
     * Ad row that renders a URL from the Advt in a WebView.
     */
    class WebAdViewEnglishHolder(var binding: WebAdArticleEnglishBinding) :
        BaseAdViewHolder(binding.root) {
        @SuppressLint("SetJavaScriptEnabled")
        fun bind(ad: Advt?, viewModel: MainViewModel) {
            // This is the params object of outerLayout itself, and it is changed in place below.
            val layoutParams =
                binding.outerLayout.layoutParams
            // Every bind creates a fresh WebView on the application context, and it replaces
            // whatever the previous bind left in the container, which is destroyed.
            val webView = WebView(JalratixApp.Companion.get().getApplicationContext())
            // Old children are collected before removeAllViews so that, once detached, any WebView
            // among them can be destroyed to free its resources. Other children are only removed.
            val oldViews = (0 until binding.webView.childCount).map { binding.webView.getChildAt(it) }
            binding.webView.removeAllViews()
            oldViews.forEach { (it as? WebView)?.destroy() }
            binding.webView.addView(webView)
            // Read once per bind; it decides whether the dark-mode query parameter is appended
            // below.
            val nightModeEnabled: Boolean = viewModel.isNightModeEnabled()
            try {
                // A null ad or a null height leaves the height unchanged. Otherwise the value goes
                // through toInt and StringUtils.getToPx.
                val height = ad?.height
                height?.let { layoutParams.height = StringUtils.getToPx(it.toInt()).toInt() };
            } catch (e: Exception) {
                // Fallback height, used when reading or converting ad.height throws.
                layoutParams.height = StringUtils.getToPx(300).toInt();
            }

            // Social links open in their apps, everything else in the in-app browser
            val webclient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    Logger.e("url getting in web block:$url")
                    println("url>>>$url")
                    if (url != null && url.contains("whatsapp", true)) {

                        val Saved_Intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // The WebView was created with the application context, and Android
                        // requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                        // non-activity context.
                        Saved_Intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        view!!.context.startActivity(Saved_Intent)
                    } else if (url != null && url.contains("twitter", true)) {
                        val Saved_Intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        Saved_Intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        view!!.context.startActivity(Saved_Intent)
                    } else if (url != null && url.contains("facebook", true)) {
                        val Saved_Intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        Saved_Intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        view!!.context.startActivity(Saved_Intent)
                    } else if (url != null && view != null && view.context != null)
                        // Also needs a non-null view and context; without them the link is
                        // dropped.
                        NavigationUtils.openInApp(view.context, url)
                    return true
                }
            }
            webView.webChromeClient = WebChromeClient()

            // The hardware layer is set on the container view, not on the new WebView.
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.webViewClient = webclient
            // JavaScript is enabled on each new WebView, which is why bind carries
            // @SuppressLint("SetJavaScriptEnabled").
            webView.settings?.javaScriptCanOpenWindowsAutomatically = true

            webView.settings?.javaScriptEnabled = true
            var loadingUrl: String? = null
            // JalratixApp.isMalayalam selects ad.url; otherwise ad.engUrl is used. If the chosen
            // value is null, nothing is loaded.
            if (JalratixApp.Companion.isMalayalam) {
                loadingUrl = ad?.url
            } else {
                loadingUrl = ad?.engUrl
            }
            // Dark mode is requested by a query parameter, so ".../ad" becomes ".../ad?mode=dark"
            // and ".../ad?id=1" becomes ".../ad?id=1&mode=dark".
            if (nightModeEnabled && loadingUrl != null) {
                loadingUrl = loadingUrl + (if (loadingUrl.contains("?")) "&" else "?") + "mode=dark"
            }
            Logger.e("url loading $loadingUrl")
            // If neither URL is present, the new WebView stays blank but still fills the resized
            // container.
            if (loadingUrl != null)
                webView.loadUrl(loadingUrl)
        }

        companion object {
            fun create(parent: ViewGroup): WebAdViewEnglishHolder {
                val binding = WebAdArticleEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return WebAdViewEnglishHolder(
                    binding
                )
            }
        }
    }

    /**
     * Banner ad row. It picks the first available image size and shows outerLayout once Glide
     * finishes, whether the load succeeds or fails.
     */
    class EngBannerAdViewHolder(var binding: ItemBannerAdEnglishBinding) :
        BaseAdViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): EngBannerAdViewHolder {
                val binding = ItemBannerAdEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EngBannerAdViewHolder(
                    binding
                )
            }
        }

        fun bind(adItem: Advt?, viewModel: MainViewModel) {
            adItem?.let {

                // view1 is hidden for the viewTypes "gridHeader", "grid" and "single", and shown
                // for any other value, including null.
                if (it.viewType == "gridHeader" || it.viewType == "grid" || it.viewType == "single")
                    binding.view1.visible(false)
                else
                    binding.view1.visible(true)

                // Takes the first non-empty of imgMedium, imgSmall and imgLarge, otherwise an
                // empty string. For example, with imgMedium null and imgSmall "s.jpg", imgUrl is
                // "s.jpg".
                val imgUrl = if (!adItem.imgMedium.isNullOrEmpty())
                    adItem.imgMedium
                else if (!adItem.imgSmall.isNullOrEmpty())
                    adItem.imgSmall
                else if (!adItem.imgLarge.isNullOrEmpty())
                    adItem.imgLarge
                else ""

                if (!imgUrl.isNullOrEmpty()) {

                    // parsed as a URL; an invalid one is left to Glide's failure path
                    runCatching { URL(imgUrl) }
                    Log.e("revamptest:url m ", imgUrl)
                    GlideUtils.loadImagesWithGlideListener(binding.img,
                        imgUrl,
                        object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure the image height is capped at getToPx(106) before the
                                // card is shown.
                                binding.img.maxHeight = StringUtils.getToPx(106).toInt()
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
                        })
                } else {
                    // With no usable image URL the placeholder is shown, and outerLayout's
                    // visibility is left as it was.
                    binding.img.setImageResource(GlideUtils.getPlaceholder())
                }

                binding.outerLayout.setOnClickListener {
                    val context = binding.outerLayout.context
                    viewModel.setAdListeners(context, adItem, viewModel)
                }
                binding.img.setOnClickListener {
                    // The image click takes its context from the image view rather than from
                    // outerLayout.
                    val context = binding.img.context
                    viewModel.setAdListeners(context, adItem, viewModel)
                }
            }
        }
    }

    /**
     * Leaves all rendering to AdUtils.getCustomAd, passing the row root, a weak reference to its
     * context, the ad and the page tag "home".
     */
    class SponsoredAdEnglishViewHolder(var binding: ItemCustomSponsoredAdEnglishBinding) :
        BaseAdViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): SponsoredAdEnglishViewHolder {
                val binding = ItemCustomSponsoredAdEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SponsoredAdEnglishViewHolder(
                    binding
                )
            }
        }

        fun bind(ad: Advt?, viewModel: MainViewModel) {
            ad?.let { model ->
                val mContext = WeakReference(binding.root.context)
                // Nothing happens when ad is null or AdUtils.instance() returns null.
                AdUtils.instance()
                    ?.getCustomAd(binding.root, mContext, model, "home")
            }
        }
    }

    /**
     * Grid form of SponsoredAdEnglishViewHolder, making the same getCustomAd call on its own
     * layout.
     */
    class SponsoredAdGridEnglishViewHolder(var binding: ItemCustomSponsoredAdEnglishGridBinding) :
        BaseAdViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): SponsoredAdGridEnglishViewHolder {
                val binding = ItemCustomSponsoredAdEnglishGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SponsoredAdGridEnglishViewHolder(
                    binding
                )
            }
        }

        fun bind(ad: Advt?, viewModel: MainViewModel) {
            ad?.let { model ->
                val mContext = WeakReference(binding.root.context)
                AdUtils.instance()?.getCustomAd(
                    binding.root,
                    mContext,
                    model,
                    "home"
                )
            }
        }
    }

    /**
     * Holder for any view type that onCreateViewHolder does not recognise. onBindViewHolder's else
     * branch is empty, so its bind is never called from this adapter.
     */
    class EmptyViewHolder(var binding: EmptyViewBinding) :
        BaseAdViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): EmptyViewHolder {
                val binding = EmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EmptyViewHolder(
                    binding
                )
            }
        }



        fun bind(ad: Advt?) {

        }
    }

    /**
     * Common supertype for the ad holders and EmptyViewHolder; it adds nothing to
     * RecyclerView.ViewHolder.
     */
    abstract class BaseAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Switches on the layout IDs returned by getItemViewType. Any other ID, such as item_empty,
     * yields EmptyViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_home_english -> {
                EngHomeItemViewHolder.create(parent)
            }

            R.layout.item_home_header_eng -> {
                EngHomeHItemViewHolder.create(parent)
            }

            R.layout.item_home_header_eng_s -> {
                EngHomeHSItemViewHolder.create(parent)
            }

            R.layout.item_home_grid_eng -> {
                EngHomeGItemViewHolder.create(parent)
            }

            R.layout.item_feed_header_eng -> {
                EngHFeedItemViewHolder.create(parent)
            }
            R.layout.item_feed_english -> {
                // Built inline rather than through a create function, because
                // EngFeedItemViewHolder is an inner class and Kotlin does not allow a companion
                // object inside an inner class.
                val binding: ItemFeedEnglishBinding =
                    ItemFeedEnglishBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return EngFeedItemViewHolder(binding)

            }
            R.layout.web_ad_article_english -> {
                WebAdViewEnglishHolder.create(parent)
            }

            R.layout.item_banner_ad_english -> {
                EngBannerAdViewHolder.create(parent)
            }

            R.layout.item_native_ad_english -> {
                EngNativeAdViewHolder.create(parent)
            }

            R.layout.item_custom_sponsored_ad_english -> {
                SponsoredAdEnglishViewHolder.create(parent)
            }
            R.layout.item_native_ad_english_grid -> {
                EngNativeAdGridViewHolder.create(parent)
            }
            R.layout.item_custom_sponsored_ad_english_grid -> {
                SponsoredAdGridEnglishViewHolder.create(parent)
            }
            else -> {
                EmptyViewHolder.create(parent)
            }
        }

    }

    /**
     * Casts holder to the class that onCreateViewHolder made for the same item's view type.
     * Article holders receive listener and ad holders receive viewModel, and feed articles also
     * get their adIndicator assigned just before binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val homeItem = getItem(position)
        when (homeItem) {

            is HomeFragment.UiModel.HomeArticle -> {
                (holder as EngHomeItemViewHolder).bind(homeItem.home_article, position, listener)
            }

            is HomeFragment.UiModel.HomeHArticle -> {
                (holder as EngHomeHItemViewHolder).bind(homeItem.home_article, position, listener)
            }

            is HomeFragment.UiModel.HomeGridArticle -> {
                (holder as EngHomeGItemViewHolder).bind(homeItem.home_article, position, listener)
            }
            is HomeFragment.UiModel.HomeHSArticle -> {
                (holder as EngHomeHSItemViewHolder).bind(homeItem.home_article, position, listener)
            }
            is HomeFragment.UiModel.Article -> {
                // Must run before bind, which reads adIndicator in setAdLogic. It changes the
                // Article object itself, so anything else holding that object sees the new value.
                setAdType(position, homeItem)
                (holder as EngFeedItemViewHolder).bind(homeItem.article, position, listener)
            }
            is HomeFragment.UiModel.HArticle -> {
                (holder as EngHFeedItemViewHolder).bind(homeItem.article, position, listener)
            }
            is HomeFragment.UiModel.AdArticle -> {
                (holder as EngBannerAdViewHolder).bind(homeItem.ad, viewModel)
            }
            is HomeFragment.UiModel.NativeAdArticle -> {
                (holder as EngNativeAdViewHolder).bind(homeItem.ad, viewModel)
            }
            is HomeFragment.UiModel.NativeGridAdArticle -> {
                (holder as EngNativeAdGridViewHolder).bind(homeItem.ad, viewModel)
            }
            is HomeFragment.UiModel.SponsoredAdArticle -> {
                (holder as SponsoredAdEnglishViewHolder).bind(homeItem.ad, viewModel)
            }
            is HomeFragment.UiModel.SponsoredGridAdArticle -> {
                (holder as SponsoredAdGridEnglishViewHolder).bind(homeItem.ad, viewModel)
            }
            is HomeFragment.UiModel.WebAdArticle -> {
                (holder as WebAdViewEnglishHolder).bind(homeItem.ad, viewModel)
            }
            else -> {}
        }
    }

    // adIndicator 5 shows an InMobi ad below the article, 6 an MREC banner
    private fun setAdType(position: Int, it: HomeFragment.UiModel.Article) {
        // Keyed by articleIndex, not by adapter position. Index 3 or 7 gives 5, index 5 gives 6,
        // and every other index, including 1, resets to 0, so a rebind always overwrites any
        // earlier indicator.
        when (it.article.articleIndex) {
            1 -> {
                it.article.adIndicator = 0
            }
            3, 7 -> {
                it.article.adIndicator = 5
            }
            5 -> {
                it.article.adIndicator = 6
            }
            else -> {
                it.article.adIndicator = 0
            }
        }
    }

    /**
     * Position-based variant for home articles: position 3 sets adIndicator to 5, and any other
     * position sets 0.
     */
    private fun setHomeAdDisplay(position: Int, it: HomeFragment.UiModel.HomeArticle) {
        when (position) {
            3 -> {
                it.home_article.adIndicator = 5
            }
            else -> {
                it.home_article.adIndicator = 0
            }
        }

    }

    /**
     * Replaces homeAdvt; passing null clears it.
     */
    fun setAdvt(advt: LinkedTreeMap<String, Any>?) {
        homeAdvt = advt
    }

}
