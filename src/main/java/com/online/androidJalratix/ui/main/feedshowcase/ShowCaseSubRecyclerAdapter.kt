/*
 * Lists a section's articles as feed rows, diffing them with TaskDiffCallback. Each row tap is
 * reported to the given ShowCaseSubListener with the article and its bind-time position.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.ItemFeedBinding
import com.online.androidJalratix.ui.main.savednews.TaskDiffCallback

class ShowCaseSubRecyclerAdapter(val listener: ShowCaseSubListener) :
    ListAdapter<Article, RecyclerView.ViewHolder>(TaskDiffCallback()) {
    private var context: Context? = null

    /**
     * Inflation uses the context stored by setContext, not the parent's, so setContext has to be
     * called before the first row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            binding = ItemFeedBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is handed to this adapter's ViewHolder; the cast below holds because
        // onCreateViewHolder creates only that type.
        val article = getItem(position)
        (holder as ViewHolder).bind(
            article, position
        )
    }

    fun setContext(context: Context) {
        this.context = context
    }

    inner class ViewHolder(val binding: ItemFeedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(article: Article, position: Int) {
            binding.article = article
            binding.executePendingBindings()
            // The click lambda captures position at bind time, so a row that moves without being
            // rebound reports its old index.
            binding.root.setOnClickListener { listener.onclick(article, position) }
        }
    }

}
