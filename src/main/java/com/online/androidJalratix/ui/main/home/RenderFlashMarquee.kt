package com.online.androidJalratix.ui.main.home

import com.online.androidJalratix.data.models.home.flash.NewsListItem
import com.online.commons.utils.visible
import kotlin.jvm.internal.Ref

/**
 * Only whether flashList is empty matters here; the marquee text itself comes from mar.element.
 */
private fun HomeFragment.renderFlashMarquee(flashList: List<NewsListItem>, mar: Ref.ObjectRef<String>) {
    if (flashList.isNotEmpty()) {
        renderMarquee(mar.element)
    } else {
        binding?.marqueeText?.visible(false)
    }
}
