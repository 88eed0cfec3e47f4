/*
 * Converts between Calendar and epoch milliseconds. datestampToCalendar returns a Calendar in the
 * default time zone and locale, set to that instant.
 */
package com.online.androidJalratix.data.database

import androidx.room.TypeConverter

import java.util.Calendar

class Converters {
    @TypeConverter
    fun datestampToCalendar(value: Long): Calendar = Calendar.getInstance().apply {
        timeInMillis = value
    }

    @TypeConverter
    fun calendarToDatestamp(calendar: Calendar): Long = calendar.timeInMillis
}
