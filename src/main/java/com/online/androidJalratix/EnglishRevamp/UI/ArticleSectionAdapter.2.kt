package com.online.AndroidJalratix.EnglishRevamp.UI

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article

class ArticleSectionAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val NORMALSECTION = 0
    /**
     * TOPSECTION and NORMALSECTION both hold 0, so in onCreateViewHolder a viewType of 0 matches
     * the TOPSECTION check first and gets a TOPHOLDER.
     */
    private var TOPSECTION = 0

    private val TYPE_FIRST_ITEM = 65000
    private val TYPE_ALERT = 65010
    private val TYPE_AD = 65050

    private val TYPE_NEWS = 103

    private val TYPE_WEB_EXCLUSIVE = 62
    private val TYPE_WEB_EXCLUSIVE_FIRST_ITEM = 60100
    private val TYPE_CHANNEL = 11
    private val TYPE_ARTICLE = 15
    private val TYPE_PAGER = 13
    private val TYPE_CHANNEL_NATIVE = 40
    private val TYPE_ARTICLE_NATIVE = 41
    private val TYPE_PAGER_NATIVE = 42

    private val TYPE_AD_NATIVE = 100
    private val TYPE_GAME = 110
    private val TYPE_GAME_NATIVE = 120

    private val TYPE_LIVE = 130
    private val TYPE_LIVE_NATIVE = 131





    private val TYPE_ADMOB_BANNER = 800

    /**
     * A null list and an empty list both make getItemCount return 0.
     */
    private var mNewsArrayList: ArrayList<Article>? = null
    /**
     * Starts null and is not set in this class; the try/catch in onCreateViewHolder is what
     * handles an inflation that fails with it.
     */
    private var mContext: Context? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        println("Sam Carter here onCreateViewHolder.........."+viewType)

        var vh: RecyclerView.ViewHolder

        // The two section checks sit outside the try, so an inflation or findViewById failure here
        // is not caught by the fallback below.
        if (viewType == TOPSECTION) {
            var v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.english_topsection,
                    parent,
                    false
                );
            val vh = TOPHOLDER(v)
            return vh

        } else  if (viewType == NORMALSECTION) {
            var v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.english_article_section_layout,
                    parent,
                    false
                );
            val vh = NORMALHOLDER(v)
            return vh

        }
        // Every branch from here inflates with mContext rather than parent.context, and any
        // exception thrown inside ends up in the catch, which builds a NORMALHOLDER instead.
        try {
            if (viewType == TYPE_FIRST_ITEM) {
                val v = LayoutInflater.from(mContext).inflate(
                    R.layout.newsfirstrow_list_item,
                    parent, false
                )
                vh = ViewHolderTypeFirstItem(v)
            } else if (viewType == TYPE_ADMOB_BANNER) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.inflate_home_bannerads,
                        parent, false
                    );
                vh = AdmobBannerViewHolder(v)
            } else if (viewType == TYPE_WEB_EXCLUSIVE_FIRST_ITEM) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.newsfirstrow_list_item_web,
                        parent, false
                    )
                vh = ViewHolderTypeFirstItemWebExclusive(v)
            } else if (viewType == TYPE_ALERT) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.newsalert_list_row,
                        parent, false
                    )
                vh = ViewHolderTypeAlert(v)
            } else if (viewType == TYPE_AD) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_ARTICLE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_CHANNEL) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_PAGER) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_AD_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            } else if (viewType == TYPE_ARTICLE_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            } else if (viewType == TYPE_CHANNEL_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            } else if (viewType == TYPE_PAGER_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            }  else if (viewType == TYPE_NEWS) {

                var v =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.english_article_section_layout,
                        parent,
                        false
                    );
                val vh = NORMALHOLDER(v)
                return vh

            }else if (viewType == TYPE_WEB_EXCLUSIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.news_list_webexclusive_item,
                        parent, false
                    )
                vh = ViewHolderTypeWebExclusive(v)
            } else if (viewType == TYPE_GAME) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_GAME_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            } else if (viewType == TYPE_LIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd_BANNER(v)
            } else if (viewType == TYPE_LIVE_NATIVE) {
                val v =
                    LayoutInflater.from(mContext).inflate(
                        R.layout.ad_image_des_in_news_item,
                        parent, false
                    )
                vh = ViewHolderTypeAd(v)
            }
            else {
                var v =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.english_article_section_layout,
                        parent,
                        false
                    );
                vh = NORMALHOLDER(v)
            }

        } catch (e: Exception) {

            // Fall back to the normal section layout if creating the holder fails
            e.printStackTrace()
            var v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.english_article_section_layout,
                    parent,
                    false
                );
            vh = NORMALHOLDER(v)

        }
        return vh
    }


    override fun getItemCount(): Int {
        return if (mNewsArrayList == null || mNewsArrayList!!.isEmpty()) 0 else mNewsArrayList!!.size
    }

    /**
     * Whatever layout is inflated for this holder must contain groupLiveUpdates and
     * textViewLiveUpdates; both fields are non-null, so a missing id fails at construction time.
     */
    class NORMALHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val LiveupdateGroup: Group
        val textLiveUpdate: TextView

        init {


            LiveupdateGroup = itemView.findViewById(R.id.groupLiveUpdates)
            textLiveUpdate = itemView.findViewById(R.id.textViewLiveUpdates)


        }

    }

    /**
     * Looks up the same ids as NORMALHOLDER, so english_topsection has to provide groupLiveUpdates
     * and textViewLiveUpdates as well.
     */
    class TOPHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val LiveupdateGroup: Group
        val textLiveUpdate: TextView

        init {


            LiveupdateGroup = itemView.findViewById(R.id.groupLiveUpdates)
            textLiveUpdate = itemView.findViewById(R.id.textViewLiveUpdates)


        }

    }

    class AdmobBannerViewHolder (view: View) :
        RecyclerView.ViewHolder(
            view
        ) {

        var adLayout: RelativeLayout

        init {

            // The cast throws if adLayout is missing or is not a RelativeLayout; because this
            // holder is built inside the try, that failure turns into a NORMALHOLDER fallback.
            adLayout =
                view.findViewById<View>(R.id.adLayout) as RelativeLayout
        }


    }



}
