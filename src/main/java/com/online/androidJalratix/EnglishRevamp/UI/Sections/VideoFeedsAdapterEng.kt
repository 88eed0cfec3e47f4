/*
 * Fills each row of a video list with one section, showing its heading and up to two video cards.
 * Each card gets a Picasso thumbnail and, when present, a star rating. Rows come from the list
 * submitted to the ListAdapter, and DIFFCALLBACK decides which rows are rebound. onBindViewHolder
 * reads only entries 0 and 1 of the item's videoDetails. Tapping a title or card starts
 * BrightCoveActivity and reports the view through sendDataTolens, while "view all" opens
 * VideoFeedsListActivity with the section's whole list and the titles held in mTitles.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.BrightCoveActivity
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.Util.Utils
import com.online.AndroidJalratix.VideoFeedsListActivity
import com.online.AndroidJalratix.beans.VideoFeedsSectionTitles
import com.online.AndroidJalratix.beans.videos.VideoFeed
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.squareup.picasso.Picasso

import java.io.Serializable
import java.util.ArrayList

/**
 * Each accessor calls findViewById on every read, so each use in onBindViewHolder searches the
 * row's view tree again; the Holder caches nothing.
 */
private val View.txtMainTitle: TextView get() = findViewById(R.id.txtMainTitle)
private val View.txtVideoitemTitle: TextView get() = findViewById(R.id.txtVideoitemTitle)
private val View.txtVideoitemDate: TextView get() = findViewById(R.id.txtVideoitemDate)
private val View.txtVideoitemTitle2: TextView get() = findViewById(R.id.txtVideoitemTitle2)
private val View.txtVideoitemDate2: TextView get() = findViewById(R.id.txtVideoitemDate2)
private val View.txtVideoViewAll: TextView get() = findViewById(R.id.txtVideoViewAll)
private val View.imageViewVideo1: ImageView get() = findViewById(R.id.imageViewVideo1)
private val View.imageViewVideo2: ImageView get() = findViewById(R.id.imageViewVideo2)
private val View.rating1: RatingBar get() = findViewById(R.id.rating1)
private val View.rating2: RatingBar get() = findViewById(R.id.rating2)
private val View.cardView2: View get() = findViewById(R.id.cardView2)
private val View.cardView3: View get() = findViewById(R.id.cardView3)

class VideoFeedsAdapterEng(val context: Context) :
    ListAdapter<VideoFeed, VideoFeedsAdapterEng.Holder>(DIFFCALLBACK()) {
    // Kept apart from the adapter's submitted list and read only when "view all" is tapped, so a
    // tap carries whatever the last setSectionTitles or clear left here.
    var mTitles: MutableList<VideoFeedsSectionTitles> = ArrayList()
    // Read once when the adapter is built and applied as the text size of both card titles on
    // every bind.
    var mediumTextSize = context.resources.getInteger(R.integer.medium_text_size_system)
    // Clears before copying, so calling twice with the same list leaves one copy rather than
    // duplicates. No notify call follows, and bound rows only see the new titles on their next
    // "view all" tap.
    fun setSectionTitles(mlist: List<VideoFeedsSectionTitles>) {
        this.mTitles.clear()
        this.mTitles.addAll(mlist)
    }

    // Empties only the section titles; the video rows submitted through the ListAdapter stay as
    // they are.
    fun clear() {
        this.mTitles.clear()
    }

    // Every row inflates the same two-card layout; there is only one view type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.video_item_new, parent, false)

        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItem returns the entry at this position in the list most recently applied by
        // submitList.
        val item: VideoFeed = getItem(position)

        holder.itemView.txtMainTitle.text = Utils.fromHtml(item.videoTitle)
        // The section heading uses a fixed size, unlike the card titles, which follow
        // mediumTextSize.
        holder.itemView.txtMainTitle.textSize = 17F

        // An empty videoDetails clears the first card's text, image and click listener for this
        // row.
        if (item.videoDetails.size > 0) {
            holder.itemView.txtVideoitemTitle.text = Utils.fromHtml(item.videoDetails[0].title)
            holder.itemView.txtVideoitemDate.text = Utils.fromHtml(item.videoDetails[0].updatedDate)
            holder.itemView.txtVideoitemTitle.textSize = mediumTextSize.toFloat()
            // An empty or null thumbnail skips loading and shows the placeholder instead.
            if (!TextUtils.isEmpty(item.videoDetails[0].thumbnail)) {
                // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves
                // thumbnail memory but drops transparency. The placeholder shows while loading,
                // and the same image is shown if the load fails.
                Picasso.get()
                    .load(item.videoDetails[0].thumbnail)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.noimages)
                    .error(R.drawable.noimages)

                    .into(holder.itemView.imageViewVideo1)
            } else {
                // Cancelling is needed because the row may be recycled with a load still pending
                // for its previous item, which would otherwise land on top of the placeholder.
                Picasso.get().cancelRequest(holder.itemView.imageViewVideo1)
                holder.itemView.imageViewVideo1.setImageResource(R.drawable.noimages)
            }

            // The listener captures this bind's item and holder; each later bind replaces it, so a
            // tap acts on the item the row currently shows.
            holder.itemView.txtVideoitemTitle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // With a two-line cap the ellipsis is removed so the full title can show.
                    // Either branch ends by setting the full title, and the tap then goes on to
                    // start playback of entry 0.
                    if (holder.itemView.txtVideoitemTitle.getMaxLines() === 2) {
                        holder.itemView.txtVideoitemTitle.setEllipsize(null)
                        holder.itemView.txtVideoitemTitle.text = Html.fromHtml(
                            item.videoDetails[0].title
                        )
                    } else {
                        val lineEndIndex: Int =
                            holder.itemView.txtVideoitemTitle.getLayout().getLineVisibleEnd(1)
                        val text = item.videoDetails[0].title.substring(
                            0, lineEndIndex - 6 - 3
                        ).toString() + ".." + "  &#709;"
                        val index = text.indexOf("  &#709;", 0)
                        holder.itemView.txtVideoitemTitle.text =
                            Html.fromHtml(item.videoDetails[0].title)
                    }
                    // Playback gets the account id from the account1 string resource, the entry's
                    // videoId as "brightId" and the section title as "Genre"; the tracking call
                    // follows the launch.
                    val videoIntent = Intent(context, BrightCoveActivity::class.java)
                    videoIntent.putExtra(
                        "brightCodeAccountId",
                        holder.itemView.context.getString(R.string.account1)
                    )

                    videoIntent.putExtra("brightId", item.videoDetails[0].videoId)

                    videoIntent.putExtra("Genre", item.videoTitle)
                    context.startActivity(videoIntent)
                    sendDataTolens(
                        item.videoDetails[0].videoId,
                        item.videoDetails[0].title,
                        "brightcove",
                        item.videoTitle
                    )
                }
            })
        } else {
            holder.itemView.txtVideoitemTitle.text = ""
            holder.itemView.txtVideoitemDate.text = ""
            Picasso.get().cancelRequest(holder.itemView.imageViewVideo1)
            holder.itemView.imageViewVideo1.setImageResource(R.drawable.noimages)
            holder.itemView.txtVideoitemTitle.setOnClickListener(null)
        }
        // Both ratings are hidden first because rows are recycled; otherwise a rating shown for an
        // earlier item would stay on a row whose new item has none.
        holder.itemView.rating1.visible(false)
        holder.itemView.rating2.visible(false)
        item.videoDetails?.let {
            if (it.size > 0) {
                val movieRating = it[0].movieRating
                if (movieRating != null && movieRating.length > 0) {
                    // Truncating before the check hides fractional ratings below 1. For example,
                    // "0.5" becomes 0 and is hidden, while "3.5" becomes 3 and is shown as 3.5. A
                    // non-numeric string counts as 0. A null or empty rating leaves the view
                    // hidden.
                    if ((movieRating.toFloatOrNull() ?: 0f).toInt() > 0) {
                        holder.itemView.rating1.rating = movieRating.toFloat()
                        holder.itemView.rating1.visible(true)

                    } else {
                        holder.itemView.rating1.visible(false)
                    }
                }
            }
            // Same rules as the first card, applied to entry 1; with a single entry rating2 stays
            // hidden from the reset above.
            if (it.size > 1) {
                val movieRating = it[1].movieRating
                if (movieRating != null && movieRating.length > 0) {
                    if ((movieRating.toFloatOrNull() ?: 0f).toInt() > 0) {
                        holder.itemView.rating2.rating = movieRating.toFloat()
                        holder.itemView.rating2.visible(true)

                    } else {
                        holder.itemView.rating2.visible(false)
                    }
                }
            }
        }

        // With fewer than two entries the second card is made INVISIBLE rather than GONE, so it
        // still takes up its space in the row.
        if (item.videoDetails.size > 1) {
            holder.itemView.cardView2.visibility = View.VISIBLE
            holder.itemView.txtVideoitemTitle2.text = Utils.fromHtml(item.videoDetails[1].title)
            holder.itemView.txtVideoitemTitle2.textSize = mediumTextSize.toFloat()
            holder.itemView.txtVideoitemDate2.text = Utils.fromHtml(item.videoDetails[1].updatedDate)

            // As with the first card, an empty or null thumbnail cancels any pending load and
            // shows the placeholder.
            if (!TextUtils.isEmpty(item.videoDetails[1].thumbnail)) {
                Picasso.get()
                    .load(item.videoDetails[1].thumbnail)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.noimages)
                    .error(R.drawable.noimages)
                    .into(holder.itemView.imageViewVideo2)
            } else {
                Picasso.get().cancelRequest(holder.itemView.imageViewVideo2)
                holder.itemView.imageViewVideo2.setImageResource(R.drawable.noimages)
            }

            holder.itemView.txtVideoitemTitle2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (holder.itemView.txtVideoitemTitle2.getMaxLines() === 2) {

                        holder.itemView.txtVideoitemTitle2.setEllipsize(null)
                        holder.itemView.txtVideoitemTitle2.text = Html.fromHtml(
                            item.videoDetails[1].title
                        )
                    } else {
                        val lineEndIndex: Int =
                            holder.itemView.txtVideoitemTitle2.getLayout().getLineVisibleEnd(1)
                        val text = item.videoDetails[1].title.substring(
                            0, lineEndIndex - 6 - 3
                        ).toString() + ".." + "  &#709;"
                        val index = text.indexOf("  &#709;", 0)
                        holder.itemView.txtVideoitemTitle2.text =
                            Html.fromHtml(item.videoDetails[1].title)
                    }
                    val videoIntent = Intent(context, BrightCoveActivity::class.java)
                    videoIntent.putExtra(
                        "brightCodeAccountId",
                        holder.itemView.context.getString(R.string.account1)
                    )

                    videoIntent.putExtra("brightId", item.videoDetails[1].videoId)

                    videoIntent.putExtra("Genre", item.videoTitle)
                    context.startActivity(videoIntent)
                    sendDataTolens(
                        item.videoDetails[1].videoId,
                        item.videoDetails[1].title,
                        "brightcove",
                        item.videoTitle
                    )
                }
            })

        } else {
            holder.itemView.cardView2.visibility = View.INVISIBLE
        }


        // A tap anywhere on the second card plays entry 1 with the same extras and tracking call
        // as a tap on its title.
        holder.itemView.cardView2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val videoIntent = Intent(context, BrightCoveActivity::class.java)
                videoIntent.putExtra(
                    "brightCodeAccountId",
                    holder.itemView.context.getString(R.string.account1)
                )

                videoIntent.putExtra("brightId", item.videoDetails[1].videoId)
                videoIntent.putExtra("Genre", item.videoTitle)
                context.startActivity(videoIntent)
                sendDataTolens(
                    item.videoDetails[1].videoId,
                    item.videoDetails[1].title,
                    "brightcove",
                    item.videoTitle
                )
            }
        })


        // This reads index 0 and does nothing when there is no entry.
        holder.itemView.cardView3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (item.videoDetails.size == 0) return
                val videoIntent = Intent(context, BrightCoveActivity::class.java)
                videoIntent.putExtra(
                    "brightCodeAccountId",
                    holder.itemView.context.getString(R.string.account1)
                )

                videoIntent.putExtra("brightId", item.videoDetails[0].videoId)
                videoIntent.putExtra("Genre", item.videoTitle)
                context.startActivity(videoIntent)
                sendDataTolens(
                    item.videoDetails[0].videoId,
                    item.videoDetails[0].title,
                    "brightcove",
                    item.videoTitle
                )

            }
        })
        holder.itemView.txtVideoViewAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Passes the whole videoDetails list, not just the two shown entries, plus the
                // section path and all section titles. "position" is the value captured when this
                // row was bound.
                val videointent = Intent(context, VideoFeedsListActivity::class.java)
                videointent.putExtra("videodata", item.videoDetails as Serializable)
                videointent.putExtra("title", item.videoTitle)
                videointent.putExtra("sectionPath", item.sectionPath)
                videointent.putExtra("sectionTitle", mTitles as Serializable)
                videointent.putExtra("position", position as Int)
                context.startActivity(videointent)
            }
        })
    }


    // Holds no fields of its own; views are reached through the View extension properties at the
    // top of the file.
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class DIFFCALLBACK : DiffUtil.ItemCallback<VideoFeed>() {
        override fun areItemsTheSame(
            old: VideoFeed,
            new: VideoFeed
        ): Boolean {
            // An old and a new entry are matched as the same item only when VideoFeed's equals
            // holds between them.
            return old == new
        }

        override fun areContentsTheSame(
            old: VideoFeed,
            new: VideoFeed
        ): Boolean {
            // Asked only for pairs already matched above; a true result means the row is not
            // rebound, and only the section title is compared.
            return old.videoTitle == new.videoTitle
        }
    }

    // Forwards to TrackerEvents.trackViewedVideo with Tracker.instance() and the fixed category
    // "VIDEO_PROGRAMMES", reordering the arguments to gallery name, headline, id, format. Every
    // caller here passes "brightcove" as Format and the section title as GalleryName.
    fun sendDataTolens(
        id: String?,
        Headline: String?,
        Format: String?,
        GalleryName: String?
    ) {
        TrackerEvents.trackViewedVideo(
            Tracker.instance(),
            context,
            "VIDEO_PROGRAMMES",
            GalleryName,
            Headline,
            id,
            Format
        )
    }
}
