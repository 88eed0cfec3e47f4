/*
 * Checks that DebugLogInfo drops lines logged before createString has run, returning an empty
 * getText, and that afterwards lines from DebugLogInfo.log and JalratixDebug.info come back in
 * order, joined by newlines and Base64-encoded. Each line carries a time of day down to
 * milliseconds ahead of its text.
 */
package com.online.sharedlogger

import android.util.Base64
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import robolectric.host.FreshStores

@RunWith(RobolectricTestRunner::class)
class DebugLogInfoTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    @Test
    fun loggedLinesComeBackJoinedAndEncodedForTheFeedbackMail() {
        DebugLogInfo.log("before start")
        DebugLogInfo.createString(RuntimeEnvironment.getApplication())
        assertEquals("", DebugLogInfo.getText())

        DebugLogInfo.log("splash")
        JalratixDebug.info("ads")
        // Decodes the Base64 text and splits it on newlines, so each logged call becomes one
        // entry.
        val lines = String(Base64.decode(DebugLogInfo.getText(), Base64.DEFAULT)).split("\n")

        assertEquals(2, lines.size)
        // Each line is hours, minutes, seconds and three-digit milliseconds, colon-separated, then
        // a space and the message.
        assertTrue(lines[0], lines[0].matches(Regex("\\d\\d:\\d\\d:\\d\\d:\\d{3} splash")))
        assertTrue(lines[1].endsWith(" ads"))
    }
}
