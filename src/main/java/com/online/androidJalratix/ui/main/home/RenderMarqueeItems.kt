package com.online.androidJalratix.ui.main.home

import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.commons.utils.visible
import kotlin.jvm.internal.Ref

/**
 * Same rule for Article lists: an empty list hides the marquee, otherwise mar.element is rendered.
 */
private fun HomeFragment.renderMarqueeItems(flashList: List<Article>, mar: Ref.ObjectRef<String>) {
    if (flashList.isNotEmpty()) {
        renderMarquee(mar.element)
    } else {
        binding?.marqueeText?.visible(false)
    }
}
