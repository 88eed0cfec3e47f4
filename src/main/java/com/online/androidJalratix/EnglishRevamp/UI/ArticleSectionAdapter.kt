package com.online.AndroidJalratix.EnglishRevamp.UI

import android.content.Context
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.inmobi.ads.InMobiNative
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article
import java.lang.ref.WeakReference


class ArticleSectionAdapter(
    var mContext: Context,
    var mObjects: MutableList<Any>,
    var mTypeface: Typeface,
    var mNum: Int,
    var mChannelClicked: String,
    var mNewsArrayList: ArrayList<Article>,
    var mIsSystemFont: Boolean,
    var mNativeAdMap: Map<Article, WeakReference<InMobiNative>>,
    var nativePositions: HashMap<Int, Boolean>,
    var lang: String,
    var mChannelTitle: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val lastPosition = -1
    var animatedAdsItems = HashMap<Int, Boolean>()
    /**
     * Same value as TYPE_NEWS, so "NEWS" items and items with an unknown or missing type share one
     * view type.
     */
    val NORMALSECTION = 19

    var TOPSECTION: Int
        private set

    private val TYPE_FIRST_ITEM = 1
    private val TYPE_ALERT = 2
    private val TYPE_AD = 3
    private val TYPE_NEWS = 19
    private val TYPE_WEB_EXCLUSIVE = 5
    private val TYPE_WEB_EXCLUSIVE_FIRST_ITEM = 6
    private val TYPE_CHANNEL = 7
    private val TYPE_ARTICLE = 8
    private val TYPE_PAGER = 9
    private val TYPE_CHANNEL_NATIVE = 10
    private val TYPE_ARTICLE_NATIVE = 11
    private val TYPE_PAGER_NATIVE = 12
    private val TYPE_AD_NATIVE = 13
    private val TYPE_GAME = 14
    private val TYPE_GAME_NATIVE = 15
    private val TYPE_LIVE = 16
    private val TYPE_LIVE_NATIVE = 17
    private val TYPE_ADMOB_BANNER = 18


    val articleList = ArrayList<ArticleItem>()

    var largeTextSize: Int
    var mediumTextSize: Int

    init {

        this.TOPSECTION = 0
        // Text sizes come from integer resources, so they can vary by resource qualifier.
        largeTextSize = mContext.resources.getInteger(R.integer.large_text_size_system)
        mediumTextSize = mContext.resources.getInteger(R.integer.medium_text_size_system)
    }


    /**
     * The item is taken out of mObjects before notifyItemRemoved so the list and the RecyclerView
     * agree on the count. An out-of-range position throws from removeAt and is not caught here.
     */
    fun Remove(position: Int) {
        if (mObjects != null) {
            mObjects!!.removeAt(position)
        }
        notifyItemRemoved(position)

    }


    override fun getItemViewType(position: Int): Int {
        try {

            println("Sam Rivers here getItemViewType.........." + position)
            // Position 0 is always TOPSECTION (0 from init), whatever mObjects holds there.
            if (position == 0)
                return TOPSECTION
            else {
                println("Sam Rivers here if...kk ......." + mObjects!!.size+" "+position)
                if (mObjects!!.size > position) {

                    println("Sam Rivers here if...out .......")
                    if (mObjects!![position] is AdView) {
                        println("Sam Rivers here if..........")

                        return TYPE_ADMOB_BANNER
                    } else {
                        // Any item that is neither an AdView nor an Article throws here; the
                        // Exception handler then returns NORMALSECTION.
                        val news = mObjects!![position] as Article
                        var newsType = news.newsType

                        if (newsType == null || newsType.length == 0)
                            newsType = ""
                        val webExeclusive = news.webExclusive
                        if (newsType.isEmpty()) {
                            return checkWebeclusive(webExeclusive)
                        } else {
                            // A non-empty webExclusive outranks newsType, e.g. newsType "pager"
                            // with webExclusive "x" gives TYPE_WEB_EXCLUSIVE.
                            if (webExeclusive != null && webExeclusive != "") {
                                return TYPE_WEB_EXCLUSIVE
                            }
                            // Matching is case-sensitive: "NEWS" maps to NORMALSECTION, but "news"
                            // falls through to the default.
                            when (newsType) {
                                "pager_NATIVE" -> return TYPE_PAGER_NATIVE
                                "article_NATIVE" -> return TYPE_ARTICLE_NATIVE
                                "channel_NATIVE" -> return TYPE_CHANNEL_NATIVE
                                "live_NATIVE" -> return TYPE_LIVE_NATIVE
                                "game_NATIVE" -> return TYPE_GAME_NATIVE
                                "article" -> return TYPE_ARTICLE
                                "pager" -> return TYPE_PAGER
                                "channel" -> return TYPE_CHANNEL
                                "AD_NATIVE" -> return TYPE_AD_NATIVE
                                "AD" -> return TYPE_AD
                                "ALERT" -> return TYPE_ALERT
                                "NEWS" -> return NORMALSECTION
                                "live" -> return TYPE_LIVE
                                "game" -> return TYPE_GAME
                            }
                            return NORMALSECTION
                        }
                    }
                }
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
            println("Sam Rivers here if.ArrayIndexOutOfBoundsException........." + e.message)
            return NORMALSECTION
        } catch (e: Exception) {
            e.printStackTrace()
            println("Sam Rivers here if....Exception......" + e.message)
            return NORMALSECTION
        }

        return NORMALSECTION
    }

    /**
     * Null and "" both give NORMALSECTION; any other string gives TYPE_WEB_EXCLUSIVE.
     */
    private fun checkWebeclusive(web: String?): Int {
        if (web != null) {
            return if (web != "") {
                TYPE_WEB_EXCLUSIVE
            } else {
                NORMALSECTION
            }
        }
        return NORMALSECTION
    }


}
