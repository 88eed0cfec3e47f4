/*
 * Lets a sub-list row report which article was tapped and its index.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import com.online.androidJalratix.data.models.channelfeed.Article

interface ShowCaseSubListener {
    fun onclick(article: Article, position: Int)
}
