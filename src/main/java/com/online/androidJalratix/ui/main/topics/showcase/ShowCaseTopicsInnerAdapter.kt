/*
 * Binds ArticleItem rows into ShowcaseInnerLayoutBinding views for a RecyclerView, diffing items
 * by article URL and passing clicks back through the constructor's listener along with the row
 * position. Rows come from the ListAdapter's submitted data through getItem. The separate
 * constructor list is handed to each ViewHolder only to decide whether a row shows its trailing
 * divider. bind fills the date text, the HTML-decoded title and a Glide-loaded image. It then sets
 * four media badges from the string flags video, podcast, infographics and slideshowIcon, where a
 * second pass caps the visible badges at two.
 */
package com.online.androidJalratix.ui.main.topics.showcase

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ShowcaseInnerLayoutBinding

/**
 * The constructor list must hold the same items as the list given to submitList, since its size
 * alone decides which row is last for the divider.
 */
class ShowCaseTopicsInnerAdapter(
    val listener: (ArticleItem, position : Int) -> Unit, val list: List<ArticleItem>?
) : ListAdapter<ArticleItem, ShowCaseTopicsInnerAdapter.ViewHolder>(Diffcallback()) {

    /**
     * Rows with the same articleUrl count as one item, so a changed title on that URL rebinds the
     * row in place instead of removing and inserting it; full equality then decides whether the
     * rebind is needed.
     */
    class Diffcallback : DiffUtil.ItemCallback<ArticleItem>() {
        override fun areItemsTheSame(oldItem: ArticleItem, newItem: ArticleItem): Boolean {
            return oldItem.articleUrl == newItem.articleUrl
        }

        override fun areContentsTheSame(oldItem: ArticleItem, newItem: ArticleItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ShowcaseInnerLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, list)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, position) }
    }

    inner class ViewHolder(
        val binding: ShowcaseInnerLayoutBinding, val list: List<ArticleItem>?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ArticleItem, position: Int) {

            binding.apply {
                imageView2.isVisible = false
                textViewSlugName.text = item.lastModified
                textViewSlugName.isAllCaps = false
                // The divider is hidden only below the last item of the list
                view.isVisible = position != list?.size?.minus(1)
                // Decodes markup and entities in the title, so "&amp;" displays as "&".
                textViewArticleName.text = Html.fromHtml(item.title)
                textViewArticleName.textSize = 16F
                // The noimage drawable shows while loading and stays when the load fails.
                Glide.with(root.context).load(item.image).placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage).into(imageViewArticle)

                // Together with the next block, the play badge ends up visible only when video
                // equals "true" exactly; the comparison is case-sensitive, so "TRUE" or null hides
                // it.
                if (item.video.equals("false", ignoreCase = false)) imageViewPlay.isVisible = false
                else imageViewPlay.isVisible = true


                if (item.video.equals("true"))
                    imageViewPlay.setImageDrawable(root.context?.resources?.getDrawable(R.drawable.video_indicator,null))
                else imageViewPlay.isVisible = false

                // Each flag on its own shows its badge here; the chain below only changes rows
                // where two or more flags are "true".
                if (item.podcast.equals("true")) {
                    imageViewPodCast.isVisible = true
                    imageViewPodCast.setImageDrawable(root.context?.resources?.getDrawable(R.drawable.poscast_icon,null))
                } else
                    imageViewPodCast.isVisible = false

                if (item.infographics.equals("true")) {
                    imageViewInfographics.isVisible = true
                    imageViewInfographics.setImageDrawable(root.context?.resources?.getDrawable(R.drawable.visual_stories_icon,null))
                } else
                    imageViewInfographics.isVisible = false


                if (item.slideshowIcon.equals("true")) {
                    imageViewImgSlide.isVisible = true
                    imageViewImgSlide.setImageDrawable(root.context?.resources?.getDrawable(R.drawable.image_gallery_icon,null))
                }
                else
                    imageViewImgSlide.isVisible = false

                // When two or more flags are "true", the first matching pair in this order wins
                // and the other two badges are hidden. With all four flags true, only play and
                // podcast appear. With podcast, infographics and slideshowIcon true, podcast and
                // infographics appear.
                if (item.video.equals("true") && item.podcast.equals("true")) {
                    imageViewPlay.isVisible = true
                    imageViewPodCast.isVisible = true
                    imageViewInfographics.isVisible = false
                    imageViewImgSlide.isVisible = false
                } else if (item.video.equals("true") && item.infographics.equals(
                        "true"
                    )
                ) {
                    imageViewPlay.isVisible = true
                    imageViewPodCast.isVisible = false
                    imageViewInfographics.isVisible = true
                    imageViewImgSlide.isVisible = false
                } else if (item.video.equals("true") && item.slideshowIcon.equals(
                        "true"
                    )
                ) {
                    imageViewPlay.isVisible = true
                    imageViewPodCast.isVisible = false
                    imageViewInfographics.isVisible = false
                    imageViewImgSlide.isVisible = true
                } else if (item.podcast.equals("true") && item.infographics.equals(
                        "true"
                    )
                ) {
                    imageViewPlay.isVisible = false
                    imageViewPodCast.isVisible = true
                    imageViewInfographics.isVisible = true
                    imageViewImgSlide.isVisible = false
                } else if (item.podcast.equals("true") && item.slideshowIcon.equals(
                        "true"
                    )
                ) {
                    imageViewPlay.isVisible = false
                    imageViewPodCast.isVisible = true
                    imageViewInfographics.isVisible = false
                    imageViewImgSlide.isVisible = true
                } else if (item.infographics.equals("true") && item.slideshowIcon.equals(
                        "true"
                    )
                ) {
                    imageViewPlay.isVisible = false
                    imageViewPodCast.isVisible = false
                    imageViewInfographics.isVisible = true
                    imageViewImgSlide.isVisible = true
                }


                // The listener receives the position captured when this row was bound.
                root.setOnClickListener {
                    listener.invoke(item,position)
                }


            }
        }
    }
}
