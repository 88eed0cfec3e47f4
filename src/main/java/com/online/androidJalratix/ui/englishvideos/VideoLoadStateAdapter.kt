/*
 * Shows a loading footer for a paged video list. Paging calls onCreateViewHolder to inflate the
 * footer layout, then calls onBindViewHolder on each load-state change, which toggles the progress
 * view.
 */
package com.online.androidJalratix.ui.englishvideos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.databinding.LoadingFooterBinding

class VideoLoadStateAdapter : LoadStateAdapter<VideoLoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(holder, loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState,
    ): LoadStateViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = LoadingFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadStateViewHolder(binding)
    }

    class LoadStateViewHolder(
        private val binding: LoadingFooterBinding,

    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(holder: VideoLoadStateAdapter.LoadStateViewHolder, loadState: LoadState) {
            // Only the Loading state shows the progress indicator. LoadStateAdapter by default
            // also displays the footer row for Error, but here the progress view is hidden in that
            // state.
            binding.loadStateProgress.isVisible = loadState is LoadState.Loading
        }
    }
}
