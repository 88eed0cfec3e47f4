package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

internal suspend fun TopNewsPageInViewPagerEng.callArticleApiBlock(countString: String,
                                                           currentPosString: String,
                                                           type: String) {
    // Returns without requesting when no channel or language is set. The observer is tied to the
    // fragment view's lifecycle.
    val channel = channelClicked ?: return
    val lang = lang ?: return
    viewModel?.getArticles(channel, lang, countString, currentPosString, type)
        ?.observe(
            viewLifecycleOwner,
            ArticlesObserver(
                channel,
                this,
                countString,
                currentPosString,
                type
            )
        )
}
