/*
 * Fetches a notification's article by URL through the view model and reacts to the Result. Loading
 * shows the progress bar. Failure swaps in the error layout and hides the notification toolbar
 * icons. Success copies the response article into a fresh Article, which becomes the pager's only
 * page. Only non-null response fields are copied, so the Article keeps its own defaults for
 * anything absent, and adapter setup, data observation and the banner ad run together after
 * mapping.
 */
package com.online.androidJalratix.ui.main.detail

import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Tag
import com.online.commons.data.network.Result
import com.online.commons.utils.visible

internal suspend fun DetailPagerActivity.loadNotificationDetail(url: String?) {
    // A null URL returns before any request, leaving the progress bar and error view as they were.
    if (url == null) {
        return
    }
    val detail = viewModel.getNotificationDetail(url)
    if (detail is Result.Success) {
        try {
            binding?.progressBarLoading?.visible(false)
            val response = detail.value
            // The progress bar is already hidden at this point, so a success without an article
            // leaves a screen with neither content nor error view.
            if (response.articles != null) {
                var article = Article()
                val responseArticle = response.articles
                responseArticle.articleId?.let {
                    article.articleId = it
                }
                responseArticle.articleUrl?.let {
                    article.articleUrl = it
                }
                responseArticle.audioIcon?.let {
                    article.audioIcon = it
                }
                responseArticle.carouselIcon?.let {
                    article.carouselIcon = it
                }
                responseArticle.commentIcon?.let {
                    article.commentIcon = it
                }
                responseArticle.commentsEnabled?.let {
                    article.commentsEnabled = it
                }
                responseArticle.hybridContent?.let {
                    article.hybridContent = it
                }
                responseArticle.imageIcon?.let {
                    article.imageIcon = it
                }
                responseArticle.imagePath?.let {
                    article.imagePath = it
                }
                responseArticle.isPremium?.let {
                    article.isPremium = it.toBoolean()
                }
                responseArticle.lastModified?.let {
                    article.lastModified = it
                }
                responseArticle.shareUrl?.let {
                    article.shareUrl = it
                }
                responseArticle.shortUrl?.let {
                    article.shortUrl = it
                }
                // Every list entry yields a Tag, even a null entry, which stays a default Tag, and
                // the original order is kept.
                responseArticle.tags?.let { list ->
                    article.tags = list.let {
                        val tagList = arrayListOf<Tag>()
                        it.forEach { eachTag ->
                            val tag = Tag()
                            eachTag?.tagID?.let { id ->
                                tag.tagID = id
                            }
                            eachTag?.tagName?.let { id ->
                                tag.tagName = id
                            }
                            tagList.add(tag)
                        }
                        tagList
                    }
                }
                responseArticle.title?.let {
                    article.title = it
                }
                responseArticle.thumbnail?.let {
                    article.thumbnail = it
                }
                responseArticle.tornerenId?.let {
                    article.tornerenId = it
                }
                // The article is wrapped as a one-item list at the current pos, and setAdapter
                // runs before observeData and showBannerAd.
                Coroutines.main {
                    val articleList = arrayListOf<Article>()
                    articleList.add(article)
                    setAdapter(pos, articleList)
                    observeData()
                    showBannerAd()
                }
            }
        } catch (e: Exception) {
            // Any exception while mapping is only printed, so the error view stays hidden and
            // nothing is rendered.
            e.printStackTrace()
        }
    } else if (detail is Result.Loading) {
        binding?.progressBarLoading?.visible(true)
    } else if (detail is Result.Failure) {
        binding?.progressBarLoading?.visible(false)
        try {
            binding?.error?.root?.visible(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even if showing the error view threw, because that call has its own catch.
        hideNotificationToolbarIcons()
    }
}
