/*
 * Stores lists of VideoDetail as JSON text through Gson and parses them back for Room. The method
 * names are as they stand, but both operate on VideoDetail.
 */
package com.online.androidJalratix.data.database

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.video.programmes.VideoDetail

class ProgrammsConverters {

    /**
     * Null maps to null, so the column stays NULL. An empty list is written as "[]" and read back
     * as an empty list.
     */
    @TypeConverter
    fun fromArticleList(articleList: List<VideoDetail?>?): String? {
        if (articleList == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<VideoDetail?>?>() {}.type
        return gson.toJson(articleList, type)
    }

    @TypeConverter
    fun toArticleList(feedString: String?): List<VideoDetail>? {
        if (feedString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<VideoDetail?>?>() {}.type
        return gson.fromJson(feedString, type)
    }
}
