/*
 * Checks that values stored through UserPreferences under plain string names come back through its
 * typed flows, key constants and getStored readers, that clearLoginTokens resets the login
 * entries, and that ad-free status and feed tokens are kept. Both tests build the store on the
 * Robolectric application, and FreshStores.drop runs after each test.
 */
package com.online.commons.utils

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import robolectric.host.FreshStores

@RunWith(RobolectricTestRunner::class)
class UserPreferencesTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    private val prefs = UserPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun valuesStoredByNameAreReadBackThroughTheKeysAndFlows() = runBlocking {
        // as SSOUtil and UserData store a login
        prefs.storeString("sso_id_token", "id-1")
        prefs.storeString("sso_access_token", "access-1")
        prefs.storeLong("sso_expiry", 42L)
        prefs.storeBoolean("is_logged_in", true)
        prefs.storeStringSet("push_saved_topics_mal", setOf("kerala"))

        assertEquals("id-1", prefs.ssoIdToken.first())
        // Both the ssoIdToken and the sso_Id_Token flow read the entry written as "sso_id_token",
        // so each returns "id-1".
        assertEquals("id-1", prefs.sso_Id_Token.first())
        assertEquals(42L, prefs.ssoExpiry.first())
        assertEquals(true, prefs.isLoggedin().first())
        assertEquals(true, prefs.getStoredBoolean("is_logged_in"))
        assertEquals(setOf("kerala"), prefs.getStoredStringSet("push_saved_topics_mal"))
        // Nothing was stored under DEFAULT_LANGUAGE, so the default "cy" passed to the reader
        // comes back.
        assertEquals("cy", prefs.getStoredString(UserPreferences.DEFAULT_LANGUAGE, "cy"))

        // settings saved under the key are read under the name, and back
        prefs.storeBoolean(UserPreferences.QUICK_READ_ENABLED, false)
        prefs.saveBoolean(UserPreferences.IS_DEFAULT_FONT, true)
        assertEquals(false, prefs.isQuickReadEnabled().first())
        assertTrue(prefs.getStoredBoolean(UserPreferences.DEFAULT_FONT))

        prefs.clearLoginTokens()
        assertEquals(false, prefs.isLoggedin().first())
        assertEquals("", prefs.getStoredString("sso_id_token"))
        // After clearing, the expiry read must be 0, not the 7 passed as the default.
        assertEquals(0L, prefs.getStoredLong("sso_expiry", 7L))
    }

    @Test
    fun feedTokensAndAdFreeStatusAreKept() = runBlocking {
        // On a fresh store the ad-free status reads false before any save.
        assertEquals(false, prefs.getAdFreeStatus())
        prefs.saveADfree(true)
        assertTrue(prefs.adFreeStatus)
        assertEquals(true, prefs.isAdFree.first())

        val before = System.currentTimeMillis()
        prefs.saveFeedTokens("feed-token", "vendor", 600)
        assertEquals("feed-token", prefs.feedToken.first())
        // stored as an expiry time, 300 s short of the token's life
        val expiry = prefs.getFeedExpiry().first()!!
        // Worked number: a 600 s token life less 300 s leaves 300 s, so the stored expiry must lie
        // between the time before saving plus 300_000 ms and the time now plus 300_000 ms.
        assertTrue(expiry in before + 300_000..System.currentTimeMillis() + 300_000)
    }
}
