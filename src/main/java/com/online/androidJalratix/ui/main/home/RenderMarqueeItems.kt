/*
 * Shows the marquee text through renderMarquee when the article list has items, otherwise hides
 * the marquee view.
 */
package com.online.androidJalratix.ui.main.home

import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.commons.utils.visible

internal fun HomeFragment.renderMarqueeItems(flashList: List<Article>, mar: String) {
    if (flashList.isNotEmpty()) {
        renderMarquee(mar)
    } else {
        binding?.marqueeText?.visible(false)
    }
}
