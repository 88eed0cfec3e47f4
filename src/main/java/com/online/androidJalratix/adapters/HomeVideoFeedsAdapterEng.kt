/*
 * Fills one home section's row with up to four video articles, plus an optional admin ad as a
 * fifth item. init picks the ad only for the section at position 4, and getItemCount decides how
 * many rows exist. getItemViewType marks position 4 as the ad, and onCreateViewHolder inflates a
 * video, native ad, banner ad or empty layout for each type. onBindViewHolder then sends ad
 * holders to the base class's bindNativeAd and video holders to bindVideos, which all read the
 * shared section, articleList and homeAdArticle.
 */
package com.online.AndroidJalratix.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.home.HomeAdArticle
import com.online.AndroidJalratix.beans.home.HomeArticle
import com.online.AndroidJalratix.beans.home.HomeClickLister
import com.online.AndroidJalratix.beans.home.HomeSection

/**
 * position is kept as section_position from the base adapter and decides whether an ad applies.
 * context is kept both here and as mContextBase.
 */
class HomeVideoFeedsAdapterEng(section: HomeSection, context: Context, mHomeClickLister: HomeClickLister, private val actualType: Int, position: Int, homeAdArticleList: List<HomeAdArticle>?) : HomeSectionBaseAdapter() {

    lateinit var mContext: Context
    var section: HomeSection
    /**
     * Assigned once in init from section.articleList, so getItemCount reads this reference while
     * bindVideos reads section.articleList directly.
     */
    var articleList:List<HomeArticle>?
    var mHomeClickLister: HomeClickLister
    var mTypeface: Typeface?=null
    init {
        this.section = section
        section_position = position
        // Only the fifth section shows the fourth admin ad
        homeAdArticle = if (homeAdArticleList != null && homeAdArticleList.size > 3 && section_position==4) {
            homeAdArticleList[3]

        } else {
            // If the list holds only three ads, size > 3 fails and homeAdArticle stays null, so
            // the count tops out at four rows.
            null
        }

        articleList = this.section.articleList
        mContext = context
        mContextBase = context

        val language = MMApp.get().lang
        this.mHomeClickLister = mHomeClickLister
    }

    /**
     * Shows four videos when there are at least four articles, with the admin ad's row after them
     * when there is one, two when there are two or three, and none for null, empty or single-item
     * lists; for example, three articles give 2.
     */
    override fun getItemCount(): Int {
        // An IndexOutOfBoundsException raised inside is swallowed, and the method falls through to
        // return 0.
        try {
            if (articleList != null && !articleList!!.isEmpty()) {
                if (articleList!!.size>=2) {
                    return if (articleList!!.size>=4) {
                        // The fifth row exists only when init picked an ad, so six or more
                        // articles still show just four videos.
                        if (homeAdArticle != null) 5 else 4
                    } else if (articleList!!.size > 2 && articleList!!.size>=4) {
                        0
                    } else {
                        2
                    }
                }
            }
        } catch (e: IndexOutOfBoundsException) {

        }
        return 0
    }

    // Creates new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var holder: RecyclerView.ViewHolder
        println("viewType $viewType")

            holder = when (viewType) {

                VIDEO_ITEM -> {
                    val view = inflater.inflate(R.layout.home_latest_video_eng1, parent, false)
                    VideoViewHolder(view)
                }
                ADMIN_AD -> {

                    // With no ad, an empty layout is returned instead, and onBindViewHolder leaves
                    // it unbound because EmptyViewHolder matches neither of its branches.
                    if (homeAdArticle!=null) {
                        val adInfo = homeAdArticle
                        val newsType = adInfo!!.newsType
                        // CHECKING FOR DIFFERENT ADS TYPES
                        if (newsType.contains("NATIVE")) {
                            val view = inflater.inflate(R.layout.home_admin_native_ad, parent, false)
                            val nativeHolder = NativeAdminAdViewHolder(view)

                            // Left and right padding come from list_container_side_padding, and
                            // top and bottom padding from list_divider.
                            nativeHolder.itemView.setPadding(nativeHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.list_container_side_padding),nativeHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.list_divider),nativeHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.list_container_side_padding),nativeHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.list_divider))
                            nativeHolder

                        } else {
                            val view = inflater.inflate(R.layout.home_admin_banner_ad, parent, false)
                            NativeBannerAdViewHolder(view)

                        }
                    }else{
                        val view = inflater.inflate(R.layout.empty_layout, parent, false)
                        EmptyViewHolder(view)
                    }
                }
                else -> {
                    // Any view type other than the two constants falls back to a video row.
                    val view = inflater.inflate(R.layout.home_latest_video_eng1, parent, false)
                    VideoViewHolder(view)

                }
            }
            return holder

    }

    // Replaces the content in the views
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both ad holders share bindNativeAd from the base adapter, which receives the chosen ad
        // and this section's position.
        if(holder is NativeBannerAdViewHolder|| holder is NativeAdminAdViewHolder) {
            bindNativeAd(holder, position, this.homeAdArticle, this.section_position)
        }else if(holder is VideoViewHolder){
            bindVideos(holder,position,section)

        }

    }

    /**
     * Only position 4, after the four videos, maps to ADMIN_AD; every other position is a video row.
     */
    override fun getItemViewType(position: Int): Int {

        return if (position == 4) {
            ADMIN_AD
        }  else {
            VIDEO_ITEM
        }
    }

    private fun bindVideos(holder: RecyclerView.ViewHolder, position: Int, section: HomeSection) {
        holder as VideoViewHolder
        // position indexes the list directly. getItemCount allows at most four video rows, so
        // positions 0 to 3 fall within a list of four or more, and 0 to 1 within a list of two or
        // three.
        if (section.articleList!!.size > 0) {
            val article = section.articleList[position]
            if (article != null) {

                // A null image falls back to thumbnail, and both use the noimages drawable as
                // placeholder and on error.
                if (article.image != null) {

                    Glide.with(mContext)
                            .load(article.image)
                            .error(R.drawable.noimages)
                            .placeholder(R.drawable.noimages)
                            .centerCrop()
                            .into(holder.itemView.findViewById<ImageView>(R.id.imageViewVideo1))
                } else {
                    Glide.with(mContext)
                            .load(article.thumbnail)
                            .error(R.drawable.noimages)
                            .placeholder(R.drawable.noimages)
                            .centerCrop()
                            .into(holder.itemView.findViewById<ImageView>(R.id.imageViewVideo1))
                }

                setFont(holder.itemView.findViewById<TextView>(R.id.txtVideoitemTitle))
                // The title is parsed as HTML, so tags and entities in it render as styled text
                // instead of showing literally.
                holder.itemView.findViewById<TextView>(R.id.txtVideoitemTitle).text = Html.fromHtml(article.title)
                holder.itemView.findViewById<TextView>(R.id.txtVideoitemTitle).textSize = mediumTextSize.toFloat()
                // Bold is applied on top of whatever typeface the view holds after setFont,
                // instead of replacing that typeface.
                holder.itemView.findViewById<TextView>(R.id.txtVideoitemTitle).setTypeface(holder.itemView.findViewById<TextView>(R.id.txtVideoitemTitle).typeface,Typeface.BOLD)
            } else {
                // A null article hides the row, but the listener below is still attached to the
                // hidden view.
                holder.itemView.visibility = View.GONE


            }

            holder.itemView.setOnClickListener {
                // Passes the fixed values 0 and 4, together with the tapped article and this
                // section, to the shared click listener.
                mHomeClickLister.onArticleClick(0, article, 4, section)
            }
        } else {
            holder.itemView.visibility = View.GONE

        }
    }


    /**
     * Adds no binding of its own, and bindVideos looks up its child views by id through itemView
     * on every bind.
     */
    class VideoViewHolder(itemView: View) : HomeFeedsAdapter.LatestViewHolder(itemView) {
        var view: View = itemView

    }

    companion object {
        /**
         * View-type ids returned by getItemViewType and matched in onCreateViewHolder, where
         * ADMIN_AD is produced only for position 4.
         */
        const val VIDEO_ITEM = 1
        const val ADMIN_AD=5
    }

}
