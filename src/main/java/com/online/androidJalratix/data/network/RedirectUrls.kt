/*
 * Holds news-site host names with and without a scheme, bare scheme prefixes, and path fragments
 * as compile-time string constants.
 */
package com.online.androidJalratix.data.network

object RedirectUrls {
    const val DETAIL_BASE2 : String = "https://feeds.news-ml.example"

    const val DETAIL_BASE4 : String = "http://feeds.news-ml.example"
    const val DETAIL_BASE5 : String = "https://media-feeds.news-ml.example"
    const val DETAIL_BASE6 : String = "https://www.news-ml.example"
    const val DETAIL_BASE1 : String = "https://www.news-en.example"
    const val DETAIL_BASE3 : String = "http://www.news-en.example"
    /**
     * The DETAIL_BASE names are not in host or scheme order.
     */
    const val DETAIL_BASE7 : String = "www.news-ml.example"
    const val DETAIL_BASE8 : String = "www.news-en.example"
    const val DETAIL_BASE10 : String = "http://www.news-ml.example"
    const val DETAIL_BASE11 : String = "food.news-ml.example"
    const val DETAIL_BASE12 : String = "travel.news-ml.example"
    /**
     * Scheme prefixes end at the colon, with no slashes.
     */
    const val HTTP : String = "http:"
    const val HTTPS : String = "https:"
    /**
     * Both path fragments start and end with a slash.
     */
    const val MALAYALAM_APPEND : String = "/content/mm/mo/"
    const val ENGLISH_APPEND : String = "/content/mm/en/"
    const val FEED : String = "feed.json"
    /**
     * Same value as DETAIL_BASE8.
     */
    const val ONMANORAMA : String = "www.news-en.example"
    const val ARTICLEFEED : String = ".articlefeed.html"
    const val PODCAST:String="podcast"
}
