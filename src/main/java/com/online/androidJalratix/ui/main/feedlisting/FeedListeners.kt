package com.online.androidJalratix.ui.main.feedlisting

import com.online.androidJalratix.data.models.channelfeed.Article

/**
 * Declares the same three callbacks as FeedListener, as a separate type that does not extend it.
 */
interface FeedListeners {
    fun clickListener(article: Article,position:Int)
    fun inmobiClicked()
    fun topicClickListener(name: String, path:String)
}
