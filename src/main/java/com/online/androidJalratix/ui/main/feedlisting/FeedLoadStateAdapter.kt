/*
 * Paging footer that shows a spinner and loading text while a page loads, and an error message
 * with a retry button when loading fails. LoadStateAdapter calls onCreateViewHolder and
 * onBindViewHolder as the load state changes. Each holder receives the retry callback once, when
 * it is created. Every bind then toggles the holder's views for the current state.
 */
package com.online.androidJalratix.ui.main.feedlisting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.LoadStateFooterBinding

class FeedLoadStateAdapter(private val retry: () -> Unit) :
        LoadStateAdapter<FeedLoadStateAdapter.NewsLoadStateViewHolder>() {

    override fun onBindViewHolder(holder: NewsLoadStateViewHolder, loadState: LoadState) =
            holder.bind(loadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
            NewsLoadStateViewHolder.create(parent, retry)

    // bind views
    class NewsLoadStateViewHolder(private val binding: LoadStateFooterBinding, retry: () -> Unit) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder in init, so rebinding never adds more listeners.
            binding.retryButton.setOnClickListener { retry.invoke() }
        }

        fun bind(loadState: LoadState) {
            // The text is only set on error. In other states the old message stays but is hidden
            // below.
            if (loadState is LoadState.Error)
                binding.errorMsg.text = loadState.error.localizedMessage
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.tvLoading.isVisible = loadState is LoadState.Loading
            binding.retryButton.isVisible = loadState is LoadState.Error
            binding.errorMsg.isVisible = loadState is LoadState.Error
        }

        companion object {
            fun create(parent: ViewGroup, retry: () -> Unit): NewsLoadStateViewHolder {
                // attachToParent is false because RecyclerView adds the view itself, while parent
                // still supplies the layout params.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.load_state_footer, parent, false)
                val binding = LoadStateFooterBinding.bind(view)
                return NewsLoadStateViewHolder(binding, retry)
            }
        }
    }
}
