/*
 * Checks the wording of DateUtils.getTimeAgo from a time just ahead of now back to two weeks ago.
 * It also checks isInInterval on day strings, the reformatting in parseDate and its null on bad
 * input, and TimeUtils.getZulu on both text and epoch input. ago() builds every time relative to
 * the current clock, so the cases hold on whatever day the test runs.
 */
package com.online.commons.utils

import com.online.androidJalratix.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import robolectric.host.FreshStores

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    private val app = RuntimeEnvironment.getApplication()
    /**
     * One minute in milliseconds; a day below is 1440 of them.
     */
    private val minute = 60_000L
    /**
     * Formats now minus millis, so a negative argument gives a time in the future.
     */
    private fun ago(millis: Long, format: String = "yyyy-MM-dd HH:mm:ss") =
        SimpleDateFormat(format, Locale.ENGLISH).format(System.currentTimeMillis() - millis)

    /** As the notification list shows a push's pushedOn time. */
    @Test
    fun timeAgoPicksTheWordsForEachSpan() {
        // Five minutes in the future still reads "just now".
        assertEquals("just now", DateUtils.getTimeAgo(ago(-5 * minute), app))
        assertEquals("30 minutes ago", DateUtils.getTimeAgo(ago(30 * minute), app))
        assertEquals("an hour ago", DateUtils.getTimeAgo(ago(70 * minute), app))
        assertEquals("3 hours ago", DateUtils.getTimeAgo(ago(180 * minute), app))
        // Thirty hours back reads "yesterday", not a count of hours.
        assertEquals("yesterday", DateUtils.getTimeAgo(ago(30 * 60 * minute), app))
        assertEquals("3 days ago", DateUtils.getTimeAgo(ago(3 * 24 * 60 * minute), app))
        // Fifteen days back is reported as 2 weeks.
        assertEquals("2 weeks ago", DateUtils.getTimeAgo(ago(15 * 24 * 60 * minute), app))
    }

    /** As the home screen decides whether a campaign runs today, and the games show a winners' date. */
    @Test
    fun campaignIntervalIncludesBothDaysAndDatesAreReformatted() {
        val day = 24 * 60 * minute
        // Both ends are included: a range starting today counts, and so does one ending today,
        // while one starting tomorrow and a null start do not.
        assertTrue(DateUtils.isInInterval(ago(0, "yyyy-MM-dd"), ago(-day, "yyyy-MM-dd")))
        assertTrue(DateUtils.isInInterval(ago(2 * day, "yyyy-MM-dd"), ago(0, "yyyy-MM-dd")))
        assertFalse(DateUtils.isInInterval(ago(-day, "yyyy-MM-dd"), ago(-2 * day, "yyyy-MM-dd")))
        assertFalse(DateUtils.isInInterval(null, ago(0, "yyyy-MM-dd")))
        // The input is parsed with the first pattern and written with the second; text that does
        // not parse gives null.
        assertEquals("05 March 2024", DateUtils.parseDate("2024-03-05", "yyyy-MM-dd", "dd MMMM yyyy"))
        assertNull(DateUtils.parseDate("March", "yyyy-MM-dd", "dd MMMM yyyy"))
    }

    /** As the trackers send a story's last-modified time: its India time text, or a home story's epoch milliseconds, in UTC. */
    @Test
    fun storyTimeInIndiaIsSentInUtc() {
        // 10:00 India time (UTC+5:30) is 04:30 UTC.
        assertEquals("2024-03-05T04:30:00.000Z", TimeUtils.getZulu("Tuesday , March 05 2024 10:00", "article"))
        // 1709613000000 ms is 1709596800 s (2024-03-05 00:00 UTC) plus 16200 s (4.5 h), the same
        // instant.
        assertEquals("2024-03-05T04:30:00.000Z", TimeUtils.getZulu("1709613000000", "home"))
    }
}
