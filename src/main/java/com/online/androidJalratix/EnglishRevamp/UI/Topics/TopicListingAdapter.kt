/*
 * Shows a list of Article objects in a RecyclerView, with the first row in a top-section layout
 * and every later row in an article-row layout. getItemViewType picks the type from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the title,
 * timestamp, picture and up to four media badges by looking up child views on each bind. The badge
 * flags are strings that count only when they are exactly "true". When more than one flag is set,
 * a fixed pair priority decides which two badges stay visible. Taps go to the constructor's
 * callback with the article and the position it was bound at, and a nested item callback compares
 * Articles for list diffing.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.online.AndroidJalratix.EnglishRevamp.Utils.OnSingleClickListener
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article

/**
 * Rows come straight from mlist by index, and itemClickListener receives the tapped Article
 * together with the position it was bound at.
 */
class TopicListingAdapter(
    val mlist: List<Article>,
    val itemClickListener: (Article, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * NORMALSECTION and TOPSECTION are the two view-type codes getItemViewType returns. They must
     * stay different: onCreateViewHolder checks TOPSECTION first, so equal values would inflate
     * the top layout for every row.
     */
    val NORMALSECTION = 19
    private var VIEW_TYPE_LOADING = 0
    var ingredientId: String? = null
    /**
     * Readable from outside but set only inside the adapter; this value marks the row at position
     * 0.
     */
    var TOPSECTION = 0
        private set
    /**
     * Title size in sp, applied to every title on bind. A change reaches only rows that are bound
     * after it.
     */
    var mediumTextSize = 16
    /**
     * Inflates the top-section layout for TOPSECTION and the article-row layout otherwise. Any
     * unrecognised view type falls through to the article row instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TOPSECTION) {
            return TOPHOLDER(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.english_topsection, parent, false)
            )
        } else if (viewType == NORMALSECTION) {
            return NormalHOLDER(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.english_article_section_layout, parent, false)
            )
        }
        return NormalHOLDER(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.english_article_section_layout, parent, false)
        )
    }

    /**
     * The holders cache no child views, so each view is looked up with findViewById on every bind.
     * Both branches set every badge either visible or gone, so a recycled row does not keep a
     * previous article's badges.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexing throws for a position outside mlist; RecyclerView only binds positions below
        // getItemCount.
        val item = mlist[position]

        if (holder is NormalHOLDER) {
            holder.apply {
                // Html.fromHtml renders tags and entities in the title, so markup in a headline
                // shows as formatting instead of raw text.
                itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).text =
                    Html.fromHtml((item?.title))

                itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).setTextSize(
                    mediumTextSize.toFloat()
                )

                itemView.findViewById<CardView>(R.id.imageView2).visible(false)
                // The raw lastModified string goes into the slug line unchanged.
                itemView.findViewById<TextView>(R.id.textViewSlugName).text =
                    item?.lastModified


                System.out.println("item?.lastModified" + " " + item?.lastModified)
                // Flags are strings, and String?.equals is case-sensitive and false for null, so
                // only exactly "true" counts; "True" or a missing value hides the icon. The
                // drawable step below only swaps the image when video is "true", so this call is
                // what makes the play icon visible when video is the only flag set.
                if (item?.video.equals(("true"))) {
                    itemView.findViewById<ImageView>(R.id.imageViewPlay).visible(true)

                } else {


                    itemView.findViewById<ImageView>(R.id.imageViewPlay).visible(false)
                }


                // A square image is preferred, and a null or empty squareImageUrl falls back to
                // image. noimages shows while loading and when the load fails, including a null
                // URL. Glide's into replaces any earlier request on the same ImageView, so a
                // recycled row does not end up with an older article's picture.
                if (item?.squareImageUrl.isNullOrEmpty()) {
                    Glide.with(itemView.context)
                        .load(item?.image)
                        .placeholder(R.drawable.noimages)
                        .error(R.drawable.noimages)
                        .into(itemView.findViewById(R.id.imageViewArticle))
                } else {
                    Glide.with(itemView.context)
                        .load(item?.squareImageUrl)
                        .placeholder(R.drawable.noimages)
                        .error(R.drawable.noimages)
                        .into(itemView.findViewById(R.id.imageViewArticle))
                }

                // Each bind installs a new listener in place of the previous one. It reports the
                // position captured at this bind, not the holder's current adapter position, so
                // the two match only as long as the row is rebound whenever items shift.
                itemView.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        item?.let { itemClickListener.invoke(it, position) }
                    }
                })

                // Second pass over the same flags. Each "true" flag gets its icon drawable, and
                // every flag except video is also made visible here; any other value hides its
                // icon.
                if (item?.video.equals("true")) {

                    itemView.findViewById<ImageView>(R.id.imageViewPlay).apply {
                        setImageDrawable(
                            itemView.context?.resources?.getDrawable(
                                R.drawable.video_indicator,
                                null
                            )
                        )
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.imageViewPlay).apply {
                        visibility = View.GONE
                    }
                }
                if (item?.podcast.equals(("true"))) {
                    itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewPodCast).apply {
                        setImageDrawable(
                            itemView.context?.resources?.getDrawable(
                                R.drawable.poscast_icon,
                                null
                            )
                        )
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.imageViewPodCast).apply {
                        visibility = View.GONE
                    }
                }

                if (item?.infographics.equals(("true"))) {
                    itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewInfographics).apply {
                        setImageDrawable(
                            itemView.context?.resources?.getDrawable(
                                R.drawable.visual_stories_icon,
                                null
                            )
                        )
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.imageViewInfographics).apply {
                        visibility = View.GONE
                    }
                }
                if (item?.slideshowIcon.equals(("true"))) {
                    itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewImgSlide).apply {
                        setImageDrawable(
                            itemView.context?.resources?.getDrawable(
                                R.drawable.image_gallery_icon,
                                null
                            )
                        )
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.imageViewImgSlide).apply {
                        visibility = View.GONE
                    }
                }


                // Pair priority: when two or more flags are "true", the first matching pair in
                // this chain wins and the other badges are hidden, so at most two badges show.
                // Example: with video, infographics and slideshowIcon all "true", the first branch
                // fails because podcast is not set, the second matches, and the slide icon is
                // hidden. With fewer than two flags set, no branch matches and the per-flag
                // settings above stand.
                if ((item?.video.equals(("true"))) && (item?.podcast.equals(("true")))) {
                    itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE

                } else if ((item?.video.equals(("true"))) && (item?.infographics.equals(("true")))) {
                    itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE
                } else if ((item?.video.equals(("true"))) && (item?.slideshowIcon.equals(("true")))) {
                    itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.VISIBLE
                } else if ((item?.podcast.equals(("true"))) && (item?.infographics.equals(("true")))) {
                    itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.GONE
                } else if ((item?.podcast.equals(("true"))) && (item?.slideshowIcon.equals(("true")))) {
                    itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.VISIBLE
                } else if ((item?.infographics.equals(("true"))) && (item?.slideshowIcon.equals(("true")))) {
                    itemView.findViewById<ImageView>(R.id.imageViewPlay).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewPodCast).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewInfographics).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewImgSlide).visibility = View.VISIBLE
                }
            }
        } else if (holder is TOPHOLDER) {
            // Top row: title, size and slug are handled as for article rows, but the badges use
            // the top layout's own ids. The picture always comes from image, never from
            // squareImageUrl.
            holder.apply {
                itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).text =
                    Html.fromHtml((item?.title))

                itemView.findViewById<MaterialTextView>(R.id.textViewArticleName).setTextSize(
                    mediumTextSize.toFloat()
                )

                itemView.findViewById<CardView>(R.id.imageView2).visible(false)
                itemView.findViewById<TextView>(R.id.textViewSlugName).text =
                    item?.lastModified


                // All three branches come down to one rule: the play icon is visible only for
                // exactly "true", while "false", null, empty or any other value hides it.
                if (item?.video.isNullOrEmpty().not() && (item?.video.equals(("true")))) {

                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).apply {
                        visibility = View.VISIBLE

                    }
                } else if (item?.video.isNullOrEmpty().not() && (item?.video.equals(("false")))) {
                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).apply {
                        visibility = View.GONE
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).apply {
                        visibility = View.GONE
                    }
                }




                // Uses the same noimages placeholder and error drawable as article rows, so a null
                // image also ends on noimages.
                Glide.with(itemView.context)
                    .load(item?.image)
                    .error(R.drawable.noimages)
                    .placeholder(R.drawable.noimages)
                    .into(itemView.findViewById(R.id.imageViewArticle))

                itemView.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        item?.let { itemClickListener.invoke(it, position) }
                    }
                })

                // As in article rows, this step only sets the drawable when video is "true"; the
                // block above already made the icon visible.
                if (item?.video.equals("true")) {

                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).apply {
                        setImageDrawable(
                            itemView.context?.resources?.getDrawable(
                                R.drawable.video_indicator,
                                null
                            )
                        )
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).apply {
                        visibility = View.GONE
                    }
                }
                if (item?.podcast.equals(("true"))) {
                    itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhPodCast).apply {
                        setImageDrawable(
                            itemView.context?.resources?.getDrawable(
                                R.drawable.poscast_icon,
                                null
                            )
                        )
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.imageViewhPodCast).apply {
                        visibility = View.GONE
                    }
                }

                if (item?.infographics.equals(("true"))) {
                    itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhInfographics).apply {
                        setImageDrawable(
                            itemView.context?.resources?.getDrawable(
                                R.drawable.visual_stories_icon,
                                null
                            )
                        )
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.imageViewhInfographics).apply {
                        visibility = View.GONE
                    }
                }
                if (item?.slideshowIcon.equals(("true"))) {
                    itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).apply {
                        setImageDrawable(
                            itemView.context?.resources?.getDrawable(
                                R.drawable.image_gallery_icon,
                                null
                            )
                        )
                    }
                } else {
                    itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).apply {
                        visibility = View.GONE
                    }
                }


                // Same pair priority as for article rows, applied to the top layout's badge ids.
                if ((item?.video.equals(("true"))) && (item?.podcast.equals(("true")))) {
                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE

                } else if ((item?.video.equals(("true"))) && (item?.infographics.equals(("true")))) {
                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE
                } else if ((item?.video.equals(("true"))) && (item?.slideshowIcon.equals(("true")))) {
                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE
                } else if ((item?.podcast.equals(("true"))) && (item?.infographics.equals(("true")))) {
                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.GONE
                } else if ((item?.podcast.equals(("true"))) && (item?.slideshowIcon.equals(
                        ("true")
                    ))
                ) {
                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE
                } else if ((item?.infographics.equals(("true"))) && (item?.slideshowIcon.equals(
                        ("true")
                    ))
                ) {
                    itemView.findViewById<ImageView>(R.id.imagehViewPlay).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewhPodCast).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.imageViewhInfographics).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.imageViewhImgSlide).visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Only position 0 gets the top layout. With a single article the list is just the top row, and
     * an empty list asks for no view type at all.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TOPSECTION
        } else {
            NORMALSECTION
        }
    }

    /**
     * Trims the last five characters, then returns the piece after the first comma, cut off at the
     * next comma if there is one. Example: "x,yz12345" becomes "x,yz", splits into ["x", "yz"] and
     * returns "yz". Null returns null. A string with no comma left after trimming, including one
     * of five characters or fewer, leaves index 1 out of range, and the catch returns the input
     * unchanged.
     */
    private fun changeDateFormat(item: String?): String? {
        return try {
            if (item != null) {
                item.dropLast(5).split(",")[1]
            } else item
        } catch (e: Exception) {
            return item
        }
    }

    /**
     * Whether two Articles are the same item depends on Article's equals. Contents count as
     * unchanged whenever the titles match, so a change to any field other than title is not
     * reported as a content change.
     */
    class DIFFCALLBACK : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean {

            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean {

            return oldItem.title == newItem.title
        }
    }

    /**
     * Both holders only wrap the inflated root. The holder class alone tells onBindViewHolder
     * which layout's ids to look up.
     */
    class TOPHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView)
    class NormalHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Both branches yield mlist.size; an empty list gives 0 and no rows.
     */
    override fun getItemCount(): Int {
        return if (mlist.isEmpty()) {
            0
        } else {
            mlist.size
        }
    }
}
