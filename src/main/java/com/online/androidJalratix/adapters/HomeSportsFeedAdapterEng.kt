/*
 * Feeds a RecyclerView with one home section's sports articles, followed by a single ad slot.
 * getItemCount reports the article count plus one. getItemViewType maps the last position to view
 * type 9, position 0 to the header layout and every other position to the article layout, and
 * onCreateViewHolder inflates to match. onBindViewHolder hands ad holders to the base adapter's
 * bindInmobi and all others to bindSports, which fills slug, title, card colour, thumbnail, font
 * and click handling from articleList[position]. articleList is read from section once at
 * construction, so assigning a new section later does not change the rows.
 */
package com.online.AndroidJalratix.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.NewsListArrayAdapterEng
import com.online.AndroidJalratix.EnglishRevamp.Utils.color
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.home.HomeArticle
import com.online.AndroidJalratix.beans.home.HomeClickLister
import com.online.AndroidJalratix.beans.home.HomeSection

class HomeSportsFeedAdapterEng(
    var section: HomeSection,
    mContext: Context?,
    context: Context,
    var mHomeClickLister: HomeClickLister,
    private val actualType: Int
) :
    HomeSectionBaseAdapter() {
    /**
     * When this is null, getItemCount returns 0, so no header, articles or ad row appear.
     */
    var articleList: List<HomeArticle>? = section.articleList
    /**
     * Set from the non-null context argument; the nullable mContext constructor argument is never
     * stored.
     */
    var mContext: Context = context

    init {
        val lang = MMApp.get().lang
    }

    /**
     * Example: 5 articles give 6 rows, with positions 0 to 4 for articles and 5 for the ad.
     */
    public override fun getItemCount(): Int {
        var len = 0
        if (articleList != null) {
            len = articleList!!.size
            len++
        }
        return len
    }

    /**
     * The header also reads articleList[position], so position 0 shows the first article in the
     * header layout. An empty list gives itemCount 1, and position 0 becomes the ad because this
     * check runs first.
     */
    override fun getItemViewType(position: Int): Int {
        // the last position holds the InMobi ad slot
        return if (position == itemCount - 1)
            9
        else
            if (position == 0) SPORTS_HEADER else SPORTS_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            SPORTS_HEADER -> {
                val v = inflater.inflate(R.layout.home_latest_header_item_eng, parent, false)
                viewHolder = SportsItemViewHolder1(v, actualType)
            }
            9 -> {
                val layoutInflater2 = LayoutInflater.from(mContext)
                val view2 = layoutInflater2.inflate(R.layout.home_inmobi, parent, false)
                // Inflated with the adapter's stored context rather than the parent's.
                viewHolder = HomeSectionBaseAdapter.ViewHolderTypeInmobi(mContext, view2, false)
            }
            else -> {
                val v1 = inflater.inflate(
                    R.layout.english_article_section_layout,
                    parent,
                    false
                )
                viewHolder = SportsItemViewHolder1(v1, actualType)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeSectionBaseAdapter.ViewHolderTypeInmobi) {
            bindInmobi(holder, position)
        } else {
            // The !! holds because getItemCount is 0 when articleList is null, so no position is
            // bound then.
            val item = articleList!![position]
            bindSports(holder, position, item)
        }
    }

    private fun bindSports(vholder: RecyclerView.ViewHolder?, position: Int, article: HomeArticle) {
        Log.e("homearticle", "" + article.toString())
        // The cast succeeds because every non-ad view type is created as SportsItemViewHolder1.
        val holder = vholder as SportsItemViewHolder1
        if (!article.channel.isNullOrEmpty() && holder != null)
            holder.view?.findViewById<TextView>(R.id.textViewSlugName)?.setText(
                NewsListArrayAdapterEng.fromHtml(
                    article.channel
                )
            )

        if (holder != null) {
            holder.view?.findViewById<MaterialTextView>(R.id.textViewArticleName)?.setText(
                NewsListArrayAdapterEng.fromHtml(
                    article.title
                )
            )
        }
        holder.view?.findViewById<CardView>(R.id.imageView2)?.let {
            article.channel?.let { channel -> color(it, channel.toLowerCase()) }
        }

        article.channel?.length

        // For any non-null channel, this plain-text assignment replaces the HTML-parsed slug set
        // above. An empty channel shows empty text, and a null channel hides the slug view.
        if (article.channel != null) {
            holder.view?.findViewById<TextView>(R.id.textViewSlugName)?.setText(article.channel)
            holder.view?.findViewById<TextView>(R.id.textViewSlugName)?.setVisibility(View.VISIBLE)
        } else {
            holder.view?.findViewById<TextView>(R.id.textViewSlugName)?.setVisibility(View.GONE)
        }

        // A null or failing thumbnail leaves the noimage drawable shown.
        holder.view?.context?.let {
            holder.view?.findViewById<ImageView>(R.id.imageViewArticle)?.let { imageView ->
                Glide.with(it)
                    .load(article.thumbnail)
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(imageView)
            }
        }

        val headTextView = holder.view?.findViewById<MaterialTextView>(R.id.textViewArticleName)
        // The !! requires both the header and article layouts to contain textViewArticleName, or
        // binding throws.
        setFont(headTextView!!)


        if (section_position == 2 && position > 5) {
        }


        // position is captured when the row is bound, so the callback receives the index from the
        // most recent bind.
        holder.view.setOnClickListener(View.OnClickListener {
            mHomeClickLister.onArticleClick(
                position,
                article, actualType, section)
        })
    }

    /**
     * Finds title, image, view count, play icon and divider by id. actualType 2 shows only the
     * view count, 4 shows only the play icon, and any other value hides both.
     */
    class SportsItemViewHolder(itemView: View, actualType: Int) : RecyclerView.ViewHolder(itemView) {
        var title: TextView
        var img: AppCompatImageView
        var view_count: TextView
        var play: AppCompatImageView
        var view1: View
        var view: View

        init {
            title = itemView.findViewById(R.id.title)
            img = itemView.findViewById(R.id.img)
            view_count = itemView.findViewById(R.id.view_count)
            play = itemView.findViewById(R.id.play)
            view1 = itemView.findViewById(R.id.view1)
            view = itemView
            if (actualType == 2) {
                view_count.visibility = View.VISIBLE
                play.visibility = View.GONE
            } else if (actualType == 4) {
                view_count.visibility = View.GONE
                play.visibility = View.VISIBLE
            } else {
                view_count.visibility = View.GONE
                play.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps only the root view; bindSports looks up child views by id on every bind, and
     * actualType is not read.
     */
    class SportsItemViewHolder1(itemView: View, actualType: Int) : RecyclerView.ViewHolder(itemView) {
        var view: View
        init {
            view = itemView
        }
    }

    companion object {
        /**
         * The ad row's type 9 is written as a literal in the methods rather than defined here.
         */
        const val SPORTS_HEADER = 0
        const val SPORTS_ITEM = 1
    }
}
