/*
 * Handles taps on home-section cards behind the shared one-second click guard. A video with both a
 * Brightcove account id and a video id opens BrightCoveActivity, and any other article opens
 * DetailPagerActivity over the whole section. Article data reaches the pager through DataHolder
 * rather than the intent, so setArticleList has to run before the activity starts. The intent
 * extras carry the section key, whether that key matches a filtered channel, and the start index.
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

class HomeItemAdapterEngListener(
    private val item: HomeRespItem,
    private val holder: HomeAdapter.BaseViewHolder,
    private val viewModel: MainViewModel
) : HomeItemListener {

    override fun articleClick(article: Article, pos: Int) {

    }

    override fun homeItemClick(article: HomeArticle, position: Int) {

        if (SystemClock.elapsedRealtime() - HomeAdapter.lastClickTime > 1000) {
            if (article.isVideo == true) {
                val accountId = article?.brightcoveAccountId
                // If either Brightcove id is null the tap does nothing, though it still resets the
                // click timer.
                if (accountId != null) {
                    val vId = article?.brightcoveId
                    if (vId != null) {
                        val intent =
                            Intent(
                                holder.itemView.context,
                                BrightCoveActivity::class.java
                            )
                        intent.putExtra("brightCodeAccountId",accountId)
                        intent.putExtra("brightId", vId)
                        Logger.e(" article?.brightcoveId $accountId,$vId")
                        intent.putExtra("Genre", article.title)
                        if (AdUtils.isAdEnabled) {
                            intent.putExtra("adEnabled", true)
                        } else {
                            intent.putExtra("adEnabled", false)
                        }

                        holder.itemView.context.startActivity(intent)
                    }
                }
            } else {
                var a: Article
                val articleList = arrayListOf<Article>()
                var nPos = 0
                // Converts every section item and records the index of the one whose url equals
                // the tapped article's. With no match the pager opens at 0, and if several match
                // the last one wins.
                item.list.forEachIndexed { index, it ->

                    a = DataHolder.homeArticleToArticle(it)
                    // Hyphens in the channel slug become spaces, so world-news turns into world
                    // news.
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
                // The comparison ignores case, so a key of Kerala matches a filtered channel named
                // kerala.
                val hasMappedChannel = viewModel.filteredChannel.any { cc ->
                    cc.name.equals(item.key, true)
                }
                Logger.e("channel_value_passing->$hasMappedChannel")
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
     * Has no body; the video branch above builds its intent inline.
     */
    private fun startPlayer(accountId: String, vId: String, article: HomeArticle) {
    }

}
