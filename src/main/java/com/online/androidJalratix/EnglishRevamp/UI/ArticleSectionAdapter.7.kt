package com.online.AndroidJalratix.EnglishRevamp.UI

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.beans.Article
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ArticleSectionAdapter

    (var mContext: Context?, var mNewsArrayList: ArrayList<Article>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Refreshes the token, rebuilds the shared article list and opens the detail pager
    // at the clicked position.
    private fun callIntent(position: Int) {
        try {
            val intent = Intent(mContext, ArticleDetailRevampViewPager::class.java)
            // The block runs later on a background thread, so exceptions thrown inside it are not
            // caught by the surrounding catch.
            GlobalScope.launch {
                RemoteDataSource.getinstance().checkToken()
                articleList.clear()
                MMApp.get().articleLists.clear()
                // A null list throws here, inside the coroutine.
                for (article in mNewsArrayList!!) {
                    val articleItemObj = ArticleItem()

                    articleItemObj.title = fromHtml(article.title)
                    articleItemObj.articleUrl = fromHtml(article.articleUrl)
                    articleItemObj.thumbnail = article.thumbnail

                    articleItemObj.slugName = article.slugName

                    articleItemObj.video = article.video
                    articleItemObj.image = article.image
                    articleItemObj.squareImageUrl = article.squareImageUrl
                    articleItemObj.setSlideshowIcon(article.slideshowIcon)
                    articleItemObj.setSlideshowIcon(article.slideshowIcon)
                    articleItemObj.podcast = article.podcast

                    articleItemObj.live = article.isLive
                    articleItemObj.infographics = article.infographics
                    articleItemObj.hybridContent = article.hybridContent

                    articleList.add(articleItemObj)
                }

                // This stores the same list object, not a copy, so the next click's clear also
                // empties the list the pager reads.
                MMApp.get().articleLists = articleList
                intent.putExtra("ChannelClicked", mChannelClicked)
                intent.putExtra("pos", mNum)
                // The list holds one item per article in the same order, so this position still
                // points at the clicked article.
                intent.putExtra("position", position)
                mContext?.startActivity(intent)
            }
        } catch (e: RuntimeException) {
            println("mChannelTitle Exception1 $e")
        }
    }
}
