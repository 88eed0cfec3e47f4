/*
 * Handles taps on home-section cards behind the same one-second guard on
 * HomeAdapter.lastClickTime. A video article has its Brightcove account and video ids parsed out
 * of its url and handed to startPlayer. Any other article opens DetailPagerActivity over the whole
 * section. The section's articles are converted and stored in DataHolder before the pager starts,
 * and the intent carries the section key, the channel-match flag and the start index.
 */
package com.online.androidJalratix.ui.main.home

import android.content.Intent
import android.os.SystemClock

import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.home.HomeArticle
import com.online.androidJalratix.data.models.home.HomeRespItem
import com.online.androidJalratix.listeners.HomeItemListener
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.brightcove.BrightCoveActivity
import com.online.commons.utils.Logger

import java.net.URL

class HomeItemAdapterListener(
    private val item: HomeRespItem,
    private val holder: HomeAdapter.BaseViewHolder,
    private val viewModel: MainViewModel
) : HomeItemListener {


    override fun articleClick(article: Article, pos: Int) {

    }

    override fun homeItemClick(article: HomeArticle, position: Int) {

        if (SystemClock.elapsedRealtime() - HomeAdapter.lastClickTime > 1000) {
            if (article.isVideo == true) {
                val articleUrl = article.url
                Logger.d("articleUrl getting$articleUrl")
                if (articleUrl != null) {
                    // After the scheme and host, the second part is the account id and the last the video id
                    val url = URL(articleUrl)
                    val split = articleUrl.split(url.protocol + "://" + url.host + "/", "/", "=")
                    if (split.size > 2) {
                        val accountId = split[1]
                        val vId = split[split.size - 1]
                        startPlayer(accountId, vId, article)
                    }
                }
            } else {
                var a: Article
                val articleList = arrayListOf<Article>()
                var nPos = 0
                // Converts every section item and keeps the index of the last one whose url equals
                // the tapped article's; with no match the pager starts at 0.
                item.list.forEachIndexed { index, it ->

                    a = DataHolder.homeArticleToArticle(it)
                    // Hyphens in the channel slug become spaces for the pager's channel name.
                    a.channelName = it.channel.replace("-", " ")

                    Logger.d("home url"+article.shortUrl+", converted url"+a.shortUrl)
                    articleList.add(a)
                    if (it.url == article.url) {
                        nPos = index
                    }
                }
                DataHolder.setArticleList(articleList)
                val intent = Intent(
                    holder.itemView.context,
                    DetailPagerActivity::class.java
                )
                // Matching ignores case, so a key of Kerala matches a channel named kerala.
                val hasMappedChannel = viewModel.filteredChannel.any { cc ->
                    cc.name.equals(item.key, true)
                }
                intent.putExtra("section", item.key)
                intent.putExtra("fromHome", true)

                intent.putExtra("hasMappedChannel", hasMappedChannel)
                intent.putExtra("pos", nPos)
                holder.itemView.context.startActivity(intent)
            }
        }
        // Updated on every tap, accepted or not.
        HomeAdapter.lastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Passes the parsed ids, the article title as Genre and the current ad flag to
     * BrightCoveActivity.
     */
    private fun startPlayer(accountId: String, vId: String, article: HomeArticle) {
        val intent =
            Intent(
                holder.itemView.context,
                BrightCoveActivity::class.java
            )
        intent.putExtra("brightCodeAccountId", accountId)
        intent.putExtra("brightId", vId)
        intent.putExtra("Genre", article.title)
        if (AdUtils.isAdEnabled) {
            intent.putExtra("adEnabled", true)
        } else {
            intent.putExtra("adEnabled", false)
        }

        holder.itemView.context.startActivity(intent)
    }

}
