/*
 * Checks whether the current time falls inside a daily start and end window, and converts times
 * between text formats. isTimeBetweenTwoTime brings its inputs to "hh:mm a" text, using
 * getConvertedtime when they don't already match, and passes them to isInRange, which compares
 * times of day and allows windows that cross midnight. getZulu turns epoch milliseconds or
 * India-time text into a UTC ISO-style string through homeTimestampToFormattedDate and
 * convertISTtoUTCFormat.
 */
package com.online.androidJalratix.utils

import android.text.format.DateFormat
import com.online.commons.utils.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    fun isTimeBetweenTwoTime(initialTime: String, finalTime: String): Boolean {
        Logger.d("initial time $initialTime ,finalTime:$finalTime")
        // Accepts "HH:mm" with hours 00–23, a space and an AM or PM marker in either case, e.g.
        // "09:15 pm"; text such as "21:15:00" takes the conversion path.
        val reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9]) ([AaPp][Mm])$".toRegex()
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("hh:mm a")
        val crrentTimes = dateFormat.format(calendar.time)
        try {
            // The conversion path runs when either bound or the current time fails the pattern.
            // Any failure there is rethrown as IllegalArgumentException, so the outer
            // ParseException catch, which answers true, covers only the direct call below.
            if (!(initialTime.matches(reg) && finalTime.matches(reg)) || !crrentTimes.matches(reg)) {
                try {
                    val formatter1 = SimpleDateFormat("hh:mm a")
                    val currentTimes = formatter1.format(calendar.time)
                    val convertedStartTime = getConvertedtime( initialTime)
                    val convertEndTime = getConvertedtime( finalTime)
                    return isInRange(convertedStartTime, currentTimes, convertEndTime)
                } catch (e: Exception) {
                    throw IllegalArgumentException("Not a valid time, expecting hh:mm a format")
                }
            }
            return isInRange(initialTime, crrentTimes, finalTime)
        } catch (e: ParseException) {
            return true
        }
    }

    /**
     * Reads a 24-hour "HH:mm:ss" string and returns it as 12-hour English text, e.g. "18:30:00"
     * becomes "06:30 PM"; text that doesn't fit the pattern throws ParseException.
     */
    fun getConvertedtime(Time: String): String{
        val timeFormat1 = SimpleDateFormat( "HH:mm:ss")
        val date = timeFormat1.parse(Time)
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val formattedinitialTime = timeFormat.format(date)
        return formattedinitialTime
    }

    /**
     * Each string is parsed with no date part, so all three land on the same day and only their
     * times of day are compared.
     */
    private fun isInRange(initialTime: String, currentTime: String, finalTime: String): Boolean {
        var date: Date
        var format: SimpleDateFormat
        var timeAtStart: Calendar
        var timeAtCurrent: Calendar
        var timeAtEnd: Calendar

        format = SimpleDateFormat("hh:mm a")
        date = format.parse(initialTime)
        timeAtStart = Calendar.getInstance()
        timeAtStart.setTime(date)
        format = SimpleDateFormat("hh:mm a")
        date = format.parse(currentTime)
        timeAtCurrent = Calendar.getInstance()
        timeAtCurrent.setTime(date)
        format = SimpleDateFormat("hh:mm a")
        date = format.parse(finalTime)
        timeAtEnd = Calendar.getInstance()
        timeAtEnd.setTime(date)

        // When finalTime falls before initialTime, the window is treated as crossing
        // midnight. The end moves to the next day, and so does the current time if it falls before
        // the start.
        if (timeAtEnd.before(timeAtStart) && timeAtCurrent.before(timeAtStart)) {
            timeAtEnd.add(Calendar.DATE, 1)
            timeAtCurrent.add(Calendar.DATE, 1)
        }
        // Example: start 10:00 PM, end 02:00 AM. A current time of 01:00 AM takes the branch above
        // and becomes 01:00 next day, inside the window; 11:00 PM takes this branch, where only
        // the end moves, so it is inside too.
        if (timeAtEnd.before(timeAtStart) && timeAtStart.before(timeAtCurrent)) {
            timeAtEnd.add(Calendar.DATE, 1)
        }

        val currentTime = timeAtCurrent.time
        // The start is inclusive and the end exclusive, so equal start and end times give an empty
        // window and false.
        if (currentTime.after(timeAtStart.time) || currentTime.compareTo(timeAtStart.time) == 0) {
            if (currentTime.before(timeAtEnd.time)) {
                return true
            } else
                return false
        } else {
            return false
        }

    }

    /**
     * Returns the picked hour and minute as 24-hour "HH:mm" text by formatting them as 12-hour
     * text and parsing that back. For example, 14 and 5 give "02:05 PM" and then "14:05"; any
     * exception yields an empty string.
     */
    fun convertSelectedTime(hour: Int, minute: Int) : String{
        try {
            val cal = Calendar.getInstance()
            cal[0, 0, 0, hour] = minute
            val tmpTime = DateFormat.format("hh:mm aa", cal)
            val formatter1 = SimpleDateFormat("HH:mm", Locale.getDefault())
            val someRandomTime = tmpTime.toString()
            val formatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
            val myDate = formatter.parse(someRandomTime)
            if (myDate != null) {
                return formatter1.format(myDate)
            }
            return ""
        } catch (e: java.lang.Exception) { }
        return ""
    }

    /**
     * Formats epoch milliseconds in India Standard Time, using the first pattern
     * convertISTtoUTCFormat accepts.
     */
    private fun homeTimestampToFormattedDate(timestamp: Long): String{
        var date = Date(timestamp)
            val formatter = SimpleDateFormat("EEEE , MMMM dd yyyy HH:mm", Locale.ENGLISH)
            formatter.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
            Logger.e("zulu","home time getting"+formatter.format(date))
            return formatter.format(date)
    }

    /**
     * For articleType "home", time is read as epoch milliseconds and first rendered as India-time
     * text; a non-numeric value leaves the raw text in place. Example: "0" becomes "Thursday ,
     * January 01 1970 05:30" and then "1970-01-01T00:00:00.000Z". A null time or unparsable text
     * returns an empty string.
     */
    fun getZulu(time: String?, articleType : String?): String {
        var eventTime : String? = time
        try {
            if ((!articleType.isNullOrEmpty()) && articleType == "home") {
                 eventTime = time?.toLong()?.let { homeTimestampToFormattedDate(it) }
            }
        } catch (e: Exception) {
        }
        val zulu = eventTime?.let { convertISTtoUTCFormat(it) }
        Logger.e("converted zulu date:$zulu")
        return zulu ?: ""
    }

    /**
     * Tries both patterns, with and without a space before the comma. The text is read as UTC,
     * moved back 5 h 30 min (India's offset) and then printed in UTC as
     * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". Returns null if no pattern parses.
     */
    fun convertISTtoUTCFormat(istTime: String): String? {
        val format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val formatArray = arrayOf("EEEE , MMMM dd yyyy HH:mm", "EEEE, MMMM dd yyyy HH:mm")
        // The first pattern matches what homeTimestampToFormattedDate produces; a pattern that
        // fails to parse moves on to the next.
        for (formatStr in formatArray) {
            try {
                val istFormat = SimpleDateFormat(formatStr, Locale.ENGLISH)
                istFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = istFormat.parse(istTime)
                val cal = Calendar.getInstance()
                cal.time = date
                cal.add(Calendar.HOUR_OF_DAY, -5)
                cal.add(Calendar.MINUTE, -30)
                date?.let {
                    return sdf.format(cal.time)
                }
            }catch (e: Exception){
                continue
            }
        }
        return null
    }
}
