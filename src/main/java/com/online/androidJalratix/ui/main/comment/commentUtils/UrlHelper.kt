/*
 * Parses a URL's query string into an insertion-ordered map of decoded names and values. If
 * parsing fails, it returns an empty or partly filled map instead of throwing.
 */
package com.online.androidJalratix.ui.main.comment.commentUtils

import java.net.URL
import java.net.URLDecoder

object UrlHelper {

    /**
     * Returns query parameters as Map from given URL
     */
    fun getQueryData(url: String): LinkedHashMap<String, String> {
        val queryMap = LinkedHashMap<String, String>()
        try {
            if (url.isEmpty() || url.isBlank() || !url.contains("?")) return queryMap

            val query = URL(url).query
            val pairs = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }
            for (pair in pairs) {
                val idx = pair.indexOf("=")
                if (idx != -1)
                    // A pair without '=' is skipped. A repeated name keeps its last value, so
                    // a=1&a=2 gives a→2.
                    queryMap[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")

            }
            return queryMap
        } catch (exception: Exception) {
        }

        return queryMap
    }
}
