package com.online.AndroidJalratix.EnglishRevamp.UI

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.textview.MaterialTextView
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TopicsListingFromTopNews
import com.online.AndroidJalratix.EnglishRevamp.Utils.color
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article
import java.util.Locale

class ArticleSectionAdapter(private var list: ArrayList<Article>?, private val context: Context?, toolBarTitle: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var filteredDataModelSectionArticle: MutableList<Article> = mutableListOf()
    var mContext: Context? = null
    private var mChannelTitle: String? = null
    private val DONOT_ENABLE_POSITION = "-1"
    var mediumTextSize = 0
    var smallTextSize = 0
    var largeTextSize = 0
    private var mClickListner: ShowpagerAdapter.ItemClickListner? = null

    companion object {
        /**
         * View type ids. They must stay distinct.
         */
        const val TYPE_TOPSTORY = 0
        const val TYPE_ARTICLES = 1
        const val TYPE_ENUMARATED = 2
        const val TYPE_LOAD = 3
    }

    init {
        this.mContext = context
        this.mChannelTitle = toolBarTitle
    }

    /**
     * The only place in this class that resets isLoading.
     */
    fun setLoaded() {
        isLoading = false
    }

    /**
     * Reads the filtered list, not the constructor's list. A position outside it throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Article {
        return filteredDataModelSectionArticle!!.get(position)
    }

    private var isLoading = false
    private var visibleThreshold = 1
    private var lastVisibleItem = 0
    private var totalItemCount = 0

    /**
     * Only the live-update views are cached here. Every other view is looked up again on each
     * bind.
     */
    class TOPHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val LiveupdateGroup = itemView.findViewById<Group>(R.id.groupLiveUpdates)
        val textLiveUpdate = itemView.findViewById<TextView>(R.id.textViewLiveUpdates)
    }

    private fun bindTopView(holder: TOPHOLDER, data: Article, position: Int) {


        // The slug label and colour chip are shown or hidden together. Both branches set
        // visibility so a recycled row does not keep the old state.
        if (!data.slugName.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).text = fromHtml(data.slugName)?.toUpperCase();
            // Under the "top news" channel each card takes its own section's colour. In any other
            // channel every card takes the channel's colour.
            if (!this.mChannelTitle?.toLowerCase(Locale.ROOT).isNullOrEmpty() && this.mChannelTitle?.toLowerCase().equals("top news")) {
                color(holder.itemView.findViewById<CardView>(R.id.imageView2), data.sectionColorName?.toLowerCase())
            } else {
                color(holder.itemView.findViewById<CardView>(R.id.imageView2), this.mChannelTitle?.toLowerCase())
            }
            holder.itemView.findViewById<CardView>(R.id.imageView2).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility = View.GONE
            holder.itemView.findViewById<CardView>(R.id.imageView2).visibility = View.GONE
        }
        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).text = fromHtml(data.title)
        // The textSize setter takes sp. mediumTextSize starts at 0 and has to be set before rows
        // are bound.
        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).textSize = mediumTextSize!!.toFloat()

        // Unlike the media flags, "TRUE" or "True" also counts here. Both branches set the group,
        // so a recycled row never keeps the previous article's live badge.
        if (!data.isLive.isNullOrEmpty() && data.isLive.equals("true", true)) {
            visible(holder.LiveupdateGroup, true)
            holder.textLiveUpdate.text = data.liveLabel
        } else {
            visible(holder.LiveupdateGroup, false)
        }

        // image is preferred and thumbnail is the fallback. If thumbnail is also null, Glide shows
        // the noimages error drawable. SIZE_ORIGINAL decodes at the source's pixel size, not the
        // view's.
        if (!data.image.isNullOrEmpty()) {
            Glide.with(holder.itemView.context)
                    .load(data.image)
                    .override(Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.noimages)
                    .error(R.drawable.noimages)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imageViewArticle))
        } else {
            Glide.with(holder.itemView.context)
                    .load(data.thumbnail)
                    .override(Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.noimages)
                    .error(R.drawable.noimages)
                    .into(holder.itemView.findViewById<ImageView>(R.id.imageViewArticle))
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                callIntent(position)
            }
        })

        // The play, podcast, infographics and slideshow icons are each set first from their own
        // flag, then the pair checks at the end override all four. With one or no flag true, no
        // pair matches and these settings stand. With three true, e.g. video, podcast and
        // infographics, only play and podcast remain.
        if (data.video.equals("false")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
        }

        // Opens the topic listing for this slug. Nothing starts when mContext is null. The
        // listener is set even while the slug view is GONE.
        holder.itemView.findViewById<TextView>(R.id.textViewSlugName).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(mContext, TopicsListingFromTopNews::class.java).apply {
                    putExtra("url", data.slugPath)
                    putExtra("title", data.slugName)
                }
                mContext?.startActivity(intent)
            }
        })

        // Only an exact "true" keeps the play icon. A null or any other value made it visible
        // above and is hidden here. This branch only swaps the drawable and relies on the earlier
        // VISIBLE.
        if (data.video.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).setImageDrawable(mContext?.resources?.getDrawable(R.drawable.video_indicator, null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
        }

        if (data.podcast.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).setImageDrawable(mContext?.resources?.getDrawable(R.drawable.poscast_icon, null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
        }

        if (data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).setImageDrawable(mContext?.resources?.getDrawable(R.drawable.visual_stories_icon, null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
        }

        if (data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).setImageDrawable(mContext?.resources?.getDrawable(R.drawable.image_gallery_icon, null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE
        }

        // When two media types are flagged, show only the icons of the first matching pair
        if (data.video.equals("true") && data.podcast.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE
        } else if (data.video.equals("true") && data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE
        } else if (data.video.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE
        } else if (data.podcast.equals("true") && data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE
        } else if (data.podcast.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE
        } else if (data.infographics.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE

        }

    }
}
