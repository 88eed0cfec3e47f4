/*
 * Binds a paged feed of FeedUiModel entries to a RecyclerView, drawing each FeedItem as an article
 * card and every other entry as an empty footer. getItemViewType picks the card layout from the
 * app language and the position, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder first stamps an ad indicator onto the Article and then hands it to the holder's
 * bind. Cards that carry an indicator fill their dynamicLayout slot through showAdminAds or
 * AdUtils, looking ads up in the position-keyed adList that callers fill. setMainViewModel should
 * run before ads are shown, because ad clicks and web-ad dark mode both read that model.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.ItemFeedBinding
import com.online.androidJalratix.databinding.ItemFeedEnglishBinding
import com.online.androidJalratix.databinding.ItemFeedEnglishFirstBinding
import com.online.androidJalratix.databinding.ItemFeedFooterBinding
import com.online.androidJalratix.di.GlideApp
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.utils.FeedUtils
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.StringUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.data.model.advts.Advt
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * listener receives the tapped Article with the adapter position captured at bind time.
 * topicListener receives slugName and slugPath. channelName decides whether the MREC slot and the
 * premium label appear. Items are diffed by CommonTaskDiffCallback.
 */
class CommonFeedsAdapter(
     var listener: (Article,Int) -> Unit,
    val topicListener: ((String,String) -> Unit),
    val channelName: String
) : PagingDataAdapter<FeedFragment.FeedUiModel, CommonFeedsAdapter.BaseViewHolder>(CommonTaskDiffCallback()) {
    /**
     * Keys are adapter positions, not article ids. handleAdLogic and showAdminAds both look up
     * whichever ad is stored for the position being bound, so an entry stays with its position
     * even if paging shifts the items.
     */
    var adList = HashMap<Int,Advt>()
    var adpositions:List<Int> = ArrayList()
    /**
     * Stays null until setMainViewModel runs, and until then ad clicks do nothing.
     */
    private var mainViewModel: MainViewModel? = null

    companion object {
        /**
         * Declaring the view type for the view holder to be created
         */
        const val FEED_MAL = 0
        const val FEED_ENG_HEADER = 1
        const val FEED_ENG_ITEM = 2
        const val ADMIN_BANNER_AD = 3
        /**
         * Also the type for any entry that is not a FeedItem, including null placeholders; see
         * getItemViewType.
         */
        const val FOOTER = 4
    }

    /**
     * getItem returns null for a placeholder that has not loaded yet. In that case nothing is
     * bound and the holder keeps its previous content. Non-feed entries get a blank Article, which
     * the footer's bind ignores.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewType = getItem(position)
        val itemAdIndicator = handleAdLogic(position)
        viewType?.let {
        if(it is FeedFragment.FeedUiModel.FeedItem)
        {
            val feeds = it.feed
            // The indicator is written onto the Article held by the paging item itself. It is
            // recomputed on every bind, so it reflects the adList contents at that moment.
            feeds.adIndicator = itemAdIndicator
            holder.bind(feeds,position)
        }
        else
            holder.bind(Article(),position)
        }
    }



    /**
     * Clearing the Glide request stops an image still loading for the previous article from
     * landing in the reused view. Failures while clearing are ignored so that super.onViewRecycled
     * still runs.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        try {
            if (holder is EngViewHolder) {
                holder.binding.img?.let { GlideApp.with(it.context).clear(it) }
            } else if (holder is MalViewHolder) {
                holder.binding.img?.let { GlideApp.with(it.context).clear(it) }
            }
        } catch (ignored: java.lang.Exception) {
        }
        super.onViewRecycled(holder)
    }

    /**
     * Returns the slot code the holders branch on: 6 for the fixed slot at position 6, 5 for every
     * other nonzero multiple of AdUtils.AD_INMOBI_INTERVAL, and 0 otherwise. An adList entry then
     * overrides that code. For example, position 6 with no entry gives 6, but position 6 with a
     * "native" entry gives 2.
     */
    private fun handleAdLogic(position: Int): Int {
        var itemAdIndicater = 0

        val add = adList[position]

        // This check runs first, so position 6 yields 6 even if it is also a multiple of the
        // interval. Position 0 is excluded from the interval rule.
        if (position == 6)
            itemAdIndicater = 6
        else if (position != 0 && position % AdUtils.AD_INMOBI_INTERVAL == 0)
            itemAdIndicater = 5

        // An entry with an unrecognised addType resets the indicator to 0, which also drops the
        // slot 6 or interval slot at that position.
        if (add != null) {
            val addType = add.addType
            itemAdIndicater = when (addType) {
                "banner" -> 1
                "native" -> 2
                "web" -> 3
                "ads" -> 4
                else -> 0
            }
        }
        return itemAdIndicater
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The else branch covers FOOTER and any view type value not listed above.
        return when (viewType) {
            /**
             * For "FEED_MAL", we create an instance of [MalViewHolder] and return it.
             */
            FEED_MAL -> MalViewHolder(ItemFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            /**
             * For "FEED_ENG_HEADER", we create an instance of [EngFirstViewHolder] and return it.
             */
            FEED_ENG_HEADER -> EngFirstViewHolder(
                ItemFeedEnglishFirstBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            FEED_ENG_ITEM -> EngViewHolder(
                ItemFeedEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> FooterViewHolder(
                ItemFeedFooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * The following method decides the type of ViewHolder to display in the RecyclerView
     *
     * @param position
     * @return viewType : integer
     */
    override fun getItemViewType(position: Int): Int {
        // A null placeholder is not a FeedItem, so it is drawn as a footer.
        val peekItem = getItem(position)
        if(peekItem is FeedFragment.FeedUiModel.FeedItem) {
            return when {
                // The language check comes before the position check, so with lang "cy" even
                // position 0 uses the MalViewHolder layout. Otherwise only position 0 gets the
                // header layout.
                JalratixApp.instance.lang == "cy" -> FEED_MAL
                position == 0 -> FEED_ENG_HEADER
                else -> FEED_ENG_ITEM
            }
        }else{
            return  FOOTER
        }
    }

    /**
     * Renders the FEED_MAL card from the Article through data binding. Its image view is cleared
     * in onViewRecycled.
     */
    inner class MalViewHolder(var binding: ItemFeedBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(item: Article, position : Int ) {
            Logger.d("position"+position+" ,Adindicator:"+item.adIndicator)

            // The slot is reset first because the holder may be recycled from a row that showed an
            // ad. Each branch below then fills or hides it.
            binding.dynamicLayout.visible(false)
            // Indicators 1 to 4 only come from an adList entry, so showAdminAds finds the ad under
            // the same position.
            if (item.adIndicator == 1 || item.adIndicator == 2 || item.adIndicator == 3 || item.adIndicator == 4) {
                showAdminAds(item, position, binding.root, binding.dynamicLayout)
            } else if (item.adIndicator == 6 && channelName == "LatestNews") {
                AdUtils.instance()
                    ?.showMrecAd(binding.root, binding.dynamicLayout)
            } else if (item.adIndicator == 5) {

                // Unlike in EngViewHolder, the slot is not made visible here before AdUtils fills
                // it, so its visibility is left to bindDummyLayout.
                AdUtils.instance()
                    ?.bindDummyLayout(binding.root, binding.dynamicLayout)
            } else {
                binding.dynamicLayout.visible(false)
            }
            Logger.d("position "+position+" ,visibility "+binding.dynamicLayout.visibility+","+item.title)



            binding.article = item
            // Applies the new article immediately instead of on the next frame, so a recycled row
            // does not show the previous article's text.
            binding.executePendingBindings()
            // The premium label appears only for premium articles, and only outside the PREMIUM
            // channel, matched in any letter case.
            binding.textPremium.visible((!channelName.equals("PREMIUM", ignoreCase = true) && item.isPremium))
            // position is captured at bind time, so the listener gets the position from the last
            // bind, which may differ from the current one.
            binding.innerLayout.setOnClickListener {
                listener(item,position)
            }
        }

    }

    /**
     * A channel named exactly "top news" (case-sensitive) colours the slug by the article's
     * sectionColorName. Every other channel uses its own name, lowercased with Locale.ROOT so the
     * result does not depend on the device locale. A null channelName gives null.
     */
    private fun getSlugColor(item: Article): String? {
        return if (item.channelName.equals("top news", ignoreCase = false)) {
            item.sectionColorName
        } else {
            item.channelName?.lowercase(
                Locale.ROOT
            )
        }
    }

    /**
     * Renders FEED_ENG_ITEM cards: the ad slot first, then the image, the slug colour and the
     * click targets.
     */
    inner class EngViewHolder(var binding: ItemFeedEnglishBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: Article,position : Int) {
            binding.article = item
            // Tapping the slug opens its topic through topicListener rather than opening the
            // article.
            binding.tvSlugName.setOnClickListener {
                topicListener(item.slugName,item.slugPath)
            }

            if (item.adIndicator == 1 || item.adIndicator == 2 || item.adIndicator == 3 || item.adIndicator == 4) {
                    showAdminAds(item, position, binding.root, binding.dynamicLayout)
            } else if (item.adIndicator == 6 && channelName == "LatestNews") {
                AdUtils.instance()
                    ?.showMrecAd(binding.root, binding.dynamicLayout)
            } else if (item.adIndicator == 5) {
                // Only this branch makes the slot visible before AdUtils draws into it. The other
                // branches either leave visibility to showAdminAds or showMrecAd, or hide the
                // slot.
                binding.dynamicLayout.visible(true)
                AdUtils.instance()
                    ?.bindDummyLayout(binding.root, binding.dynamicLayout)
            } else {
                binding.dynamicLayout.visible(false)
            }

            // The image URL comes from GlideUtils.getEngImage, while the header card uses
            // getEngHImage.
            GlideUtils.loadImagesWithGlide(binding.img, GlideUtils.getEngImage(item)
            )
            // clipToOutline clips the image to its view's outline, such as a rounded background
            // shape.
            binding.img.clipToOutline = true

            // FeedUtils.color receives the name from getSlugColor, which may be null.
            FeedUtils.color(binding.cvSlugColor, getSlugColor(item))
            binding.executePendingBindings()

            binding.innerLayout.setOnClickListener {
                listener(item,position)
            }

        }

    }
    /**
     * Fills container with the ad stored at this position in adList, inflating a layout chosen by
     * addType. If the indicator is not 1 to 4, or no entry exists, adView stays null and the
     * container is hidden at the end. Both article holders call this with their dynamicLayout.
     */
    fun showAdminAds(item: Article, position: Int, itemView: View, container: LinearLayout) {
        Logger.d("adminad position:"+position)
        val inflater = LayoutInflater.from(itemView.context)
        var adView: View? = null
        val add = adList[position]
        if ((item.adIndicator == 1 || item.adIndicator == 2 || item.adIndicator == 3 || item.adIndicator == 4) && add != null) {
                val addType = add.addType
                when (addType) {
                    "banner" -> {
                        adView = inflater.inflate(R.layout.ad_in_news_item, container, false)
                        val image = adView.findViewById<ImageView>(R.id.adImage)
                        var imageUrl = ""

                        // Takes the first non-empty image of imgMedium, imgSmall and imgLarge, in
                        // that order. If all are null or empty, the placeholder is set and
                        // imageUrl stays empty.
                        if (add.imgMedium != null && add.imgMedium!!.isNotEmpty()) {
                            imageUrl = add.imgMedium!!
                        } else if (add.imgSmall != null && add.imgSmall!!.isNotEmpty()) {
                            imageUrl = add.imgSmall!!
                        } else if (add.imgLarge != null && add.imgLarge!!.isNotEmpty()) {
                            imageUrl = add.imgLarge!!
                        }else{
                            image.setImageResource(GlideUtils.getPlaceholder())
                        }
                        // Both callbacks return false, so Glide continues its normal handling. On
                        // failure the whole ad slot is hidden.
                        GlideUtils.loadImagesWithGlideListener(image, imageUrl, object : RequestListener<Drawable> {
                            // Hides the ad slot when the image can't be loaded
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
                        })
                        // The click does nothing until setMainViewModel has supplied a model. The
                        // ad and the model are then passed to setAdListeners.
                        container.setOnClickListener(View.OnClickListener {
                            if (mainViewModel != null) {
                                mainViewModel?.let { viewModel ->
                                    viewModel.setAdListeners(container.context,add,viewModel)
                                }
                            }
                        })
                    }
                    "native" -> {
                        // The layout depends on JalratixApp.isMalayalam, a check separate from the
                        // lang check used in getItemViewType.
                        if (JalratixApp.isMalayalam) {
                            adView = inflater.inflate(R.layout.item_native_ad, container, false)
                        } else {
                            adView =
                                inflater.inflate(R.layout.item_native_ad_english, container, false)
                        }
                        val image = adView.findViewById<ImageView>(R.id.img)
                        try {
                            // With no img, the placeholder is shown, and the title and description
                            // are still filled.
                            if (add.img != null && add.img!!.isNotEmpty()) {
                                add.img
                                GlideUtils.loadImagesWithGlideListener(
                                    image,
                                    add.img,
                                    object : RequestListener<Drawable> {
                                        // Hides the ad slot when the image can't be loaded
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
                            }else{
                                image.setImageResource(GlideUtils.getPlaceholder())
                            }

                            val title = adView.findViewById<TextView>(R.id.tv_title)
                            val description = adView.findViewById<TextView>(R.id.tv_description)

                            title.htmlText(add.title)
                            description.htmlText(add.description)

                        } catch (e: Exception) {
                            // An exception while filling the native ad is printed, and the partly
                            // filled view is still added to the container below.
                            e.printStackTrace()
                        }
                        container.setOnClickListener(View.OnClickListener {
                            if (mainViewModel != null) {
                                mainViewModel?.let { viewModel ->
                                    viewModel.setAdListeners(container.context,add,viewModel)
                                }
                            }
                        })
                    }
                    "ads" -> {
                        adView = inflater.inflate(R.layout.item_custom_sponsored_ad, container, false)
                        val outerLayout: ConstraintLayout = adView.findViewById(R.id.outer_layout)
                        // AdUtils receives the context through a WeakReference, together with the
                        // string "section".
                        val context = WeakReference(adView.context)
                        AdUtils.instance()?.getCustomAd(outerLayout, context, add, "section")
                    }
                    "web" -> {

                        adView = inflater.inflate(R.layout.web_ad_article, container, false)
                        val adArticleLayout: ConstraintLayout = adView.findViewById(R.id.outer_layout)
                        val adWebView: WebView = adView.findViewById(R.id.webView)

                        // The height is add.height converted by StringUtils.getToPx; for example,
                        // "250" gives getToPx(250). A value that does not parse as an Int falls
                        // back to getToPx(300), and a null height keeps the layout's own height.
                        val params = adArticleLayout.layoutParams
                        try {
                            if (add.height != null) {
                                params.height = StringUtils.getToPx(add.height!!.toInt()).toInt()
                            }
                        } catch (e: Exception) {
                            params.height = StringUtils.getToPx("300".toInt()).toInt()
                        }
                        // Setting a WebViewClient keeps page navigations inside this WebView
                        // instead of handing them to a browser.
                        val webClient = object : WebViewClient() {}
                        adWebView.webChromeClient = WebChromeClient()
                        adWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        adWebView.webViewClient = webClient

                        // Force dark is applied only when the WebView supports it: ON in night
                        // mode, AUTO otherwise.
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                            if (mainViewModel?.isNightModeEnabled()!!) {
                                WebSettingsCompat.setForceDark(adWebView.settings, WebSettingsCompat.FORCE_DARK_ON)
                            }else{
                                WebSettingsCompat.setForceDark(adWebView.settings, WebSettingsCompat.FORCE_DARK_AUTO)
                            }
                        }

                        adWebView?.let { it ->
                            it?.settings?.let {
                                it.javaScriptCanOpenWindowsAutomatically = true
                            }
                        }
                        // JavaScript is enabled and may open windows automatically, so scripts on
                        // the ad page can run inside this WebView.
                        adWebView?.settings?.javaScriptEnabled = true

                        var adUrl: String? = null
                        // url is used when isMalayalam is set, engUrl otherwise. A null URL leaves
                        // the WebView empty, but the slot is still shown.
                        adUrl = if (JalratixApp.isMalayalam) {
                            add.url
                        } else {
                            add.engUrl
                        }
                        adUrl?.let { it ->
                            adWebView.loadUrl(it)
                        }
                    }
                }

            if (adView != null) {
                // Old children are removed first because a recycled holder's container may still
                // hold the previous row's ad.
                container.removeAllViews()
                container.addView(adView)
                container.visible(true)
            } else {
                container.visible(false)
            }

        }
    }
    /**
     * Renders the FEED_ENG_HEADER card. Unlike the other cards it has no ad slot, and the whole
     * root view is the click target.
     */
    inner class EngFirstViewHolder(var binding: ItemFeedEnglishFirstBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(item:Article,position : Int) {
            binding.article = item
            GlideUtils.loadImagesWithGlide(binding.img, GlideUtils.getEngHImage(item)
            )
            binding.img.clipToOutline = true

            FeedUtils.color(binding.cvSlugColor, getSlugColor(item))
            binding.executePendingBindings()

            binding.tvSlugName.setOnClickListener {
                topicListener(item.slugName,item.slugPath)
            }

            binding.root.setOnClickListener {
                listener(item,position)
            }

        }
    }

    /**
     * Footer rows carry no data, so bind is left empty.
     */
    inner class FooterViewHolder(var binding: ItemFeedFooterBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(item:Article,position : Int) {

        }
    }

    /**
     * bind defaults to doing nothing, so each subclass overrides only what it draws.
     */
    abstract class BaseViewHolder(var itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        open fun bind(item:Article,position : Int) {}
    }

    /**
     * Call this before ads bind, because web ads read night mode from this model and ad clicks go
     * through it.
     */
    fun setMainViewModel(activityModel: MainViewModel) {
        mainViewModel = activityModel
    }

}
