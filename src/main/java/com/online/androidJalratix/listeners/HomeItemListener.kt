/*
 * Two required callbacks for taps on home items, carrying either an Article or a HomeArticle with
 * its position.
 */
package com.online.androidJalratix.listeners

import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.home.HomeArticle

interface HomeItemListener {
    fun articleClick(article: Article, position: Int)
    fun homeItemClick(article: HomeArticle, position: Int)
}
