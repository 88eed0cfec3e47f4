/*
 * Loads a single channel article by URL, maps it into an Article and shows it as the pager's only
 * page. It follows the same Result handling as the notification loader, but with a smaller field
 * set that adds imgMob and imgWeb. Success without an article hides the progress bar and shows
 * nothing else. Failure shows a toast before the error layout and hides the toolbar icons.
 */
package com.online.androidJalratix.ui.main.detail

import android.widget.Toast
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Tag
import com.online.commons.data.network.Result
import com.online.commons.utils.visible

internal suspend fun DetailPagerActivity.loadSingleDetailMalayalam(url: String?) {
    // A null URL returns before the request, with no change to the UI.
    if (url == null) {
        return
    }
    val detail = viewModel.getSingleChannelDetail(url)
    if (detail is Result.Success) {
            binding?.progressBarLoading?.visible(false)
            // Unlike the notification path, there is no try/catch here, so an exception while
            // mapping escapes to the caller.
            val articleSingleDetail =  detail.value.article


            if (articleSingleDetail!=null) {
                val article = Article()
                articleSingleDetail.articleId?.let {
                    article.articleId = it
                }
                articleSingleDetail.hybridContent?.let {
                    article.hybridContent = it
                }
                articleSingleDetail.shareUrl?.let {
                    article.shareUrl = it
                }
                articleSingleDetail.commentsEnabled?.let {
                    article.commentsEnabled = it
                }
                articleSingleDetail.isPremium?.let {
                    article.isPremium = it.toBoolean()
                }
                articleSingleDetail.shortUrl?.let {
                    article.shortUrl = it
                }
                articleSingleDetail.title?.let {
                    article.title = it
                }
                articleSingleDetail.thumbnail?.let {
                    article.thumbnail = it
                }
                articleSingleDetail.imgMob?.let {
                    article.imgMob = it
                }
                articleSingleDetail.imgWeb?.let {
                    article.imgWeb = it
                }
                articleSingleDetail.tornerenId?.let {
                    article.tornerenId = it
                }
                articleSingleDetail.tags?.let { list ->
                    article.tags = list.let {
                        val tagList = arrayListOf<Tag>()
                        it.forEach { eachTag ->
                            var tag = Tag()
                            // The source field tagId is copied into Tag.tagID. A null entry or
                            // null id leaves the Tag's default value, and the Tag is still added
                            // to the list.
                            eachTag?.tagId?.let {
                                it.also {
                                    tag.tagID = it

                                }
                            }
                            eachTag?.tagName?.let {
                                it.also {
                                    tag.tagName = it

                                }
                            }
                            tagList.add(tag)
                        }
                        tagList
                    }
                }

                // UI updates go through runOnUiThread, and the one-item list is bound at pos
                // before observeData and showBannerAd run.
                runOnUiThread {
                    val articleList = arrayListOf<Article>()
                    articleList.add(article)
                    setAdapter(pos, articleList)
                    observeData()
                    showBannerAd()
                }
            }
    } else if (detail is Result.Failure) {
        Toast.makeText(applicationContext, "Something went wrong.", Toast.LENGTH_LONG).show()
        try {
            binding?.error?.root?.visible(true)
            // Because this call comes after the error view call inside one try, an exception there
            // skips hiding the toolbar icons.
            hideToolbarIcons()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if (detail is Result.Loading) {
        // Loading only shows the progress bar, and only the Success path hides it again in this
        // function.
        binding?.progressBarLoading?.visible(true)
    }
}
