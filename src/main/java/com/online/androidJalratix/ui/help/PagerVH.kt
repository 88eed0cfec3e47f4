/*
 * Sets a help page's image by position, choosing the Malayalam drawable or its _e variant from the
 * JalratixApp.isMalayalam flag, which is read each time a page is bound.
 */
package com.online.androidJalratix.ui.help

import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ItemPageBinding

class PagerVH(var binding: ItemPageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(holder: PagerVH, position: Int) {

        // Page order differs from the drawable numbering: position 0 shows intro3, 1 shows intro4,
        // 2 shows intro1 and 3 shows intro2. A position outside 0 to 3 sets no image, so a
        // recycled holder would keep its old one.
        if (position == 0) {
            if (JalratixApp.isMalayalam) {
                binding.ivImage.setImageResource(R.drawable.intro3)
            } else {
                binding.ivImage.setImageResource(R.drawable.intro3_e)
            }
        }
        if (position == 1) {
            if (JalratixApp.isMalayalam) {
                binding.ivImage.setImageResource(R.drawable.intro4)
            } else {
                binding.ivImage.setImageResource(R.drawable.intro4_e)
            }
        }
        if (position == 2) {
            if (JalratixApp.isMalayalam) {
                binding.ivImage.setImageResource(R.drawable.intro1)
            } else {
                binding.ivImage.setImageResource(R.drawable.intro1_e)
            }
        }
        if (position == 3) {
            if (JalratixApp.isMalayalam) {
                binding.ivImage.setImageResource(R.drawable.intro2)
            } else {
                binding.ivImage.setImageResource(R.drawable.intro2_e)
            }
        }
    }
}
