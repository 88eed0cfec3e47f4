/*
 * Shows a list of Article objects in a RecyclerView, with the first row inflated from a larger top
 * layout and every later row from a shared article layout. getItemViewType picks the row kind by
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes each
 * holder to bindTop or bindNormal. Both binders fill the title, the lastModified text and an image
 * loaded with Glide, and wire a click that reports the article and its position to
 * itemClickListener. They then set up to four badge icons from string flags that must equal "true"
 * exactly. The view lookups are file-private extension properties, so each access runs
 * findViewById again on the row view.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.online.AndroidJalratix.EnglishRevamp.Utils.OnSingleClickListener
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Article

/**
 * Each getter searches the row's view tree on every access and caches nothing, so repeated uses
 * inside one bind each pay for a lookup. The name, slug, article image and imageView2 properties
 * are used by both binders.
 */
private val View.textViewArticleName: TextView get() = findViewById(R.id.textViewArticleName)
private val View.textViewSlugName: TextView get() = findViewById(R.id.textViewSlugName)
private val View.imageViewArticle: ImageView get() = findViewById(R.id.imageViewArticle)
private val View.imageView2: ImageView get() = findViewById(R.id.imageView2)
/**
 * Read only by bindNormal, on rows inflated from english_article_section_layout.
 */
private val View.imageViewPlay: ImageView get() = findViewById(R.id.imageViewPlay)
private val View.imageViewPodCast: ImageView get() = findViewById(R.id.imageViewPodCast)
private val View.imageViewInfographics: ImageView get() = findViewById(R.id.imageViewInfographics)
private val View.imageViewImgSlide: ImageView get() = findViewById(R.id.imageViewImgSlide)
/**
 * Read only by bindTop, on the single row inflated from english_topsection.
 */
private val View.imagehViewPlay: ImageView get() = findViewById(R.id.imagehViewPlay)
private val View.imageViewhPodCast: ImageView get() = findViewById(R.id.imageViewhPodCast)
private val View.imageViewhInfographics: ImageView get() = findViewById(R.id.imageViewhInfographics)
private val View.imageViewhImgSlide: ImageView get() = findViewById(R.id.imageViewhImgSlide)

/**
 * list is read directly on every count and bind, so rows reflect whatever the passed list holds at
 * that moment, and the adapter itself never calls a notify method. itemClickListener receives the
 * clicked article and the position captured when that row was last bound.
 */
class TopicListingAdapter2(
    val list: List<Article>,
    val itemClickListener: (dta: Article, pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // TOPSECTION and NORMALSECTION are the view type codes returned by getItemViewType and
    // switched on in onCreateViewHolder. The two values only need to differ from each other.
    val TOPSECTION = 0;
    val NORMALSECTION = 19
    // Title text size applied in both binders through the textSize setter, which takes
    // scaled-pixel units. Because it is a var, a new value only affects rows bound after the
    // change.
    var mediumSize=16


    // Both holders are empty markers. onBindViewHolder tells the row kinds apart by holder class,
    // and all views are then found through the extension properties.
    class TOPHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView)
    class NormalHOLDER(itemView: View) : RecyclerView.ViewHolder(itemView)


    // viewType 0 gives the top layout. NORMALSECTION and any other value both give the article
    // layout, so an unexpected type still yields a NormalHOLDER.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TOPSECTION ->
                TOPHOLDER(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.english_topsection,
                        parent,
                        false
                    )
                )
            NORMALSECTION -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.english_article_section_layout, parent, false)
                NormalHOLDER(view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.english_article_section_layout, parent, false)
                NormalHOLDER(view)
            }
        }

    }


    // The holder class, fixed earlier by getItemViewType, picks the binder: position 0 goes to
    // bindTop and all others go to bindNormal. onCreateViewHolder only ever creates these two
    // holder classes, so every holder is bound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // list.get throws for a position outside the list. getItemCount keeps positions within
        // range.
        val data = list.get(position)
        when (holder) {
            is NormalHOLDER -> {
                bindNormal(holder, data, position)
            }
            is TOPHOLDER -> {
                bindTop(holder, data, position)
            }
        }


    }

    // Binds the single top row. Flags are compared with Kotlin's String?.equals, so a null article
    // or a null flag counts as not set, and the match is case-sensitive: "True" shows no badge.
    private fun bindTop(holder: TOPHOLDER, data: Article?, position: Int) {
        // Html.fromHtml turns any markup in the title into styled text instead of showing the
        // tags.
        holder.itemView.textViewArticleName.text = Html.fromHtml(data?.title)
        holder.itemView.textViewArticleName.textSize = mediumSize.toFloat()
        // imageView2 is hidden on every bind, in both row kinds, through the visible extension.
        holder.itemView.imageView2.visible(false)
        // lastModified is shown exactly as it arrives, without any date formatting.
        holder.itemView.textViewSlugName.text = data?.lastModified
        // This check sets only the play badge's visibility. The later video check sets its
        // drawable or hides it again, so the two checks agree.
        if (data?.video.equals("true")) {
            holder.itemView.imagehViewPlay.visibility = View.VISIBLE
        } else {
            holder.itemView.imagehViewPlay.visibility = View.GONE
        }
        // Unlike bindNormal, the top row always loads image and never squareImageUrl. noimages is
        // shown while loading and when the load fails.
        Glide.with(holder.itemView.context)
            .load(data?.image)
            .error(R.drawable.noimages)
            .placeholder(
                R.drawable.noimages
            )

            .into(holder.itemView.imageViewArticle)

        // A new listener replaces the old one on every bind, so a recycled row reports its newest
        // article. The position is the one captured at bind time, and a null article makes the
        // click do nothing.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (data != null) {
                    itemClickListener.invoke(data, position)
                }
            }

        })
        if (data?.video.equals("true")) {
            // getDrawable with a null theme resolves the icon without applying theme attributes.
            holder.itemView.imagehViewPlay.setImageDrawable(
                holder.itemView.context?.resources?.getDrawable(
                    R.drawable.video_indicator, null
                )
            )
        } else {
            holder.itemView.imagehViewPlay.visibility = View.GONE
        }

        // Each remaining flag independently shows its badge with its icon or hides it. After these
        // blocks, every badge whose flag is "true" is visible.
        if (data?.podcast.equals("true")) {
            holder.itemView.imageViewhPodCast.visibility = View.VISIBLE
            holder.itemView.imageViewhPodCast.setImageDrawable(
                holder.itemView.context?.resources?.getDrawable(
                    R.drawable.poscast_icon, null
                )
            )

        } else {
            holder.itemView.imageViewhPodCast.visibility = View.GONE
        }
        if (data?.infographics.equals("true")) {
            holder.itemView.imageViewhInfographics.visibility = View.VISIBLE
            holder.itemView.imageViewhInfographics.setImageDrawable(
                holder.itemView.context?.resources?.getDrawable(
                    R.drawable.visual_stories_icon,
                    null
                )
            )

        } else {
            holder.itemView.imageViewhInfographics.visibility = View.GONE
        }

        if (data?.slideshowIcon.equals("true")) {
            holder.itemView.imageViewhImgSlide.visibility = View.VISIBLE
            holder.itemView.imageViewhImgSlide.setImageDrawable(
                holder.itemView.context?.resources?.getDrawable(
                    R.drawable.image_gallery_icon,
                    null
                )
            )

        } else {
            holder.itemView.imageViewhImgSlide.visibility = View.GONE
        }
        // When two badges apply, show only the first matching pair
        if (data?.video.equals("true") && data?.podcast.equals("true")) {
            // With two or more flags set to "true", some pair always matches, so at most two
            // badges remain. With one flag or none, no branch runs and the single-flag settings
            // above stand.
            holder.itemView.imagehViewPlay.visibility = View.VISIBLE
            holder.itemView.imageViewhPodCast.visibility = View.VISIBLE
            holder.itemView.imageViewhInfographics.visibility = View.GONE
            holder.itemView.imageViewhImgSlide.visibility = View.GONE

        } else if (data?.video.equals("true") && data?.infographics.equals("true")) {
            holder.itemView.imagehViewPlay.visibility = View.VISIBLE
            holder.itemView.imageViewhPodCast.visibility = View.GONE
            holder.itemView.imageViewhInfographics.visibility = View.VISIBLE
            holder.itemView.imageViewhImgSlide.visibility = View.GONE
        } else if (data?.video.equals("true") && data?.slideshowIcon.equals("true")) {
            holder.itemView.imagehViewPlay.visibility = View.VISIBLE
            holder.itemView.imageViewhPodCast.visibility = View.GONE
            holder.itemView.imageViewhInfographics.visibility = View.GONE
            holder.itemView.imageViewhImgSlide.visibility = View.VISIBLE
        } else if (data?.podcast.equals("true") && data?.infographics.equals("true")) {
            // Reached, for example, with podcast, infographics and slideshowIcon all "true" and
            // video not. The three video pairs fail and this pair matches first, so the slideshow
            // badge is hidden even though its flag is set.
            holder.itemView.imagehViewPlay.visibility = View.GONE
            holder.itemView.imageViewhPodCast.visibility = View.VISIBLE
            holder.itemView.imageViewhInfographics.visibility = View.VISIBLE
            holder.itemView.imageViewhImgSlide.visibility = View.GONE

        } else if (data?.podcast.equals("true") && data?.slideshowIcon.equals("true")) {
            holder.itemView.imagehViewPlay.visibility = View.GONE
            holder.itemView.imageViewhPodCast.visibility = View.VISIBLE
            holder.itemView.imageViewhInfographics.visibility = View.GONE
            holder.itemView.imageViewhImgSlide.visibility = View.VISIBLE

        } else if (data?.infographics.equals("true") && data?.slideshowIcon.equals("true")) {
            holder.itemView.imagehViewPlay.visibility = View.GONE
            holder.itemView.imageViewhPodCast.visibility = View.GONE
            holder.itemView.imageViewhInfographics.visibility = View.VISIBLE
            holder.itemView.imageViewhImgSlide.visibility = View.VISIBLE

        }

    }

    private fun changeDateFormat(date: String?): String? {
        var date = date?.dropLast(5)
        val array = date?.split(",")

        return array?.get(1)
    }

    // Binds every row after the first. It uses the same flag rules as bindTop, but with the badge
    // views from the article layout.
    private fun bindNormal(holder: NormalHOLDER, data: Article?, position: Int) {
        holder.itemView.textViewArticleName.text = Html.fromHtml(data?.title)
        holder.itemView.imageView2.visible(false)
        (holder.itemView.textViewArticleName).textSize = mediumSize.toFloat()
        holder.itemView.textViewSlugName.text = data?.lastModified
        if (data?.video.equals("true")) {
            holder.itemView.imageViewPlay.visibility = View.VISIBLE
        } else {
            holder.itemView.imageViewPlay.visibility = View.GONE
        }
        // A null or empty squareImageUrl falls back to the image field. Otherwise the square URL
        // is loaded into the same ImageView, and both requests show noimages while loading and on
        // failure.
        if (data?.squareImageUrl.isNullOrEmpty()) {
            Glide.with(holder.itemView.context)
                .load(data?.image)
                .placeholder(
                    R.drawable.noimages
                )
                .error(R.drawable.noimages)

                .into(holder.itemView.imageViewArticle)


        } else {

            Glide.with(holder.itemView.context)
                .load(data?.squareImageUrl)
                .placeholder(
                    R.drawable.noimages
                )
                .error(R.drawable.noimages)

                .into(holder.itemView.imageViewArticle)

        }
        // As in bindTop, the listener is replaced on each bind, keeps the bind-time position and
        // ignores clicks when the article is null.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (data != null) {
                    itemClickListener.invoke(data, position)
                }
            }

        })
        // Together with the next check, only "true" leaves the play badge visible. "false" hides
        // it here, while null or any other string is shown here and then hidden by the next
        // check's else branch.
        if (data?.video.equals("false")) {
            holder.itemView.imageViewPlay.visible(false)
        } else {
            holder.itemView.imageViewPlay.visible(true)
        }
        if (data?.video.equals("true")) {
            holder.itemView.imageViewPlay.setImageDrawable(
                holder.itemView.context?.resources?.getDrawable(
                    R.drawable.video_indicator, null
                )
            )
        } else {
            holder.itemView.imageViewPlay.visibility = View.GONE
        }

        // Podcast, infographics and slideshow badges follow the same show-with-icon or hide rule
        // as in bindTop.
        if (data?.podcast.equals("true")) {
            holder.itemView.imageViewPodCast.visibility = View.VISIBLE
            holder.itemView.imageViewPodCast.setImageDrawable(
                holder.itemView.context?.resources?.getDrawable(
                    R.drawable.poscast_icon, null
                )
            )

        } else {
            holder.itemView.imageViewPodCast.visibility = View.GONE
        }
        if (data?.infographics.equals("true")) {
            holder.itemView.imageViewInfographics.visibility = View.VISIBLE
            holder.itemView.imageViewInfographics.setImageDrawable(
                holder.itemView.context?.resources?.getDrawable(
                    R.drawable.visual_stories_icon,
                    null
                )
            )

        } else {
            holder.itemView.imageViewInfographics.visibility = View.GONE
        }

        if (data?.slideshowIcon.equals("true")) {
            holder.itemView.imageViewImgSlide.visibility = View.VISIBLE
            holder.itemView.imageViewImgSlide.setImageDrawable(
                holder.itemView.context?.resources?.getDrawable(
                    R.drawable.image_gallery_icon,
                    null
                )
            )

        } else {
            holder.itemView.imageViewImgSlide.visibility = View.GONE
        }
        // When two badges apply, show only the first matching pair
        if (data?.video.equals("true") && data?.podcast.equals("true")) {
            // Same precedence as in bindTop: the video pairs are tried first, then the podcast
            // pairs, then infographics with slideshow.
            holder.itemView.imageViewPlay.visibility = View.VISIBLE
            holder.itemView.imageViewPodCast.visibility = View.VISIBLE
            holder.itemView.imageViewInfographics.visibility = View.GONE
            holder.itemView.imageViewImgSlide.visibility = View.GONE

        } else if (data?.video.equals("true") && data?.infographics.equals("true")) {
            holder.itemView.imageViewPlay.visibility = View.VISIBLE
            holder.itemView.imageViewPodCast.visibility = View.GONE
            holder.itemView.imageViewInfographics.visibility = View.VISIBLE
            holder.itemView.imageViewImgSlide.visibility = View.GONE
        } else if (data?.video.equals("true") && data?.slideshowIcon.equals("true")) {
            holder.itemView.imageViewPlay.visibility = View.VISIBLE
            holder.itemView.imageViewPodCast.visibility = View.GONE
            holder.itemView.imageViewInfographics.visibility = View.GONE
            holder.itemView.imageViewImgSlide.visibility = View.VISIBLE
        } else if (data?.podcast.equals("true") && data?.infographics.equals("true")) {
            holder.itemView.imageViewPlay.visibility = View.GONE
            holder.itemView.imageViewPodCast.visibility = View.VISIBLE
            holder.itemView.imageViewInfographics.visibility = View.VISIBLE
            holder.itemView.imageViewImgSlide.visibility = View.GONE

        } else if (data?.podcast.equals("true") && data?.slideshowIcon.equals("true")) {
            holder.itemView.imageViewPlay.visibility = View.GONE
            holder.itemView.imageViewPodCast.visibility = View.VISIBLE
            holder.itemView.imageViewInfographics.visibility = View.GONE
            holder.itemView.imageViewImgSlide.visibility = View.VISIBLE

        } else if (data?.infographics.equals("true") && data?.slideshowIcon.equals("true")) {
            holder.itemView.imageViewPlay.visibility = View.GONE
            holder.itemView.imageViewPodCast.visibility = View.GONE
            holder.itemView.imageViewInfographics.visibility = View.VISIBLE
            holder.itemView.imageViewImgSlide.visibility = View.VISIBLE

        }


    }

    // Only position 0 gets the top layout. With an empty list no position exists, so no top row is
    // created.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TOPSECTION
            else -> NORMALSECTION
        }
    }

    // Equals list.size in every case, including 0 for an empty list.
    override fun getItemCount(): Int {
        return if (list.isEmpty()) 0 else list.size
    }

    class DIFFCALLBACK : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean {
            return oldItem.articleUrl == newItem.articleUrl
        }

    }

}
