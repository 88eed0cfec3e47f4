/*
 * Lets Room store Article and Tag lists as single JSON text columns by round-tripping them through
 * Gson with a list TypeToken. Each method keeps null as null, so a null list is written as SQL
 * NULL rather than the text "null".
 */
package com.online.androidJalratix.data.database

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Tag

class ArticleConverters {

    /**
     * A two-article list becomes a JSON array of two objects. An empty list becomes "[]", which
     * reads back as an empty list, not null.
     */
    @TypeConverter
    fun fromArticleList(articleList: List<Article?>?): String? {
        if (articleList == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Article?>?>() {}.type
        return gson.toJson(articleList, type)
    }

    @TypeConverter
    fun fromTagList(tagList: List<Tag?>?): String? {
        if (tagList == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Tag?>?>() {}.type
        return gson.toJson(tagList, type)
    }

    @TypeConverter
    fun toTagList(tagString: String?): List<Tag>? {
        if (tagString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Tag?>?>() {}.type
        return gson.fromJson(tagString, type)
    }


    @TypeConverter
    fun toArticleList(feedString: String?): List<Article>? {
        if (feedString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Article?>?>() {}.type
        return gson.fromJson(feedString, type)
    }
}
