/*
 * Lets Room persist a list of Channel objects as one JSON string column using Gson, and read it
 * back into Channel objects.
 */
package com.online.androidJalratix.data.database

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.channel.Channel

/**
 * Type converters to allow Room to reference complex data types.
 */
class ChannelConverters {
    /**
     * A null list is returned as null, so the column stays NULL. An empty list is stored as "[]"
     * and comes back as an empty list from toChannelList.
     */
    @TypeConverter
    fun fromChannelList(channelList: List<Channel?>?): String? {
        if (channelList == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Channel?>?>() {}.type
        return gson.toJson(channelList, type)
    }

    @TypeConverter
    fun toChannelList(channelString: String?): List<Channel>? {
        if (channelString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<List<Channel?>?>() {}.type
        return gson.fromJson(channelString, type)
    }
}
