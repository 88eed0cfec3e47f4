/*
 * Shows a list of strings in a RecyclerView and renders each one as HTML in a single item layout.
 * ListAdapter diffs the submitted lists with ObituaryDiffCallback, and each bind passes the string
 * at that position to the holder's text view.
 */
package com.online.androidJalratix.ui.main.obituary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.databinding.ItemObituaryBinding
import com.online.commons.utils.htmlText

class ObituaryRecyclerAdapter : ListAdapter<String, RecyclerView.ViewHolder>(ObituaryDiffCallback()) {

    class ViewHolder(val binding: ItemObituaryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            binding.tvText.htmlText(text)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemObituaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder returns only this adapter's ViewHolder, so every holder that reaches
        // this cast is one.
        val item = getItem(position)
        (holder as ViewHolder).bind(item)
    }
}
