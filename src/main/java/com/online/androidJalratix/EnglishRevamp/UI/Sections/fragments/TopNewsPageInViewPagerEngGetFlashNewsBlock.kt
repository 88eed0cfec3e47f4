package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

/**
 * getFlashNews runs before requireActivity, so after detachment the result goes unobserved.
 */
internal suspend fun TopNewsPageInViewPagerEng.getFlashNewsBlock(url: String) {
    try {
        viewModel?.getFlashNews(url)?.observe(requireActivity(), FlashNewsObserver(this))
    } catch (e: IllegalStateException) {
        // e.g. requireActivity() once the fragment is detached
    }
}
