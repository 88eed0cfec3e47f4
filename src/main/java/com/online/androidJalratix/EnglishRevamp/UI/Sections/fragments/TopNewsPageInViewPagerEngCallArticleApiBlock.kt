package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

internal suspend fun TopNewsPageInViewPagerEng.callArticleApiBlock(countString: String,
                                                           currentPosString: String,
                                                           type: String) {
    // Returns without requesting when no channel or language is set. The observer is tied to the
    // activity's lifecycle, not the fragment view's.
    val channel = channelClicked ?: return
    val lang = lang ?: return
    viewModel?.getArticles(channel, lang, countString, currentPosString, type)
        ?.observe(
            requireActivity(),
            ArticlesObserver(
                channel,
                this,
                countString,
                currentPosString,
                type
            )
        )
}
