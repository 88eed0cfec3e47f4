/*
 * Opens the article pager from a channel-feed card. A click more than a second after the last one
 * stores the feed's articles in DataHolder, then starts DetailPagerActivity with a section name
 * and a position corrected for ad slots. The click time is shared through
 * HomeAdapter.lastClickTime with the other home listeners, so rapid taps across them are ignored.
 */
package com.online.androidJalratix.ui.main.home

import android.content.Context
import android.content.Intent
import android.os.SystemClock

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.data.models.home.HomeArticle
import com.online.androidJalratix.listeners.HomeItemListener
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.ui.main.detail.DataHolder
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.commons.utils.Logger

class FeedItemAdapterEngListener(
    private val item: ChannelFeedResponseItem,
    private val holder: HomeAdapter.BaseViewHolder,
    private val context: Context,
    private val viewModel: MainViewModel
) : HomeItemListener {
    override fun articleClick(article: Article, position: Int) {


        if (SystemClock.elapsedRealtime() - HomeAdapter.lastClickTime > 1000) {

            // In Malayalam mode the list is cut to the first holder.getItemCount(item, 0)
            // articles; otherwise the whole feed is passed.
            DataHolder.setArticleList(
                if (JalratixApp.isMalayalam) item.article.take(
                    holder.getItemCount(
                        item,
                        0
                    )
                ) else {
                    item.article
                }
            )
            val intent = Intent(
                context,
                DetailPagerActivity::class.java
            )
            intent.putExtra("fromHome", true)

            intent.putExtra("hasMappedChannel", false)
            if (JalratixApp.isMalayalam) {
                intent.putExtra("section", article.channelName)

            } else {
                intent.putExtra("section", "top news")

            }


            // Shift the position back once for every ad slot placed before it
            val adsiter =
                viewModel.homeAdminAdPositions.distinct().toList().iterator()
            var newPos = position
            while (adsiter.hasNext()) {
                // Example: with ads at 3 and 7, position 8 gives 6. Duplicates are dropped first
                // so one slot counts once, and an ad at the position itself is not counted.
                if (position > adsiter.next()) {
                    newPos--
                }
            }
            Logger.e("recommendation position position:$position pos; $newPos")
            intent.putExtra("pos", newPos)
            context.startActivity(intent)
        }
        // Runs on every click, ignored ones too, so steady tapping keeps being blocked.
        HomeAdapter.lastClickTime = SystemClock.elapsedRealtime()
    }

    override fun homeItemClick(article: HomeArticle, position: Int) {
        val list = arrayListOf<Article>()
    }

}
