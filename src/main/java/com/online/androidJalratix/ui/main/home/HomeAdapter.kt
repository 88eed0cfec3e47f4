/*
 * Renders the home screen as a vertical list of rows: home sections, channel feeds, a
 * breaking-news pager, a subscription card and a footer. Each row item picks its layout from its
 * type and from JalratixApp.isMalayalam. Each section row builds its own nested item adapter. Ad
 * placeholders are spliced into that nested list using global "pseudo positions", which run across
 * all sections bound so far. The companion maps positionMap, adCountMap and
 * JalratixApp.get().adMapPos carry those counts between sections, so the ad ranges for a row
 * depend on which rows were bound before it. A companion lastClickTime debounces article taps
 * across every feed in every instance.
 */
package com.online.androidJalratix.ui.main.home

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.data.models.home.HomeArticle
import com.online.androidJalratix.data.models.home.HomeRespItem
import com.online.androidJalratix.databinding.ItemFooterBinding
import com.online.androidJalratix.databinding.ItemHomeSectionBinding
import com.online.androidJalratix.databinding.ItemHomeSectionEnglishBinding
import com.online.androidJalratix.databinding.ItemSubscriptionBinding
import com.online.androidJalratix.databinding.LayoutBreakingNewsBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.listeners.HomeAdapterListener
import com.online.androidJalratix.listeners.HomeItemListener
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.main.home.HomeFragment.HSUiModel
import com.online.androidJalratix.ui.main.home.HomeFragment.UiModel
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.data.model.advts.Advt
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible

import java.lang.ref.WeakReference

/**
 * Outer adapter for the home list. The listener goes to section and breaking holders for see-all
 * and item events. viewModel supplies filteredChannel, homeMap (ad units keyed by numeric pseudo
 * position) and the shared viewPool. homeModel is handed to addDummyArticles for feed rows.
 */
class HomeAdapter(
    val listener: HomeAdapterListener,
    val viewModel: MainViewModel,
    val homeModel: HomeViewModel
) :
    ListAdapter<HSUiModel, RecyclerView.ViewHolder>(UIMODEL_COMPARATOR) {
    /**
     * Read only by BreakingNewsViewHolder to build a BreakingAdapter with this fragment and its
     * lifecycle. While null, breakingAdapter keeps whatever value it held before.
     */
    var context: Fragment? = null
    var handler: Handler? = null
    /**
     * Handed to every section bind and from there to each nested item adapter through setmAdView.
     */
    var adview: AdView?=null
    var breakingAdapter: BreakingAdapter?=null
    /**
     * Holds the binding of the most recently created breaking-news holder and is replaced each
     * time one is inflated.
     */
    var breakingNewsBinding: LayoutBreakingNewsBinding?=null
    /**
     * Maps a feed's articles.name to the Malayalam feed adapter built for it. Rebinding the same
     * name overwrites the earlier entry, so each name keeps only its latest adapter.
     */
    var HashListAdapter: HashMap<String, HomeItemAdapterMal>? = HashMap()
    /**
     * English counterpart of HashListAdapter, filled by EngSectionViewHolder's feed bind.
     */
    var HashListAdapterEng: HashMap<String, HomeItemAdapterEng>? = HashMap()
    companion object {
        // Lives in the companion, so one timestamp is shared by the click listeners of every feed
        // row in every HomeAdapter instance.
        var lastClickTime: Long = 0
        // Written on every getItemViewType call, recording the row kind last seen at each adapter
        // position.
        val tMap = HashMap<Int, HomeTypes>()
        // Outer row position mapped to the item count of that row's nested list.
        // getPseudoPositionStart sums these entries for earlier rows, and the linked map keeps
        // them in first-bind order.
        var positionMap= linkedMapOf<Int,Int>()

        // Outer row position mapped to the number of ad placeholders inserted into that feed row
        // by addDummyArticles.
        val adCountMap= linkedMapOf<Int,Int>()
        // Per-feed cap on article count, looked up by exact articles.name in getItemCount. The
        // lookup is case-sensitive, which is why "PREMIUM" and "Premium" are both listed. A name
        // missing here gives a count of 0.
        val feedMap = mapOf(
            "Tag Results" to 3,
            "LatestNews" to 9,
            "Top news" to 100,
            "PREMIUM" to 3,
            "Premium" to 3,
            "Recommendations" to 100,
        )
        // Row identity for DiffUtil. Home items match on key, feeds on their feed object, breaking
        // rows on b_item, and any two footers match each other. Rows of different kinds never
        // match.
        private val UIMODEL_COMPARATOR = object : DiffUtil.ItemCallback<HSUiModel>() {
            override fun areItemsTheSame(oldItem: HSUiModel, newItem: HSUiModel) =
                oldItem is HSUiModel.HomeItem && newItem is HSUiModel.HomeItem && oldItem.item.key == newItem.item.key
                        || oldItem is HSUiModel.FeedItem && newItem is HSUiModel.FeedItem && oldItem.feed == newItem.feed
                        || oldItem is HSUiModel.BreakingItem && newItem is HSUiModel.BreakingItem && oldItem.b_item == newItem.b_item
                        || oldItem is HSUiModel.FooterItem && newItem is HSUiModel.FooterItem

            // Contents are compared with ==, so data-class equality of the wrapped models decides
            // whether a row is rebound.
            override fun areContentsTheSame(oldItem: HSUiModel, newItem: HSUiModel) =
                oldItem == newItem
        }
    }



    /**
     * The view type is a layout resource id, so onCreateViewHolder can branch on it directly. Home
     * and feed rows share one section layout, chosen by language.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is HSUiModel.HomeItem -> {
                tMap[position] = HomeTypes.HOME_ITEM
                if(JalratixApp.isMalayalam)
                    R.layout.item_home_section
                else
                    R.layout.item_home_section_english
            }
            is HSUiModel.FeedItem -> {
                tMap[position] = HomeTypes.FEED_ITEM
                if(JalratixApp.isMalayalam)
                    R.layout.item_home_section
                else
                    R.layout.item_home_section_english
            }
            is HSUiModel.BreakingItem -> {
                tMap[position] = HomeTypes.BREAKING_ITEM
                R.layout.layout_breaking_news

            }
            is HSUiModel.SubscribeItem -> {
                tMap[position] = HomeTypes.SUBSCRIBE_ITEM
                R.layout.item_subscription
            }
            else -> {
                tMap[position] = HomeTypes.FOOTER_ITEM
                Logger.d("position " + position, "footer")
                R.layout.item_footer
            }
           }
    }
    /**
     * Holders read adview while binding, so a view set here reaches only rows bound after the
     * call.
     */
    fun setmAdView(madView: AdView?)
    {this.adview=madView

    }
    /**
     * Branches on the layout id returned by getItemViewType. The English section layout has no
     * explicit case and is handled by the else branch.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.item_home_section -> {
                val binding =
                    ItemHomeSectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return MalSectionViewHolder(
                    binding
                )
            }
            // The binding is also stored in breakingNewsBinding before the holder is built, which
            // is why the non-null assertion holds here.
            R.layout.layout_breaking_news -> {
                breakingNewsBinding =
                    LayoutBreakingNewsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return BreakingNewsViewHolder(
                    breakingNewsBinding!!
                )
            }
            R.layout.item_footer -> {
                val binding =
                    ItemFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return FooterViewHolder(binding)
            }
            R.layout.item_subscription-> {
                val binding =
                    ItemSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SubscribeViewHolder(binding)
            }
            else -> {

                val binding =
                    ItemHomeSectionEnglishBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return EngSectionViewHolder(
                    binding
                )
            }
        }
    }

    /**
     * Home and feed rows are cast to the holder that matches the current language. The cast relies
     * on JalratixApp.isMalayalam having the same value as when getItemViewType chose the layout
     * for this holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            when (it) {
                is HSUiModel.HomeItem -> {
                    if(JalratixApp.isMalayalam)
                        (holder as MalSectionViewHolder).bind(it.item, viewModel, listener,position,adview)
                    else
                        (holder as EngSectionViewHolder).bind(it.item, viewModel, listener,position,adview)
                }
                is HSUiModel.FeedItem -> {
                    if(JalratixApp.isMalayalam)
                        (holder as MalSectionViewHolder).bind(it.feed, viewModel, listener,position,adview)
                    else
                        (holder as EngSectionViewHolder).bind(it.feed, viewModel, listener,position,adview)
                }
                is HSUiModel.BreakingItem -> {
                    (holder as BreakingNewsViewHolder).bind(it.b_item, listener)
                }
                is HSUiModel.FooterItem -> {
                        (holder as FooterViewHolder).bind(it.item)
                }
                is HSUiModel.SubscribeItem -> {
                    (holder as SubscribeViewHolder).bind(it.item)
                }
            }
        }
    }

    /**
     * Shared base of the two section holders. Its helpers build the nested item adapters, insert
     * ad placeholders by pseudo position and pick the nested layout manager. They read and write
     * the companion maps, so their results depend on earlier binds.
     */
    abstract class BaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bind(
            item: HomeRespItem,
            viewModel: MainViewModel,
            listener: HomeAdapterListener,
            position: Int,
            mrecAdView: AdView?
        )

        abstract fun bind(
            item: ChannelFeedResponseItem,
            viewModel: MainViewModel,
            listener: HomeAdapterListener,
            position: Int,
            mrecAdView: AdView?
        )
        /**
         * Shows see-all when any filtered channel's name or title equals item, ignoring case, and
         * returns that flag. Both the title and the see-all view get click listeners whatever the
         * flag is.
         */
        fun setSeeAllVisibility(
            viewModel: MainViewModel,

            item: String,
            listener: HomeAdapterListener,
            seeAll: AppCompatTextView,
            title: TextView
        ): Boolean {
            // Captured by both click listeners and passed back to getChannelPosition as its
            // fallback. A click with no match therefore reuses the index found by an earlier
            // click, which starts at -1.
            var channelPosition = -1
            Logger.v("channel name getting ${item}")
            val visibility = viewModel.filteredChannel.any {
                if (it.name.equals(
                        item,
                        true
                    ) || it.title.equals(item, true)
                ) {
                    return@any true
                } else return@any false
            }
            seeAll.visible(visibility)

            Logger.v("channel name getting " + item + " and visibility is " + visibility)
            // Tapping the title opens the same channel as see-all, even while see-all is hidden.
            title.setOnClickListener {
                // Names and titles are matched here. With no match the index stays -1, which
                // onSeeAllClick ignores.
                channelPosition = getChannelPosition(
                    viewModel, item,
                    channelPosition
                )
                Logger.d("click happening for ttile")
                viewModel.onSeeAllClick(channelPosition)


            }
            seeAll.setOnClickListener {
                channelPosition = getChannelPosition(
                    viewModel, item,
                    channelPosition
                )
                Logger.d("click happening for see all $channelPosition")

                viewModel.onSeeAllClick(channelPosition)

            }
            Logger.d("view all visibility of " + item + " is " + visibility)
            // The English holder stores this result into item.hasMappedChannel. The Malayalam
            // holder ignores it.
            return visibility
        }

        /**
         * Returns the index of the last channel whose name or title equals item, ignoring case, or position
         * when none matches.
         */
        private fun getChannelPosition(
            viewModel: MainViewModel,
            item: String,
            position: Int
        ): Int {
            var channelIndex = position
            viewModel.filteredChannel.forEachIndexed { index, channel ->
                if (channel.name.equals(item, true) || channel.title.equals(item, true)) {
                    channelIndex = index
                }
            }
            return channelIndex
        }
        /**
         * Wraps one home section's list, which already contains the ad placeholders from
         * addDummyArticlesHome, into a Malayalam item adapter. Each row becomes a UiModel picked
         * by section viewType and row index. The article rows themselves are mutated: video flag,
         * mapped-channel flag and channel name are written onto them.
         */
        fun getHomeItemAdapter(
            item: HomeRespItem,
            mutableList: MutableList<HomeArticle>,
            viewModel: MainViewModel,
            position: Int,
            adpositions: MutableList<Int>,
            mrecAdView: AdView?
            ): HomeItemAdapterMal {
        val itemAdapter = HomeItemAdapterMal(HomeItemAdapterListener(item, this, viewModel), viewModel)
            itemAdapter.setmAdView(mrecAdView)
                // Records the list size after ad placeholders were inserted.
                // getPseudoPositionStart prefers adMapPos, which holds the pre-ad row count for
                // this position.
                positionMap.set(position,mutableList.size)
                // mapIndexed runs over the merged list, so index counts ad placeholders too. Index
                // 0 is never a placeholder, because every insertion index computed in
                // addDummyArticlesHome is at least 1.
                val homeItems = mutableList.mapIndexed { index, rowItem ->
                    Logger.d(item.key + " is display type is " + item.viewType)
                    // Every row of a section whose key contains "video", ignoring case, is flagged
                    // as video.
                    if (item.key.contains("video", true)) {
                        rowItem.isVideo = true
                    }
                    rowItem.hasMappedChannel = item.hasMappedChannel
                    rowItem.channelName = item.key
                    // The placeholder's adIndex is the homeMap key. If the unit is missing from
                    // the map, the row becomes an empty "ad" article instead.
                    if (rowItem.isAd) {

                        var adV: Advt? = null
                        if( viewModel.homeMap?.get(rowItem.adIndex) !=null) {
                            adV = viewModel.homeMap?.get(rowItem.adIndex)
                        }

                        // The ad unit takes the section's viewType, so the same unit shown in a
                        // grid section gets the grid variant.
                        adV?.viewType = item.viewType
                        if (adV != null) {
                            // "ads" gives a sponsored card, "web" a web ad, "banner" a banner, and
                            // any other addType a native ad. Sponsored and native cards switch to
                            // their grid variant for gridHeader, grid or single sections.
                            when (adV.addType) {
                                "ads" -> {
                                    when (adV.viewType) {
                                        "gridHeader", "grid", "single" -> {
                                            UiModel.SponsoredGridAdArticle(adV)
                                        }
                                        else -> {
                                            UiModel.SponsoredAdArticle(adV)
                                        }
                                    }

                                }
                                "web" -> {
                                    UiModel.WebAdArticle(adV)
                                }
                                "banner" -> {
                                    UiModel.AdArticle(adV)
                                }

                                else -> {
                                    when (adV.viewType) {
                                        "gridHeader", "grid", "single" -> {
                                            UiModel.NativeGridAdArticle(adV)
                                        }
                                        else -> {
                                            UiModel.NativeAdArticle(adV)
                                        }
                                    }
                                }
                            }
                        } else
                            UiModel.EmptyArticle("ad") //placeholder

                    }
                    else {
                        // Branch order matters. An exact "grid" section makes every row a grid
                        // cell, index 0 included. Otherwise index 0 becomes the header-style row
                        // for gridHeader, grid (any case) or single, or the "H" row for
                        // listHeader. Later gridHeader rows are grid cells and all other rows are
                        // plain articles.
                        when {
                            item.viewType == "grid" -> {
                                UiModel.HomeGridArticle(rowItem)
                            }
                            // Reached for index 0 only when viewType is not exactly "grid". For
                            // example "Grid" or "single" at index 0 yields HomeHSArticle.
                            index == 0 && (item.viewType.equals("gridHeader", true)||item.viewType.equals("grid", true)||item.viewType.equals("single", true)) -> {
                                UiModel.HomeHSArticle(rowItem)
                            }
                            index==0 && item.viewType.equals("listHeader", true) ->{
                                UiModel.HomeHArticle(rowItem)
                            }
                            item.viewType.equals("gridHeader", true) -> {
                                UiModel.HomeGridArticle(rowItem)
                            }
                            else -> {
                                UiModel.HomeArticle(rowItem)
                            }
                        }
                    }
                }
            // The list is submitted before the adapter is returned and attached, so the nested
            // RecyclerView receives a populated adapter.
            itemAdapter.submitList(homeItems)
            return itemAdapter
        }
        /**
         * Same mapping as getHomeItemAdapter, producing an English item adapter with
         * HomeItemAdapterEngListener.
         */
        fun getHomeItemAdapterEng(
            item: HomeRespItem,
            mutableList: MutableList<HomeArticle>,
            viewModel: MainViewModel,
            position: Int,
            adpositions: MutableList<Int>,
            mrecAdView: AdView?
            ): HomeItemAdapterEng {
        val itemAdapter = HomeItemAdapterEng(HomeItemAdapterEngListener(item, this, viewModel), viewModel)
            itemAdapter.setmAdView(mrecAdView)
                positionMap.set(position,mutableList.size)
                val homeItems = mutableList.mapIndexed { index, rowItem ->
                    Logger.d(item.key + " is display type is " + item.viewType)
                    if (item.key.contains("video", true)) {
                        rowItem.isVideo = true
                    }
                    rowItem.hasMappedChannel = item.hasMappedChannel
                    rowItem.channelName = item.key
                    if (rowItem.isAd) {

                        var adV: Advt? = null
                        if( viewModel.homeMap?.get(rowItem.adIndex) !=null) {
                            adV = viewModel.homeMap?.get(rowItem.adIndex)
                        }

                        adV?.viewType = item.viewType
                        if (adV != null) {
                            when (adV.addType) {
                                "ads" -> {
                                    when (adV.viewType) {
                                        "gridHeader", "grid", "single" -> {
                                            UiModel.SponsoredGridAdArticle(adV)
                                        }
                                        else -> {
                                            UiModel.SponsoredAdArticle(adV)
                                        }
                                    }

                                }
                                "web" -> {
                                    UiModel.WebAdArticle(adV)
                                }
                                "banner" -> {
                                    UiModel.AdArticle(adV)
                                }

                                else -> {
                                    when (adV.viewType) {
                                        "gridHeader", "grid", "single" -> {
                                            UiModel.NativeGridAdArticle(adV)
                                        }
                                        else -> {
                                            UiModel.NativeAdArticle(adV)
                                        }
                                    }
                                }
                            }
                        } else
                            UiModel.EmptyArticle("ad") //placeholder

                    }
                    else {
                        when {
                            item.viewType == "grid" -> {
                                UiModel.HomeGridArticle(rowItem)
                            }
                            index == 0 && (item.viewType.equals("gridHeader", true)||item.viewType.equals("grid", true)||item.viewType.equals("single", true)) -> {
                                UiModel.HomeHSArticle(rowItem)
                            }
                            index==0 && item.viewType.equals("listHeader", true) ->{
                                UiModel.HomeHArticle(rowItem)
                            }
                            item.viewType.equals("gridHeader", true) -> {
                                UiModel.HomeGridArticle(rowItem)
                            }
                            else -> {
                                UiModel.HomeArticle(rowItem)
                            }
                        }
                    }
                }
            itemAdapter.submitList(homeItems)
            return itemAdapter
        }

        /**
         * Builds the Malayalam adapter for a channel feed row. It takes the capped article list,
         * numbers it, inserts ad placeholders and maps rows to UiModels with a header at index 0.
         * Article taps open DetailPagerActivity with extras that depend on the feed and the
         * language.
         */
        fun getFeedItemAdapter(
            item: ChannelFeedResponseItem,
            viewModel: MainViewModel,
            homeModel: HomeViewModel,
            context: Context,
            position: Int,
            mrecAdView: AdView?
        ): HomeItemAdapterMal {
            val itemAdapter = HomeItemAdapterMal(

                object : HomeItemListener {
                    override fun articleClick(article: Article, index: Int) {
                        // Taps within 1000 ms of the previous tap are ignored. For example, taps
                        // at 0, 800 and 1600 ms open only the first, because lastClickTime is
                        // refreshed even when a tap is ignored.
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            // In Malayalam the detail list is rebuilt with getFeedArticles, the
                            // same source the row shows. articleIndex values were assigned on that
                            // list, so "pos" indexes into it.
                            DataHolder.setArticleList(if(JalratixApp.isMalayalam)getFeedArticles(item) else item.article)
                            val intent = Intent(context, DetailPagerActivity::class.java)
                            intent.putExtra("fromHome", true)
                            // Recommendation taps are reported through FirebaseDataAnalytics.
                            // Their extras carry hasMappedChannel=false plus the page type and
                            // user group from viewModel.frRecommendInfo, which may be null.
                            if (article.channelName.equals("Recommendations",true)) {
                                FirebaseDataAnalytics.trackFirebaseClicks(
                                    FirebaseAnalytics.getInstance(context),
                                    article,
                                    viewModel
                                )
                                intent.putExtra("hasMappedChannel", false)
                                intent.putExtra(
                                    "fr_page_type",
                                    viewModel.frRecommendInfo?.pageType
                                )
                                intent.putExtra(
                                    "fr_user_group",
                                    viewModel.frRecommendInfo?.user_group
                                )
                            } else {
                                // Other feeds report the click only when articleType equals
                                // "froomle", ignoring case.
                                if (article.articleType != null) {

                                    if (article.articleType.equals("froomle", true)) {
                                        FirebaseDataAnalytics.trackFirebaseClicks(
                                            FirebaseAnalytics.getInstance(context),
                                            article,
                                            viewModel
                                        )
                                    }
                                }
                                // Outside the recommendations branch, hasMappedChannel follows the
                                // language flag.
                                intent.putExtra(
                                    "hasMappedChannel",
                                    JalratixApp.isMalayalam
                                )
                            }

                            // Malayalam passes the article's own channel name as the section.
                            // Otherwise the fixed section "top news" is sent.
                            if(JalratixApp.isMalayalam)
                                intent.putExtra("section", article.channelName)
                            else
                                intent.putExtra("section","top news")
                            Logger.e("froomleposition getting " + index + ",pos:" + index)
                            // articleIndex was set before ad placeholders were inserted, so ads in
                            // the visible list do not shift the position passed to the detail
                            // screen.
                            intent.putExtra("pos", article.articleIndex)
                            context.startActivity(intent)
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    // Home-item taps are not handled for feed rows.
                    override fun homeItemClick(article: HomeArticle, position: Int) {
                        val articleList=ArrayList<Article>()

                    }


                }, viewModel)

            itemAdapter.setmAdView(mrecAdView)
            Logger.e(
                "mm_feed item:" + item.articles.name + " article count:" + item.article?.size + " section_count:" + item.sections?.size
            )
            // Copied into a mutable list so that addDummyArticles can splice placeholders into it.
            val filteredList = getFeedArticles(item).toMutableList()
            // Numbers articles before ad insertion, fixing each article's index into the list
            // handed to DataHolder.
            filteredList.forEachIndexed { index, article -> article.articleIndex = index }
            // Feed rows record the pre-ad size here, while home sections record the post-ad size.
            positionMap.set(position,filteredList.size)

            // Inserts placeholders into filteredList in place and returns how many were added.
            val adcount=addDummyArticles(homeModel,viewModel.homeMap,filteredList,position)

            adCountMap.set(position,adcount)
            Logger.d("addebug total list size with ad" + getItemCount(item,adcount))
            // Unlike home sections, feed rows have no grid variants: index 0 is the header
            // article, ad rows map by addType, and the rest are plain articles.
            val feedItems = filteredList.mapIndexed { index, rowItem ->
                rowItem.channelName = item.articles.name
                when {
                    // Checked before isAd, but index 0 is never a placeholder, since
                    // addDummyArticles inserts at offset 1 or later.
                    index == 0 -> {
                        UiModel.HArticle(rowItem)
                    }
                    rowItem.isAd -> {
                        val adV = viewModel.homeMap?.get(rowItem.adIndex)
                        if (adV != null) {
                            when (adV.addType) {
                                "ads" -> {
                                    UiModel.SponsoredAdArticle(
                                        adV
                                    )
                                }
                                "web" -> {
                                    UiModel.WebAdArticle(adV)
                                }
                                "banner" -> {
                                    UiModel.AdArticle(adV)
                                }

                                else -> {
                                    UiModel.NativeAdArticle(
                                        adV
                                    )
                                }
                            }
                        } else
                            UiModel.EmptyArticle("ad") //placeholder


                    }
                    else -> {
                        UiModel.Article(rowItem)
                    }
                }
            }
            itemAdapter.submitList(feedItems)
            return itemAdapter
        }

        /**
         * Chooses the articles a feed row shows. A non-empty article list is capped by
         * getItemCount. Otherwise a section's articles are used. Anything else yields an empty
         * list.
         */
        private fun getFeedArticles(item: ChannelFeedResponseItem): List<Article> {
            // A feed whose name is not a key in feedMap gets a count of 0, so take returns an
            // empty list even when articles exist.
            val articleList=if (item.article.isNotEmpty()) {
                 item.article.take(getItemCount(item,0))
            }
            else if (item.sections.isNotEmpty()) {
                try {
                    // a "news plus" section without subsections is preferred, otherwise the first section
                    var sectionItem=0
                    item.sections.forEachIndexed { index, section ->
                        if(section.sectionname.equals("news plus",true))
                        {
                            if(section.subsections==false)
                                sectionItem=index
                        }
                    }
                    // sectionItem is still 0 when no qualifying "news plus" section was found or
                    // when it is at index 0. Section 0 is then dropped if its subsections flag is
                    // true, or if the flag is false and it has no articles. A null flag keeps
                    // section 0.
                    if(sectionItem==0) {
                        val subsections = item.sections[0].subsections
                        if (subsections != null && (subsections || item.sections[0].article.isEmpty()))
                            sectionItem = -1
                    }
                    if (sectionItem!=-1)
                    item.sections[sectionItem].article
                    else{
                        emptyList()
                    }
                } catch (e: java.lang.Exception) {
                   emptyList()
                }
            }
           else{
               emptyList()
            }
            return articleList
        }

        /**
         * English counterpart of getFeedItemAdapter. It always takes item.article capped by
         * getItemCount and never falls back to sections.
         */
        fun getFeedItemAdapterEng(
            item: ChannelFeedResponseItem,
            viewModel: MainViewModel,
            homeModel: HomeViewModel,
            context: Context,
            position: Int,
            mrecAdView: AdView?
        ): HomeItemAdapterEng {
            val itemAdapter = HomeItemAdapterEng(
                object : HomeItemListener {
                    override fun articleClick(article: Article, index: Int) {
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            // The full article list goes to DataHolder. The row shows a prefix of
                            // it, so articleIndex still matches positions in that list.
                            DataHolder.setArticleList(item.article)
                            val intent = Intent(context, DetailPagerActivity::class.java)
                            intent.putExtra("fromHome",true)
                            if (article.channelName.equals("Recommendations",true)) {
                                FirebaseDataAnalytics.trackFirebaseClicks(
                                    FirebaseAnalytics.getInstance(context),
                                    article,viewModel)
                                intent.putExtra("hasMappedChannel", false)
                                intent.putExtra("fr_page_type", viewModel.frRecommendInfo?.pageType)
                                intent.putExtra("fr_user_group", viewModel.frRecommendInfo?.user_group)
                            } else {
                                if (article.articleType != null) {
                                    if (article.articleType.equals("froomle", true)) {
                                        FirebaseDataAnalytics.trackFirebaseClicks(
                                            FirebaseAnalytics.getInstance(context),
                                            article, viewModel)
                                    }
                                }
                                // Outside the recommendations branch, the English feed always
                                // sends hasMappedChannel=true.
                                intent.putExtra("hasMappedChannel",true)
                            }
                            // The section extra is the feed's own name, whatever the language.
                            intent.putExtra("section",item.articles.name)
                            Logger.e("froomleposition getting $index")
                            intent.putExtra("pos", article.articleIndex)
                            context.startActivity(intent)
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    override fun homeItemClick(article: HomeArticle, position: Int) {

                    }
                }, viewModel)

            itemAdapter.setmAdView(mrecAdView)
            // A feed whose name is missing from feedMap shows no articles.
            val filteredList = item.article.take(getItemCount(item,0)).toMutableList()
            filteredList.forEachIndexed { index, article -> article.articleIndex = index }
            positionMap.set(position,filteredList.size)

            val adcount=addDummyArticles(homeModel,viewModel.homeMap,filteredList,position)
            adCountMap.set(position,adcount)
            Logger.d("addebug total list size with ad" + getItemCount(item,adcount))
            val feedItems = filteredList.mapIndexed { index, rowItem ->
                rowItem.channelName = item.articles.name
                when {
                    index == 0 -> {
                        UiModel.HArticle(rowItem)
                    }
                    rowItem.isAd -> {
                        val adV = viewModel.homeMap?.get(rowItem.adIndex)
                        if (adV != null) {
                            when (adV.addType) {
                                "ads" -> {
                                    UiModel.SponsoredAdArticle(
                                        adV
                                    )
                                }
                                "web" -> {
                                    UiModel.WebAdArticle(adV)
                                }
                                "banner" -> {
                                    UiModel.AdArticle(adV)
                                }

                                else -> {
                                    UiModel.NativeAdArticle(
                                        adV
                                    )
                                }
                            }
                        } else
                            UiModel.EmptyArticle("ad") //placeholder


                    }
                    else -> {
                        UiModel.Article(rowItem)
                    }
                }
            }
            itemAdapter.submitList(feedItems)
            return itemAdapter
        }
        /**
         * Splices ad placeholders into a feed's article list. A unit is placed when its numeric
         * key falls inside this row's pseudo range (start, start + size]. Each inserted unit is
         * flagged as shown. Returns the number inserted, or the count reached so far if an
         * exception stops the loop.
         */
        private fun addDummyArticles(homeModel: HomeViewModel, advList: HashMap<String, Advt>?, aList: MutableList<Article>, position: Int): Int
        {
            var articleCount=0
            try {
                // Publishes this row's pre-ad size, which getPseudoPositionStart uses for this
                // position when later rows compute their ranges.
                JalratixApp.get().adMapPos.put(position,aList.size)
                var psuedoPosStart=getPseudoPositionStart(position)
                // For example, start 10 with 5 articles gives the range 11 to 15.
                val psuedoPosEnd=psuedoPosStart+aList.size
                Logger.d("addebug   psuedoPosStart:"+psuedoPosStart+"  pseudoPosEnd:"+psuedoPosEnd+" ")
                //add article based on pseudo ad position

                advList?.let {
                    for (item in it) {
                        // A key that is not an integer throws NumberFormatException. The catch
                        // below then ends the loop, keeping any insertions already made.
                        val adIndex = item.key.toInt()
                        val adUnit = item.value
                        Logger.d("admin ad loop articleList.size" + aList.size + ",Integer.parseInt(key):")
                        // With start 10 and end 15, keys 11 through 15 qualify, while 10 and 16
                        // belong to neighbouring rows.
                        if (adIndex>=(psuedoPosStart+1)&&adIndex<=(psuedoPosEnd)) {
                            Logger.d("addebug", "adding " + adIndex + " ad")
                            // The insertion index adds the number of placeholders inserted so far.
                            // For example, keys "12" then "14" with start 10 land at 2 and then 5.
                            // This lines up when keys arrive in ascending order in the map's
                            // iteration order.
                            aList.add(
                                adIndex-psuedoPosStart+articleCount, Article(
                                    isAd = true,
                                    adIndex = item.key
                                )
                            )


                            articleCount++
                            adUnit.isAdshown = true
                        }
                    }
                }
            }catch (ex:java.lang.Exception)
            {
                // An out-of-range insert index or a bad key is logged and swallowed. The caller
                // still receives the count reached so far.
                ex.printStackTrace()
                Logger.d("admin ad", "exception"+ex.message)

            }
            return articleCount
        }
        /**
         * Home-section version of addDummyArticles. The pseudo range is measured in visual rows,
         * not items, so grid layouts consume fewer pseudo positions. Returns the list indices
         * where placeholders were inserted, which getLayoutManager uses to make ads span the full
         * width.
         */
        fun addDummyArticlesHome(advList: LinkedHashMap<String, Advt>?, aList: MutableList<HomeArticle>, position: Int, displayType:String):MutableList<Int>
        {

            var articleCount=0
            var addPosList= mutableListOf<Int>()
            try {

                // For example, a grid of 5 items counts as 3 rows and a gridHeader of 5 items
                // counts as 3 rows (header plus two pairs).
                val pseudosize=getRowCount(displayType,aList)
                // Stores the row count, not the item count, so later sections offset their pseudo
                // start by visual rows.
                JalratixApp.get().adMapPos.put(position,pseudosize)
                var psuedoPosStart=getPseudoPositionStart(position)

          val psuedoPosEnd=psuedoPosStart+pseudosize


                Logger.d("addebug   psuedoPosStart:"+psuedoPosStart+"  pseudoPosEnd:"+psuedoPosEnd+" ")
                //add article based on pseudo ad position

                advList?.let {
                    for (item in it) {
                        val adIndex = item.key.toInt()
                        val adUnit = item.value
                        if (adIndex>=(psuedoPosStart+1)&&adIndex<=(psuedoPosEnd)) {
                            // Converts the pseudo offset into an item index within the grid or
                            // list before adding the count of earlier insertions.
                            val listPosition=getListItemPosition(adIndex,psuedoPosStart, displayType, aList)
                            Logger.d("addebug   adding at position:"+(listPosition+articleCount))
                           aList.add(
                                 listPosition+articleCount, HomeArticle(
                                    isAd = true,
                                    adIndex = item.key
                                )
                            )

                            // The recorded index is taken after earlier insertions, so it matches
                            // the ad's final position in aList once the loop ends.
                            addPosList.add(listPosition+articleCount)
                            articleCount++
                            adUnit.isAdshown = true
                        }
                    }
                }
            }catch (ex:java.lang.Exception)
            {
                ex.printStackTrace()
                Logger.d("admin ad", "exception"+ex.message)

            }
            return addPosList
        }

        /**
         * Maps a pseudo offset (1 or more) to an item index. Grids have two items per row, so
         * offset r maps to index 2r. For example offset 2 gives 4, and with only 3 items it is
         * pulled back to 3. For gridHeader the single header row precedes the pairs, so offset 1
         * gives 1 and offset 2 gives 3. Other layouts use the offset as is.
         */
        private fun getListItemPosition(adPosition: Int, psuedoPosStart: Int, displayType: String,aList: MutableList<HomeArticle>): Int {
            var listPosition=adPosition-psuedoPosStart
            if(displayType=="grid")
            {
                listPosition=listPosition*2
                if(listPosition>aList.size)
                    listPosition-=1
            }
            else if(displayType=="gridHeader" && listPosition!=0)
            {
                listPosition=listPosition*2-1
            }
           return listPosition
        }

        /**
         * Sums the row counts of every earlier row recorded in positionMap, so each section's ads
         * start where the previous sections ended. Position 0 is never counted. Rows not yet bound
         * have no entry, so the result depends on bind order.
         */
        private fun getPseudoPositionStart(position: Int): Int {
            var psuedoPosStart=0
            positionMap.forEach { (key, value) ->
                if(key!=0) {
                    if(key<position) {
                        // Prefers the count in adMapPos, which is pre-ad rows for home sections
                        // and pre-ad size for feeds, and falls back to positionMap. For example,
                        // entries for positions 1 and 2 with counts 3 and 4 give start 7 for
                        // position 3.
                        val rowCount = JalratixApp.get().adMapPos.get(key) ?: positionMap.getValue(key)
                        psuedoPosStart+=rowCount

                    }
                }
            }
            return psuedoPosStart
        }
        /**
         * Visual row count for a section. A grid holds two items per row, rounded up, so 5 items
         * give 3 rows. gridHeader adds one header row to n/2, so 5 gives 3 and 4 gives 3. Any
         * other type counts one row per item.
         */
        private fun getRowCount(displayType: String,aList: MutableList<HomeArticle>): Int
        {
            if(displayType=="grid")
            {
                if(aList.size%2==0)
                return (aList.size/2)
                else
                  return ((aList.size/2)+1)
            }
            else if(displayType=="gridHeader")
            {
                return ((aList.size/2)+1)
            }
            else
                return (aList.size)

        }

        /**
         * Returns the feed's article count capped by feedMap plus adcount. For example,
         * "LatestNews" with 20 articles and 2 ads gives 9+2=11. A name missing from feedMap, or a
         * feed with no articles, returns 0 even when adcount is positive.
         */
        fun getItemCount(item: ChannelFeedResponseItem,adcount:Int): Int {
            var articleCount = 0
            if (feedMap.containsKey(item.articles.name)) {
                articleCount = item.article.size
                val maxArticleCount: Int = feedMap[item.articles.name] ?: 0
                Logger.d("articleCount $articleCount  maxCount $maxArticleCount")
                if (articleCount > maxArticleCount)
                    articleCount=maxArticleCount
            }
            Logger.d("${item.articles.name} item count: $articleCount")
            return if (articleCount != 0) articleCount + adcount else 0

        }
        /**
         * Two-column grids for grid types and a vertical linear manager otherwise. adpositions
         * holds the indices from addDummyArticlesHome, so the span lookup must see the same merged
         * list the adapter receives.
         */
        fun getLayoutManager(item:HomeRespItem,adpositions: MutableList<Int>):RecyclerView.LayoutManager
        {
            return when(item.viewType)
            {
                "gridHeader", "gridheader"-> {
                    val layoutManager: GridLayoutManager =
                        GridLayoutManager(itemView.context, 2)

                    layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // In gridHeader the header at index 0 and every ad take both columns,
                            // and articles take one.
                            return if (position == 0 || adpositions.contains(position)) 2 else 1
                        }
                    })
                    layoutManager
                }
                "grid"-> {

                    val layoutManager: GridLayoutManager =
                        GridLayoutManager(itemView.context, 2)
                    layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // In plain grids only ad rows span both columns.
                            return if (adpositions.contains(position)) 2 else 1
                        }
                    })
                    layoutManager
                }
                else->
                    WrapContentLinearLayoutManager(
                        itemView.context,
                        RecyclerView.VERTICAL,
                        false
                    )

            }
        }

    }
    /**
     * Section row for the Malayalam layout. Home items keep their server viewType, while feed rows
     * always use a vertical list.
     */
    inner class MalSectionViewHolder(var binding: ItemHomeSectionBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(
            item: HomeRespItem,
            viewModel: MainViewModel,
            listener: HomeAdapterListener,
            position: Int,
            mrecAdView: AdView?
        ) {
            // Keys are trimmed and rendered as HTML in the title.
            binding.title.htmlText(item.key.trim().toString())
            var articleList = item.list.toMutableList()
            Logger.d("addebug: ${item.key}")
            // Inserts placeholders into articleList in place. It must run before getLayoutManager
            // and getHomeItemAdapter, which both rely on the merged list and the returned ad
            // indices.
            val mutableList = addDummyArticlesHome(viewModel.homeMap, articleList,position,item.viewType)
            binding.list.layoutManager= getLayoutManager(item, mutableList)
            val home_item_adapter = getHomeItemAdapter(item, articleList, viewModel, position,mutableList,mrecAdView)
            binding.list.setHasFixedSize(true)
            // The pool comes from viewModel, so nested lists across all section rows share
            // recycled item views.
            binding.list.setRecycledViewPool(viewModel.viewPool)
            binding.list.adapter = home_item_adapter
            // Visibility is judged on the original list without placeholders, so a section with no
            // articles stays hidden even if ads were inserted into it.
            binding.outerLayout.visible(item.list.isNotEmpty())
            Logger.d("1homeposition:" + position + ",itemcount:" + itemCount + item.key)
            if (item.key.contains("video", true)) {
                //make see all visible
                setSeeAllVisibility(
                    viewModel,  "videos",listener,binding.seeAll,binding.title)
                Logger.d("homeposition:" + position + ",itemcount:" + itemCount + item.key)
                // The top-sections strip shows only when at least two outer rows follow this one.
                // For example, with 10 rows, position 7 shows it and position 8 hides it.
                if (position + 2 < itemCount)
                    binding.topSections.visibility = View.VISIBLE
                else
                    binding.topSections.visibility = View.GONE
                binding.dynamicLayout.visible(false)
            } else {
                //make see all visible
                setSeeAllVisibility(
                    viewModel,  item.key,listener,binding.seeAll,binding.title)
                binding.topSections.visibility = View.GONE

            }

        }

        /**
         * Feed row for the Malayalam layout. The row is hidden only when there are neither
         * articles nor sections, matching getFeedArticles' sources.
         */
        override fun bind(
            item: ChannelFeedResponseItem,
            viewModel: MainViewModel,
            listener: HomeAdapterListener,
            position: Int,
            mrecAdView: AdView?
        ) {
            if (item.article.isEmpty() && item.sections.isEmpty()) {
                binding.outerLayout.visibility = View.GONE
            } else {
                binding.outerLayout.visibility = View.VISIBLE
            }
            // See-all is matched by the feed's name, and the title text comes from articles.title.
            // A null name leaves see-all and the title click unwired.
            item.articles.name?.let { setSeeAllVisibility(viewModel, it,listener,binding.seeAll,binding.title) }
            binding.title.htmlText(item.articles.title)
            binding.topSections.visibility = View.GONE
            binding.list.setRecycledViewPool(viewModel.viewPool)
            binding.list.layoutManager =  WrapContentLinearLayoutManager(
                binding.root.context,
                RecyclerView.VERTICAL,
                false
            )
            Logger.d("addebug: ${item.articles.title}")
            val feed_item_adapter = getFeedItemAdapter(item, viewModel,homeModel,binding.root.context,position,mrecAdView)
            // Registers the new adapter under the feed name, replacing any earlier one for that
            // name.
            item.articles.name?.let { HashListAdapter?.put(it, feed_item_adapter) }
            binding.list.setHasFixedSize(true)
            binding.list.adapter = feed_item_adapter
            val activityReference: WeakReference<Context> = WeakReference(binding.root.context)
            // The name is compared ignoring case here, while the English holder requires exact
            // "PREMIUM". The context is passed through a WeakReference.
            if(item.articles.name.equals("PREMIUM",true) &&AdUtils.showAd) {
                AdUtils.instance()?.bindInmobi(0, activityReference, binding.dynamicLayout)
            }

        }

    }
    /**
     * Pager row for breaking news. Because holders are rebound, each bind removes the callback,
     * pending reset and tab mediator left by the previous bind before installing new ones.
     */
    inner class BreakingNewsViewHolder(val binding: LayoutBreakingNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so that the next bind can unregister it and avoid stacking callbacks on the same
         * pager.
         */
        private var pageCallback: ViewPager2.OnPageChangeCallback? = null
        private var tabMediator: TabLayoutMediator? = null
        /**
         * One Runnable instance, so removeCallbacks can cancel a pending reset before a new one is
         * posted.
         */
        private val resetToFirst = Runnable { binding.breakingViewPager.setCurrentItem(0, true) }
        fun bind(
            item: ChannelFeedResponseItem,
            listener: HomeAdapterListener
        ) {
            if (item.article.isEmpty()) {
                binding.breakingStoriesContainer.visibility = View.GONE
            } else {
                binding.breakingStoriesContainer.visibility = View.VISIBLE
            }
            binding.latestNewsTitle.text=item.articles.title
            // A new pager adapter is built only while the fragment context is set. Otherwise the
            // pager gets whatever breakingAdapter held before.
            context?.let { breakingAdapter = BreakingAdapter(item.article, it, listener, it.lifecycle) }
            binding.breakingViewPager.adapter = breakingAdapter

            handler = Handler(Looper.getMainLooper())
            // Unregistering and cancelling before registering prevents duplicate callbacks and
            // stray resets across rebinds.
            pageCallback?.let { binding.breakingViewPager.unregisterOnPageChangeCallback(it) }
            binding.breakingViewPager.removeCallbacks(resetToFirst)
            val callback = object:ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    val pageCount = binding.breakingViewPager.adapter?.itemCount ?: 0
                    // The container background follows the page: first, last or middle artwork
                    // when there are at least two pages. With one page it is left unchanged.
                    if(pageCount>1)
                    { if (position == pageCount - 1)
                            binding.breakingStoriesContainer.setBackgroundResource(R.drawable.ic_breaking_last)
                        else if (position == 0)
                            binding.breakingStoriesContainer.setBackgroundResource(R.drawable.ic_breaking_first)
                        else
                            binding.breakingStoriesContainer.setBackgroundResource(R.drawable.ic_breaking_middle)
                    }
                    super.onPageSelected(position)
                }
                override fun onPageScrollStateChanged(state: Int) {
                    // Each time scrolling settles, a return to the first page is scheduled 6000 ms
                    // later, replacing any reset already pending.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        binding.breakingViewPager.removeCallbacks(resetToFirst)
                        binding.breakingViewPager.postDelayed(resetToFirst, 6000)
                    }
                    else if (state == ViewPager2.SCROLL_STATE_DRAGGING||state == ViewPager2.SCROLL_STATE_SETTLING) {
                        if(itemCount>1) {
                            binding.breakingViewPager.setCurrentItem(
                                binding.breakingViewPager.currentItem,
                                false
                            )
                            // While the user drags or the pager settles, the parent is told not to
                            // intercept touches, so the horizontal swipe is not taken over by the
                            // vertical home list.
                            binding.breakingViewPager.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    super.onPageScrollStateChanged(state)
                }
            }
            pageCallback = callback
            binding.breakingViewPager.registerOnPageChangeCallback(callback)


            // Detaching the old mediator before building a new one keeps one mediator linking the
            // indicator to the pager.
            tabMediator?.detach()
            // The tab configuration block is empty, so the indicator shows one blank tab per page.
            tabMediator = TabLayoutMediator(
                binding.breakingIndicator,
                binding.breakingViewPager
            ) { tab, position ->

            }
            tabMediator?.attach()

        }
    }

    /**
     * Subscription card row. Its bind argument is not read.
     */
    inner class SubscribeViewHolder(val binding: ItemSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind( isFooter: String) {
            // Closing hides the card's root view and then notifies position 0 of the outer list,
            // whatever position this holder occupies.
            binding.ivClose.setOnClickListener {
                binding.root.visibility=View.GONE
                notifyItemChanged(0)
            }

        }

    }
    /**
     * Section row for the English layout. Home sections get a layout chosen from their position
     * before ads are inserted, and feed rows use a vertical list.
     */
    inner class EngSectionViewHolder(var binding: ItemHomeSectionEnglishBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(
            item: HomeRespItem,
            viewModel: MainViewModel,
            listener: HomeAdapterListener,
            position: Int,
            mrecAdView: AdView?
        ) {
            binding.title.htmlText(item.key.trim().toString())
            var articleList = item.list.toMutableList()

            // sections cycle through grid, list header, grid and list layouts
            if(!JalratixApp.isMalayalam) {
                // Layout cycles with position: 0 and 2 mod 4 are grids, 1 is a list with a header,
                // 3 a plain list. An odd count uses gridHeader so the header row takes the extra
                // item; 5 gives a header and two pairs. The count excludes ad placeholders, which
                // are inserted afterwards, and the choice is written back to item.viewType, so it
                // persists on the model.
                when (position % 4) {

                    0 -> {
                        if(articleList.size%2!=0)
                            item.viewType = "gridHeader"

                        else
                            item.viewType = "grid"
                    }
                    1 -> {
                            item.viewType = "listHeader"

                    }
                    2 -> {

                       if(articleList.size%2!=0)
                            item.viewType = "gridHeader"
                       else
                           item.viewType = "grid"
                    }
                    3 -> {
                        item.viewType = "list"
                    }
                }
            }
            Logger.e("newon_ item ${item.key} ,position :$position, itemviewtype:${item.viewType}")
            // Runs after viewType is chosen, because the row count used for the pseudo range and
            // the insertion indices both depend on it.
            val mutableList = addDummyArticlesHome(viewModel.homeMap, articleList,position,item.viewType)
           binding.list.layoutManager= getLayoutManager(item, mutableList)
            val home_item_adapter = getHomeItemAdapterEng(item,articleList,viewModel,position,mutableList,mrecAdView)
           binding.list.setRecycledViewPool(viewModel.viewPool)
            binding.list.setHasFixedSize(true)
          binding.list.adapter = home_item_adapter
         binding.outerLayout.visible(item.list.isNotEmpty())

            // hasMappedChannel is set from see-all visibility.
            if (item.key.contains("video", true)) {

                //make see all visible
                item.hasMappedChannel = setSeeAllVisibility(
                    viewModel,  "Videos",listener,binding.seeAll,binding.title)
                binding.dynamicLayout.visible(false)

            } else {
                //make see all visible
                item.hasMappedChannel = setSeeAllVisibility(
                    viewModel,  item.key,listener,binding.seeAll,binding.title)
                val activityReference: WeakReference<Context> = WeakReference(binding.root.context)
                // articleList now includes the inserted placeholders, so the count includes ads.
                // For example, 2 articles plus 1 ad gives 3, which binds the extra view into
                // dynamicLayout.
                if (articleList.size < 4&&AdUtils.showAd)
                AdUtils.instance()?.bindInmobi(0, activityReference, binding.dynamicLayout)

            }

        }

        /**
         * English feed row. It hides when article is empty, since the English feed never falls
         * back to sections.
         */
        override fun bind(
            item: ChannelFeedResponseItem,
            viewModel: MainViewModel,
            listener: HomeAdapterListener,
            position: Int,
            mrecAdView: AdView?
        ) {
            // A feed with articles but no feedMap entry stays visible with an empty nested list.
            if (item.article.isEmpty()) {
                binding.outerLayout.visibility = View.GONE
            } else {
                binding.outerLayout.visibility = View.VISIBLE
            }
            binding.topSections.visibility = View.GONE
            Logger.d("channel name ${item.articles.name},channel title:${item.articles.title}")
            item.articles.name?.let { setSeeAllVisibility(viewModel, it,listener,binding.seeAll,binding.title) }
            binding.title.htmlText(item.articles.title)


            binding.list.setRecycledViewPool(viewModel.viewPool)
            binding.list.layoutManager =  WrapContentLinearLayoutManager(
                binding.root.context,
                RecyclerView.VERTICAL,
                false
            )

            val feed_item_adapter = getFeedItemAdapterEng(item,viewModel,homeModel,binding.root.context,position,mrecAdView)
            item.articles.name?.let { HashListAdapterEng?.put(it, feed_item_adapter) }
            binding.list.setHasFixedSize(true)
            binding.list.adapter = feed_item_adapter
            val activityReference: WeakReference<Context> = WeakReference(binding.root.context)
            // Exact, case-sensitive name match, so "Premium" does not bind the extra view here.
            if(item.articles.name == "PREMIUM"&&AdUtils.showAd)
                AdUtils.instance()?.bindInmobi(0, activityReference, binding.dynamicLayout)
        }

    }

    /**
     * Footer row. Binding sets nothing.
     */
    inner class FooterViewHolder(val binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind( isFooter: Boolean) {

        }

    }
}
