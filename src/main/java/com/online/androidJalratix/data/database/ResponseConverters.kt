/*
 * Stores an untyped response value as JSON text and reads it back as a generic Gson structure for
 * Room.
 */
package com.online.androidJalratix.data.database

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ResponseConverters {

    @TypeConverter
    fun fromResponse(responseList: Any): String {
        val gson = Gson()
        val type = object : TypeToken<Any>() {}.type
        return gson.toJson(responseList, type)
    }

    @TypeConverter
    fun toResponse(responseString: String?): Any? {
        if (responseString == null) {
            return null
        }
        val gson = Gson()
        val type = object : TypeToken<Any>() {}.type
        return gson.fromJson(responseString, type)
    }

}
