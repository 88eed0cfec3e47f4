/*
 * Shows a paged list of ArticleItem sections, each row holding a title and a nested list built
 * from that item's article list. Diffcallback treats items with equal articleUrl as the same item
 * and uses equals to detect changed content. onBindViewHolder passes non-null items to
 * ViewHolder.bind. Taps on the title or the view-all text report the section and its position to
 * listener, and taps inside the nested list report the whole nested list and the tapped index to
 * innerListener.
 */
package com.online.androidJalratix.ui.main.topics.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.databinding.RowShowcaseMainViewBinding

class ShowCaseMainAdapter(
    val listener: (ArticleItem, Int) -> Unit,
    val innerListener: (List<ArticleItem>, Int) -> Unit
) :
    PagingDataAdapter<ArticleItem, ShowCaseMainAdapter.BaseViewHolder>(Diffcallback()) {
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val repoItem = getItem(position)
        // getItem returns null for a placeholder slot that Paging has not loaded yet, and such
        // rows are left unbound.
        repoItem?.let { holder.bind(repoItem, position) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowShowcaseMainViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowShowcaseMainViewBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(item: ArticleItem, position: Int) {

            binding.txtMainTitle.setText(item.title)
            binding.txtMainTitle.textSize = 17F
            // A fresh inner adapter is built on every bind, so a recycled row never keeps the
            // previous section's nested items.
            val innerAdapter = ShowCaseTopicsInnerAdapter({ itm, i ->
                item.article?.let { innerListener?.invoke(it, i) }
            }, item.article)
            binding.topicsMainList.apply {
                adapter = innerAdapter
            }
            innerAdapter.submitList(item.article)
            binding.txtMainTitle?.setOnClickListener {
                listener?.invoke(item, position)
            }
            binding.txtVideoViewAll?.setOnClickListener {
                listener?.invoke(item, position)
            }

        }

    }


    class Diffcallback : DiffUtil.ItemCallback<ArticleItem>() {
        override fun areItemsTheSame(oldItem: ArticleItem, newItem: ArticleItem) =
            oldItem.articleUrl == newItem.articleUrl

        override fun areContentsTheSame(oldItem: ArticleItem, newItem: ArticleItem) =
            oldItem == newItem

    }

    abstract class BaseViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bind(item: ArticleItem, position: Int) {}
    }
}
