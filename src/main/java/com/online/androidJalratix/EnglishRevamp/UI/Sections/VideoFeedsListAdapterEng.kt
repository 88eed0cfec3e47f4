/*
 * Shows a mutable list of VideoDetail items as RecyclerView rows. Each row gets an HTML-decoded
 * title and date, a thumbnail loaded by Picasso with a fallback drawable, and a rating bar filled
 * from the item's movieRating string. Tapping a row starts BrightCoveActivity with an account id
 * from resources, the item's videoId and the current gallery name, then sends a viewed-video
 * tracker event. The three-argument constructor sets the list, context and gallery. The
 * no-argument one leaves the list and context null, so the adapter reports zero rows. addItem
 * appends to the list and redraws every row.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.BrightCoveActivity
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.Util.Utils
import com.online.AndroidJalratix.beans.Article
import com.online.AndroidJalratix.beans.videos.VideoDetail
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.squareup.picasso.Picasso

class VideoFeedsListAdapterEng : RecyclerView.Adapter<VideoFeedsListAdapterEng.HOLDER> {

    /**
     * Read by binding, by click handlers and by addItem. When it is null or empty, getItemCount
     * returns 0 and no row is bound.
     */
    var videoList: MutableList<VideoDetail>? = null
    var mContext: Context? = null
    var mTypeface: Typeface? = null
    private var selectedItems: SparseBooleanArray? = null
    /**
     * Read from R.integer.medium_text_size_system and applied to each title through
     * TextView.textSize, which takes scaled pixels.
     */
    var mediumTextSize: Int = 0
    /**
     * Sent as the "Genre" extra and as the tracker gallery name. Click handlers read the field
     * when tapped, so setGallery affects later taps on rows already bound.
     */
    var mgallery: String = ""

    constructor()
    constructor(channelList: MutableList<VideoDetail>, context: Context, galleryName: String) {
        videoList = channelList
        mContext = context
        val articleLang = MMApp.get().lang
        mTypeface = MMApp.get().getFont(articleLang)
        this.selectedItems = SparseBooleanArray()
        mgallery = galleryName
        mTypeface = MMApp.get().getFont(articleLang)
        mediumTextSize =
            context.resources.getInteger(R.integer.medium_text_size_system)
    }

    fun setGallery(galleryName: String) {
        mgallery = galleryName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HOLDER {
        return HOLDER(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.videofeedslistitemnew, parent, false)
        )

    }

    /**
     * Forwards to TrackerEvents.trackViewedVideo with the fixed category "VIDEO_PROGRAMMES" and
     * the adapter's context. It runs after the player activity has been started.
     */
    fun sendDataTolens(
        videoId: String?,
        title: String?,
        type: String?,
        galleryName: String?
    ) {
        TrackerEvents.trackViewedVideo(
            Tracker.instance(),
            mContext,
            "VIDEO_PROGRAMMES",
            galleryName,
            title,
            videoId,
            type
        )
    }


    override fun onBindViewHolder(holder: HOLDER, position: Int) {
        if (videoList != null && !videoList!!.isEmpty()) {
            val textView: TextView = holder.itemView.findViewById(R.id.txtVideoitemTitle)
            textView.setText(Utils.fromHtml(videoList!!.get(position).title))

            val textView1: TextView = holder.itemView.findViewById(R.id.txtVideoitemDate)
            textView1.setText(Utils.fromHtml(videoList!!.get(position).updatedDate))

            // The same title view as above. Its size is set again on every bind, so recycled rows
            // keep the configured size.
            val channelNewsTitleTV: TextView =
                holder.itemView.findViewById(R.id.txtVideoitemTitle)

            channelNewsTitleTV.textSize = mediumTextSize.toFloat()

            // A null or empty thumbnail skips the load and shows the placeholder image instead.
            if (videoList!!.get(position).thumbnail != null && !videoList!!.get(position).thumbnail
                    .isEmpty()
            ) {
                Picasso.get()
                    .load(videoList!!.get(position).thumbnail)
                    .config(Bitmap.Config.RGB_565)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.noimages)
                    .error(R.drawable.noimages)
                    .into(
                        holder.itemView.findViewById<View>(R.id.imageViewVideo1) as ImageView
                    )
            } else {
                // Rows are recycled, so a Picasso load started for an earlier item could finish
                // later and replace the placeholder. Cancelling the request first stops that.
                val emptyImageView =
                    holder.itemView.findViewById<View>(R.id.imageViewVideo1) as ImageView
                Picasso.get().cancelRequest(emptyImageView)
                emptyImageView.setImageResource(R.drawable.noimages)
            }

            val detail = videoList?.get(position)
            val mediumTextView: RatingBar =
                holder.itemView.findViewById(R.id.rating1)
            // Reset on every bind so a recycled row doesn't show the previous item's rating. For
            // example, "4.5" sets 4.5, while "" or "abc" leaves 0.
            mediumTextView.setRating(0f)

            if (detail != null) {
                val channelAuthor = detail.movieRating
                // movieRating is a string and is applied only when non-empty. A non-numeric value
                // leaves the rating at zero.
                if (channelAuthor != null && channelAuthor.length > 0) {
                    mediumTextView.setRating(channelAuthor.toFloatOrNull() ?: 0f)
                }
            }

            // The listener is replaced on each bind. mContext!! needs the three-argument
            // constructor, or the tap throws.
            holder.itemView.setOnClickListener {

                val intent = Intent(mContext, BrightCoveActivity::class.java)
                intent.putExtra(
                    "brightCodeAccountId",
                    mContext!!.getString(R.string.account1)
                )
                intent.putExtra(
                    "brightId",
                    videoList!!.get(position).videoId
                )
                intent.putExtra("Genre", mgallery)
                mContext!!.startActivity(intent)
                sendDataTolens(
                    videoList!!.get(position).videoId, videoList!!.get(position).title,
                    "brightcove", mgallery)
            }


        }
    }

    override fun getItemCount(): Int {
        // For example, a list of 10 gives 10 rows, and a null or empty list gives 0.
        return if (videoList != null && !videoList!!.isEmpty()) videoList!!.size else 0
    }

    /**
     * A null argument or a null list skips the append, but notifyDataSetChanged still runs and
     * every visible row is bound again.
     */
    fun addItem(mVideoDetail: List<VideoDetail>?) {
        if (mVideoDetail != null && videoList != null) videoList!!.addAll(mVideoDetail)
        notifyDataSetChanged()
    }


    /**
     * An empty holder; views are looked up with findViewById on each bind.
     */
    class HOLDER(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )

    /**
     * Works on Article, not VideoDetail. Items count as the same when equal, and contents count as
     * the same when their titles match.
     */
    class DIFFCALLBACK : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean {
            return oldItem.getTitle() == newItem.getTitle()
        }
    }
}
