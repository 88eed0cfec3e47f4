/*
 * Stores lists of VideoDetailsItem as one JSON text column via Gson, and rebuilds them when Room
 * reads the column.
 */
package com.online.androidJalratix.data.database

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.video.VideoDetailsItem

class EnglishVideosConvertors {

    /**
     * Null in gives null out, so the column stays NULL. An empty list is stored as "[]" and
     * toEnglishVideosList turns that back into an empty list rather than null.
     */
    @TypeConverter
    fun fromEnglishVideosList(videoList: List<VideoDetailsItem?>?): String? {
        if (videoList == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<VideoDetailsItem?>?>() {}.type
        return gson.toJson(videoList, type)
    }

    @TypeConverter
    fun toEnglishVideosList(videoString: String?): List<VideoDetailsItem>? {
        if (videoString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<VideoDetailsItem?>?>() {}.type
        return gson.fromJson(videoString, type)
    }

}
