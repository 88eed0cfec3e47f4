/*
 * Shows the marquee text through renderMarquee when the flash list has items, otherwise hides the
 * marquee view.
 */
package com.online.androidJalratix.ui.main.home

import com.online.androidJalratix.data.models.home.flash.NewsListItem
import com.online.commons.utils.visible

internal fun HomeFragment.renderFlashMarquee(flashList: List<NewsListItem>, mar: String) {
    if (flashList.isNotEmpty()) {
        renderMarquee(mar)
    } else {
        binding?.marqueeText?.visible(false)
    }
}
