/*
 * Lists breaking-news articles in a RecyclerView, inflating one row layout per holder and looking
 * up its title and last-updated views once. Binding writes the date and the HTML title and, for
 * articles with a URL, appends a chevron image. The adapter then attaches a click handler that
 * sends that row's article to the HomeAdapterListener.
 */
package com.online.androidManorama.ui.main.home

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.online.androidManorama.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.listeners.HomeAdapterListener
import com.online.androidJalratix.ui.customview.readmore.VerticalImageSpan
import com.online.commons.utils.htmlText

class BreakingNewsAdapter(
    private val feed: List<Article>,
    private val fm: FragmentActivity,
    private val listener: HomeAdapterListener,
) : RecyclerView.Adapter<BreakingNewsAdapter.BreakingItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakingItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_breaking_news_item, parent, false)
        return BreakingItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: BreakingItemViewHolder, position: Int) {
        // The article is captured on each bind, so the click handler set below matches the content
        // now shown in this recycled holder.
        val article = feed[position]

        holder.bind(article)

        // The handler is replaced on every bind because holders are reused for different
        // positions.
        holder.breakingArticleTitle.setOnClickListener {
            listener.onBreakingNewsClick(article)
        }
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    class BreakingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * This view is public so the adapter can attach the click handler, while the date view
         * stays private to bind.
         */
        val breakingArticleTitle: TextView = itemView.findViewById(R.id.breaking_article_title)
        private val breakingLastUpdated: TextView = itemView.findViewById(R.id.breaking_last_updated)

        fun bind(article: Article) {
            breakingLastUpdated.text = article.lastModified
            // The title is set before the chevron is appended, so the icon ends up after the text.
            breakingArticleTitle.htmlText(article.title)
            if (article.articleUrl.isNotEmpty()) {
                // The chevron icon covers a space appended after the title
                val string = SpannableString(" ")
                string.setSpan(
                    VerticalImageSpan(
                        breakingArticleTitle.context,
                        R.drawable.ic_chevron_right_orange
                    ),
                    string.length - 1,
                    string.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                breakingArticleTitle.append(string)
            }
        }
    }
}
