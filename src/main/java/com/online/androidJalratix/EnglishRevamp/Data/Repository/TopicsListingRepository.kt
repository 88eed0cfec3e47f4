/*
 * Offers two ApiHelper calls that both yield a list of ArticleMainObject, getTopicsListing and
 * getArticles. Each forwards its URL and header map unchanged, and their results are not merged.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.beans.ArticleMainObject
import java.util.HashMap

class TopicsListingRepository constructor(val apiHelper: ApiHelper) {

    suspend fun getTopicsListing(url: String, headerMap: HashMap<String, String>): List<ArticleMainObject> =
        apiHelper.getTopicsListing(url, headerMap)

    suspend fun getArticles(url : String, headerMap: HashMap<String, String>): List<ArticleMainObject> =
        apiHelper.getArticles(url, headerMap)
}
