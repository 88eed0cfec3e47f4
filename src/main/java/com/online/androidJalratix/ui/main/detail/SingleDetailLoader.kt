/*
 * Loads one article's detail from a URL, copies its fields into a fresh Article and shows that as
 * the pager's only page. A null URL returns at once. The loading bar is shown for Loading and
 * hidden for Success and Failure.
 */
package com.online.androidJalratix.ui.main.detail

import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.singleChannelDetail.EngSingleDetailResponse
import com.online.commons.data.network.Result
import com.online.commons.utils.visible

suspend fun DetailPagerActivity.loadSingleDetail(url: String?) {
    url ?: return

    when (val result = viewModel.getEngSingleChannelDetail(url)) {
        is Result.Success -> {
            this@loadSingleDetail.binding?.progressBarLoading?.visible(false)
            val detail = result.value as EngSingleDetailResponse

            val itemlist = arrayListOf<Article>()

            // Only non-null detail fields are copied, so any missing one keeps the Article's
            // default value.
            val article = Article()
            detail.hybridContent?.let { article.hybridContent = it }
            detail.head?.shareUrl?.let { article.shareUrl = it }
            detail.commentsEnabled?.let { article.commentsEnabled = it }
            detail.head?.headline?.let { article.title = it }
            detail.head?.thumbnail?.let { article.thumbnail = it }
            detail.tornerenId?.let { article.tornerenId = it }

            // The one-item list is filled and handed to the adapter on the UI thread, and
            // observers and the banner ad are set up after it.
            runOnUiThread {
                itemlist.add(article)
                setAdapter(pos, itemlist)
                observeData()
                showBannerAd()
            }
        }
        is Result.Failure -> {
            this@loadSingleDetail.binding?.progressBarLoading?.visible(false)
        }
        is Result.Loading -> {
            this@loadSingleDetail.binding?.progressBarLoading?.visible(true)
        }
    }
}
