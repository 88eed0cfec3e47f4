/*
 * Formats, parses and compares dates, and computes expiry timestamps as offsets from the current
 * clock. Each method builds its own SimpleDateFormat, so no formatter state is shared between
 * calls. Parse failures are swallowed: parseDate falls back to the current time, while the other
 * parsers return null or false. getTimeAgo and getRelativeTime rely on parseDate, so an
 * unparseable string is treated as the present moment.
 */
package com.online.commons.utils

import android.content.Context
import com.online.commons.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Millisecond units for getTimeAgo's thresholds; all are Int, and WEEK_MILLIS (604,800,000)
     * still fits.
     */
    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS
    private const val WEEK_MILLIS = 7 * DAY_MILLIS

    /**
     * @return expiry timestamp in milliseconds, five minutes before the given lifetime in seconds ends
     */
    fun getExpiry(value: Long): Long {
        var time: Long = 0
        // Subtracts a 300-second margin, and a lifetime of 300 or less expires immediately. E.g.
        // 3600 becomes 3300 s, giving now + 3,300,000 ms.
        time = if (value > 300) value - 300 else 0
        return getCurrentTimeStamp() + time * 1000
    }

    /**
     * Format the provided milliseconds as 24-hour clock format. E.g. 16:46
     *
     * @param timeInMillis The time instant to be formatted.
     * @return time in HH:mm format
     */
    fun formatTime(timeInMillis: Long): String {
        val timeText = SimpleDateFormat("HH:mm", Locale.getDefault())
        return timeText.format(timeInMillis)
    }

    fun formatTimeWithMarker(timeInMillis: Long): String {
        // Twelve-hour time with an AM/PM marker, e.g. 4:46 PM in English locales.
        val timeText = SimpleDateFormat("h:mm a", Locale.getDefault())
        return timeText.format(timeInMillis)
    }

    /**
     * Compares whole days only. It returns true when today equals start or end, or lies strictly
     * between them. A null or unparseable bound throws inside the try, so the result is false.
     */
    fun isInInterval(start: String?, end: String?): Boolean {
        try {
            val dateString = getCurrentDate()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val startDate = sdf.parse(start)
            val endDate = sdf.parse(end)
            val currentDate = sdf.parse(dateString)

            // Today is reparsed from its own formatted string, so the time of day is dropped and
            // an end date of today still matches by equality.
            if (startDate != null && startDate.equals(currentDate) || endDate != null && endDate.equals(currentDate) || currentDate != null && currentDate.after(startDate) && currentDate.before(endDate)) {
                return true
            }
        } catch (ignored: Exception) {
        }

        return false
    }

    /**
     * @return time
     */
    fun getCurrentDate(): String {
        val date = Date()
        return SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault()
        ).format(date)
    }

    fun getHourOfDay(timeInMillis: Long): Int {
        val timeText = SimpleDateFormat("H", Locale.getDefault())
        // The "H" pattern gives 0–23 without padding, so the text converts directly to an Int.
        return timeText.format(timeInMillis).toInt()
    }

    fun getMinute(timeInMillis: Long): Int {
        val timeText = SimpleDateFormat("m", Locale.getDefault())
        return timeText.format(timeInMillis).toInt()
    }

    fun formatDateTime(timeInMillis: Long): String {
        // Today shows only HH:mm. Other days show month name and day, with no year.
        return if (isToday(timeInMillis)) formatTime(timeInMillis) else formatDate(
                timeInMillis
        )
    }

    fun formatDate(timeInMillis: Long): String {
        val dateText = SimpleDateFormat("MMMM dd", Locale.getDefault())
        return dateText.format(timeInMillis)
    }

    fun isToday(timeInMillis: Long): Boolean {
        // Compares yyyyMMdd strings in the default time zone, so any two instants on the same
        // calendar day match.
        val dateText = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val date1 = dateText.format(timeInMillis)
        val date2 = dateText.format(System.currentTimeMillis())
        return date1 == date2
    }

    fun hasSameDate(millisFirst: Long, millisSecond: Long): Boolean {
        val dateText = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val date1 = dateText.format(millisFirst)
        val date2 = dateText.format(millisSecond)
        return date1 == date2
    }

    /**
     * @return time in UTC time zone
     */
    fun getCurrentTimeStamp(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Property alias for getCurrentTimeStamp. The JvmName gives its getter the same name as the
     * property, which keeps it from clashing with the function's JVM signature.
     */
    @get:JvmName("currentTimeStamp")
    val currentTimeStamp: Long get() = getCurrentTimeStamp()

    fun getLargeChannelExpiryTimeStamp(): Long {
        // Returns a bare duration of 3 hours (10,800,000 ms), not now plus an offset like the
        // other expiry methods.
        val time: Long = 1000 * 3 * 3600
        return time
    }

    fun convertDateToTimestamp(dateString: String): Long? {
        //date-time-format to timestamp conversion
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val mDate = sdf.parse(dateString)
            return mDate?.time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun getResponseExpiryTimeStamp(): Long {
        // Ten minutes ahead: 600,000 ms.
        val time: Long = 1000 * 10 * 60
        return System.currentTimeMillis() + time
    }

    fun getMagazineExpiryTimeStamp(): Long {
        // Three days ahead: 259,200,000 ms, computed in Int and still in range.
        val time: Long = 1000 * 3 * 24 * 3600
        return System.currentTimeMillis() + time
    }

    fun getAdvExpiryTimeStamp(): Long {
        // Thirty minutes ahead: 1,800,000 ms.
        val time: Long = 1000 * 30 * 60
        return System.currentTimeMillis() + time
    }

    fun getTopNewsExpiryTimeStamp(): Long {
        // Thirty seconds ahead.
        val time = (1000 * 30).toLong()
        return System.currentTimeMillis() + time
    }

    fun getChannelExpiryTimeStamp(): Long {
        // One hundred seconds ahead.
        val time: Long = 1000 * 100
        return System.currentTimeMillis() + time
    }

    fun parseDate(dateString: String): Date {
        // Fixed English-locale pattern. On failure it returns the current time rather than null,
        // so callers never get a parse error.
        val parseFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        var date: Date? = null
        try {
            date = parseFormat.parse(dateString)
        } catch (exception: ParseException) {
            exception.printStackTrace()
        }
        if (date == null) {
            date = Date()
        }
        return date
    }

    fun parseDate(dateString: String, format: String): Date {
        // Same fallback to the current time, but with the caller's pattern and the default locale.
        val parseFormat = SimpleDateFormat(format, Locale.getDefault())
        var date: Date? = null
        try {
            date = parseFormat.parse(dateString)
        } catch (exception: ParseException) {
            exception.printStackTrace()
        }
        if (date == null) {
            date = Date()
        }
        return date
    }

    fun parseDate(dateString: String?, fromFormat: String, toFormat: String): String? {
        val parseFormat = SimpleDateFormat(fromFormat, Locale.ENGLISH)
        val displayFormat = SimpleDateFormat(toFormat, Locale.ENGLISH)
        var convertedDate: String? = null
        val date: Date
        // Returns null for null input, and also when parsing fails, because convertedDate stays
        // unset.
        if (dateString == null) return null
        try {
            date = parseFormat.parse(dateString)
            convertedDate = displayFormat.format(date)
        } catch (exception: ParseException) {
            exception.printStackTrace()
        }
        return convertedDate
    }

    fun getRelativeTime(context: Context, dateString: String): String {
        // Minimum resolution 0 allows second-level relative text. Gaps longer than a week switch
        // to an absolute date and time.
        return android.text.format.DateUtils.getRelativeDateTimeString(
                context,
                parseDate(dateString).time,
                0L,
                android.text.format.DateUtils.WEEK_IN_MILLIS,
                android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
    }

    fun getTimeAgo(dateString: String, context: Context): String {
        val currentDateTime = Calendar.getInstance().time
        // Positive for past dates. A future date gives a negative diff, which takes the first
        // branch, "just now".
        val diff = currentDateTime.time - parseDate(dateString).time

        return when {
            diff < 1000L               ->
                context.getString(R.string.just_now)

            // E.g. 45,000 ms gives "45 seconds ago".
            diff < MINUTE_MILLIS       ->
                (diff / 1000).toString() + " " + context.getString(R.string.seconds_ago)

            diff < 2 * MINUTE_MILLIS   ->
                context.getString(R.string.a_minute_ago)

            // Integer division floors, so 150,000 ms reads as 2 minutes.
            diff < 59 * MINUTE_MILLIS  ->
                (diff / MINUTE_MILLIS).toString() + " " + context.getString(R.string.minutes_ago)

            diff < 90 * MINUTE_MILLIS  ->
                context.getString(R.string.an_hour_ago)

            // From 90 minutes on, hours are floored, so 100 minutes reads as 1 hour.
            diff < 24 * HOUR_MILLIS    ->
                (diff / HOUR_MILLIS).toString() + " " + context.getString(R.string.hours_ago)

            diff < 48 * HOUR_MILLIS    ->
                context.getString(R.string.yesterday)

            // Covers 2 to under 6 days, shown as 2–5 days.
            diff < 6 * DAY_MILLIS      ->
                (diff / DAY_MILLIS).toString() + " " + context.getString(R.string.days_ago)

            // Six to under eleven days all collapse to a week ago.
            diff < 11 * DAY_MILLIS     ->
                context.getString(R.string.a_week_ago)

            else                       ->
                (diff / WEEK_MILLIS).toString() + " " + context.getString(R.string.weeks_ago)
        }
    }
}
