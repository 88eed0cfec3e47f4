/*
 * Shows topics as checkable rows and diffs list updates with TopicsDiffCallback. Each ViewHolder
 * sets the row's name and tick from its Topics item. On click, it flips that item's isSelected in
 * place and sends mListener the id, the new state and the position.
 */
package com.online.androidJalratix.ui.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.topics.Topics
import com.online.androidJalratix.databinding.ItemInterestedCategoriesBinding

class TopicListAdapter(val mListener: TopicClickListener) :
    ListAdapter<Topics, RecyclerView.ViewHolder>(TopicsDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemInterestedCategoriesBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder creates only this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position), mListener, position)

    }


    class ViewHolder(val binding: ItemInterestedCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(topic: Topics, mListener: TopicClickListener, position: Int) {

            binding.tvCategory.text = topic.name
            binding.rbTick.isChecked = topic.isSelected == true

            binding.rbTick.setOnClickListener {
                // Toggles the Topics object held by the list, so a rebind keeps the state;
                // a null isSelected is treated as unchecked and becomes selected.
                topic.isSelected = topic.isSelected != true
                // A null topicId is sent as an empty string. isSelected was given a non-null value
                // on the line above. position is the value captured when the row was bound, not
                // read again at click time.
                mListener.onItemClick(topic.topicId ?: "", topic.isSelected!!, position)
            }
        }
    }

}
