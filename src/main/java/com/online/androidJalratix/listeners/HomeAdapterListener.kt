/*
 * Two optional callbacks with empty defaults; the breaking-news click may pass a null article.
 */
package com.online.androidJalratix.listeners

import com.online.androidJalratix.data.models.channelfeed.Article

interface HomeAdapterListener {
    fun onSeeAllClick(breakingNewsPosition:Int){}
    fun onBreakingNewsClick(article: Article?){}
}
