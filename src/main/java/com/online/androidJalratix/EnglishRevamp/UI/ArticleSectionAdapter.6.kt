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
import com.google.android.material.textview.MaterialTextView
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TopicsListingFromTopNews
import com.online.AndroidJalratix.EnglishRevamp.Utils.color
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article
import java.util.Locale

/**
 * Binds article rows. mChannelTitle decides how slug cards are coloured, and mediumTextSize sets
 * the headline size.
 */
class ArticleSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mContext: Context? = null
    private var mediumTextSize = 0


    /**
     * Only the live-update views are cached here. Every other view is looked up with findViewById
     * on each bind.
     */
    class NORMALHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val LiveupdateGroup: Group =
            itemView.findViewById(R.id.groupLiveUpdates)
        val textLiveUpdate: TextView =
            itemView.findViewById(R.id.textViewLiveUpdates)
    }

    private var mChannelTitle: String? = null


    /**
     * Rows are recycled, so every branch below sets each view's visibility and text again rather
     * than relying on the layout's defaults.
     */
    private fun bindNormal(holder: NORMALHOLDER, data: Article, position: Int) {


        // Clear the slug first so a reused row never shows the previous article's slug when this
        // one has none.
        holder.itemView.findViewById<TextView>(R.id.textViewSlugName).text = ""
        holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility = View.VISIBLE
        if (!data.slugName.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).text =
                fromHtml(data.slugName)?.uppercase(Locale.getDefault())
            // Only the "top news" channel (compared in lower case) colours the slug card by each
            // article's own section. Every other channel, including a null title, colours it by
            // the channel title.
            if (!mChannelTitle?.lowercase(Locale.getDefault()).isNullOrEmpty() && mChannelTitle?.lowercase(Locale.getDefault())
                    .equals("top news")){
                holder.itemView.findViewById<CardView>(R.id.imageView2)
                    .color(data.sectionColorName?.lowercase(Locale.getDefault()))
            }else{
                holder.itemView.findViewById<CardView>(R.id.imageView2)
                    .color(mChannelTitle?.lowercase(Locale.getDefault()))
            }

            holder.itemView.findViewById<CardView>(R.id.imageView2).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility = View.VISIBLE
        } else {
            // The card collapses, but the slug text stays INVISIBLE so it still holds its space in
            // the layout.
            holder.itemView.findViewById<CardView>(R.id.imageView2).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.textViewSlugName).visibility = View.INVISIBLE
        }
        // isLive matches "true" in any case. Null, empty or any other value hides the live group.
        if (!data.isLive.isNullOrEmpty()) {
            if (data.isLive.equals("true",true)) {
                holder.LiveupdateGroup.visible(true)
                holder.textLiveUpdate.text = data.liveLabel
            } else {
                holder.LiveupdateGroup.visible(false)
            }
        } else {
            holder.LiveupdateGroup.visible(false)
        }
        // This match is case-sensitive, unlike isLive, so "True" leaves the play icon hidden.
        if (data.video.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
        }
        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).text =
            fromHtml(data.title)

        println("mChannelTitle imageView2" + data.squareImageUrl)
        // The square image is preferred, with the plain image as the fallback. Both show the
        // noimages drawable while loading and when the load fails.
        if (!data.squareImageUrl.isNullOrEmpty()) {
            Glide.with(holder.itemView.context)
                .load(data.squareImageUrl)
                .placeholder(R.drawable.noimages)
                .error(R.drawable.noimages)
                .into(holder.itemView.findViewById(R.id.imageViewArticle))
        }else{
            Glide.with(holder.itemView.context)
                .load(data.image)
                .placeholder(R.drawable.noimages)
                .error(R.drawable.noimages)
                .into(holder.itemView.findViewById(R.id.imageViewArticle))
        }



        holder.itemView.findViewById<TextView>(R.id.textViewSlugName)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                try {
                    // A failure to open the topic listing is caught and printed, so a tap never
                    // crashes the list. slugPath and slugName travel as the "url" and "title"
                    // extras.
                    val intent = Intent(getMContext(), TopicsListingFromTopNews::class.java)
                    intent.putExtra("url", data.slugPath)
                    intent.putExtra("title", data.slugName)
                    getMContext()?.startActivity(intent)
                } catch (e: Exception) {
                    println("mChannelTitle Exception " + e.message)
                }
            }
        })

        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // position is the value captured when this row was bound.
                    callIntent(position)

                }
            })





        holder.itemView.findViewById<CardView>(R.id.imageView2)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                try {
                    val intent = Intent(getMContext(), TopicsListingFromTopNews::class.java)
                    intent.putExtra("url", data.slugPath)
                    intent.putExtra("title", data.slugName)
                    getMContext()?.startActivity(intent)
                } catch (e: Exception) {
                    println("mChannelTitle imageView2" + e.message)
                }
            }
        })

        holder.itemView.findViewById<ImageView>(R.id.imageViewArticle)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                callIntent(position)
            }
        })



        // setTextSize(float) takes sp units. mediumTextSize starts at 0 until it is assigned.
        holder.itemView.findViewById<MaterialTextView>(R.id.textViewArticleName)
            .setTextSize(
                mediumTextSize.toFloat()
            )

        // Visibility of the play icon was already decided above; this only swaps in the drawable.
        // The pair block further down may still override it.
        if (data.video.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay)
                .setImageDrawable(mContext?.resources?.getDrawable(R.drawable.video_indicator,null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
        }
        if (data.podcast.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast)
                .setImageDrawable(mContext?.resources?.getDrawable(R.drawable.poscast_icon,null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
        }

        if (data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics)
                .setImageDrawable(mContext?.resources?.getDrawable(R.drawable.visual_stories_icon,null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.GONE
        }
        if (data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide)
                .setImageDrawable(mContext?.resources?.getDrawable(R.drawable.image_gallery_icon,null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE
        }



        // When two media flags are set, show exactly those two indicators
        if (data.video.equals("true") && data.podcast.equals("true")) {
            // Pairs are tested in this order, so when three or more flags are true the first
            // matching pair wins and the rest stay hidden. For example, video, podcast and
            // infographics all true show only play and podcast. With a single flag, no branch
            // matches and the per-flag settings above stand.
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE
        } else if (data.video.equals("true") && data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE
        } else if (data.video.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility =
                View.VISIBLE
        } else if (data.podcast.equals("true") && data.infographics.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE
        } else if (data.podcast.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility =
                View.VISIBLE
        } else if (data.infographics.equals("true") && data.slideshowIcon.equals("true")) {
            holder.itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility =
                View.VISIBLE
        }
    }



}
