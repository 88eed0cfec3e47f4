/*
 * Supplies exactly four help pages to a ViewPager2, inflating one ItemPageBinding per holder and
 * leaving the choice of image for each position to PagerVH.bind.
 */
package com.online.androidJalratix.ui.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.databinding.ItemPageBinding

class HelpPagerAdapter : RecyclerView.Adapter<PagerVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerVH {
        val binding = ItemPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PagerVH(binding)
    }

    override fun onBindViewHolder(holder: PagerVH, position: Int) {
      holder.bind(holder,position)
    }

    override fun getItemCount(): Int = 4
}
