package com.online.AndroidJalratix.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TopicsListingActivity
import com.online.AndroidJalratix.EnglishRevamp.Utils.color
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.home.HomeArticle
import com.online.AndroidJalratix.beans.home.HomeClickLister
import com.online.AndroidJalratix.beans.home.HomeSection

class HomeTechnologyFeedsAdapterEngs(
    var section: HomeSection,
    context: Context,
    mHomeClickLister: HomeClickLister,
    private val actualType: Int,

) : HomeSectionBaseAdapter() {


    var mContext: Context
    var mHomeClickLister: HomeClickLister
    var mTypeface: Typeface? = null
    /**
     * This is read once from section at construction. Assigning a new section later does not
     * change it.
     */
    var articleList: List<HomeArticle>? = section.articleList

    // One extra slot at the end holds the InMobi ad.
    override fun getItemCount(): Int {
        // A null list shows nothing, not even the ad. An empty list shows only the ad.
        return if (articleList != null) articleList!!.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the ad slot. With 3 articles, positions 0–2 are articles and
        // 3 is the ad. The 9 must match the check in onCreateViewHolder.
        return if (position == itemCount - 1) 9 else TECH_ITEM

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType != 9) {
            val view = inflater.inflate(R.layout.home_latest_technology_item_eng, parent, false)
            TechnologiesItemViewHolder(view, actualType)
        } else {
            val view = LayoutInflater.from(mContext).inflate(R.layout.home_inmobi, parent, false)
            ViewHolderTypeInmobi(mContext, view, false)
        }
    }

    /**
     * Non-ad positions run from 0 to size-1 because the ad takes the last position, so indexing
     * articleList by position stays in range.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderTypeInmobi) {
            bindInmobi(holder, position)
        } else
            bindItems(holder, position, articleList!!.get(position))
    }

    private fun bindItems(viewHolder: RecyclerView.ViewHolder?, position: Int, article: HomeArticle) {
        val holder = viewHolder as TechnologiesItemViewHolder

        color(holder.view1, article.channel?.toLowerCase())
        println("Devon tag Technology "+article.channel?.toLowerCase())
        // This throws if mediumTextSize is still null when a row is bound.
        holder.title.setTextSize(mediumTextSize!!)
        // The image source is tried in order: squareImageUrl, then image, then thumbnail. noimages
        // shows while loading and on error.
        if (article.squareImageUrl?.isNotEmpty() == true) {
            Glide.with(mContext)
                .load(article.squareImageUrl)
                .error(R.drawable.noimages)
                .placeholder(R.drawable.noimages)
                .centerCrop()
                .into(holder.img)
        } else if (article.image?.isNotEmpty() == true) {
            Glide.with(mContext)
                .load(article.image)
                .error(R.drawable.noimages)
                .placeholder(R.drawable.noimages)
                .centerCrop()
                .into(holder.img)
        }else{
            Glide.with(mContext)
                .load(article.thumbnail)
                .error(R.drawable.noimages)
                .placeholder(R.drawable.noimages)
                .centerCrop()
                .into(holder.img)
        }

        holder.title.text = Html.fromHtml(article.title)

        // The slug card is hidden when slugName is null or empty. Its color is still set above.
        if (article.slugName?.isNotEmpty() == true) {
            holder.view1.visibility = View.VISIBLE
            holder.textViewSlugName.text = Html.fromHtml(article.slugName.toUpperCase())
        } else {
            holder.view1.visibility = View.GONE
        }



        // Listeners are set again on every bind, so a recycled holder opens its current article.
        holder.title.setOnClickListener {
            mHomeClickLister.onArticleClick(position, article, actualType, section)
        }
        holder.img.setOnClickListener {
            mHomeClickLister.onArticleClick(position, article, actualType, section)
        }
        holder.itemView.findViewById<TextView>(R.id.textViewSlugName).setOnClickListener {
            val i = Intent(mContext, TopicsListingActivity::class.java)
            i.putExtra("url", article.slugPath)
            i.putExtra("title", article.slugName)
            mContext.startActivity(i)
        }


    }

    class TechnologiesItemViewHolder(var view: View, actualType: Int) :
        RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.textViewArticleName)
        var img: AppCompatImageView = view.findViewById(R.id.imageViewArticle)
        var textViewSlugName: TextView = view.findViewById(R.id.textViewSlugName)
        var play: AppCompatImageView = view.findViewById(R.id.imageViewPlay)
        var view1: CardView = view.findViewById(R.id.imageView2)


        /**
         * The play icon is visible only when actualType is 4.
         */
        init {
            if (actualType == 2) {
                play.visibility = View.GONE

            } else if (actualType == 4) {
                play.visibility = View.VISIBLE

            } else {
                play.visibility = View.GONE
            }
        }
    }

    companion object {
        const val TECH_ITEM = 1
    }

    init {
        val lang = MMApp.get().lang
        mContext = context
        this.mHomeClickLister = mHomeClickLister
    }
}
