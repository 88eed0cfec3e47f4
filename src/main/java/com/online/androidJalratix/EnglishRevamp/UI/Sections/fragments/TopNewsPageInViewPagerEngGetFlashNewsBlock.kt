package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

/**
 * getFlashNews runs before viewLifecycleOwner, so once the view is gone the result goes unobserved.
 */
internal suspend fun TopNewsPageInViewPagerEng.getFlashNewsBlock(url: String) {
    try {
        viewModel?.getFlashNews(url)?.observe(viewLifecycleOwner, FlashNewsObserver(this))
    } catch (e: IllegalStateException) {
        // e.g. viewLifecycleOwner when the fragment has no view
    }
}
