/*
 * Maps four news list kinds to the strings held in content.
 */
package com.online.androidJalratix.utils

enum class NewsNames(val content: String) {
    LATEST_NEWS("LatestNews"),
    LATEST("Latest"),
    SOCIALLY_TRENDING("Socially Trending"),
    MOST_POPULAR("Most Popular");
}
