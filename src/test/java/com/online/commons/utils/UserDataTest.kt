package com.online.commons.utils

import android.util.Base64
import com.miteria.ssolib.Model.ModelToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.online.androidJalratix.ui.ScreenRig
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import robolectric.host.FreshStores

@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    private val app = RuntimeEnvironment.getApplication()
    private val prefs = UserPreferences(app)

    private fun token(expiry: String?, access: String) = ModelToken().apply {
        val payload = Base64.encodeToString("""{"email":"reader@example.com","sub":"u-1"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        idToken = "h.$payload.s"; accesToken = access; this.expiry = expiry
    }

    /** UserData stores on the main thread; DataStore writes finish on its own. */
    private fun waitFor(what: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (what()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    /** As SSOUtil and the splash screen store a session: the user from the id token, the tokens in preferences. */
    @Test
    fun storeSSODataDecodesTheUserAndStoresTheSession() = runBlocking {
        prefs.clearLoginTokens()
        ScreenRig.offMain { UserData.storeSSOData(token("1700000000000", "access-1"), app, true) } // from a coroutine, as SSOUtil does
        waitFor { prefs.getStoredBoolean("is_logged_in") }
        assertEquals("reader@example.com", UserData.userInfo!!.email)
        assertEquals("access-1", UserData.userInfo!!.access_token)
        assertEquals(UserData.userInfo!!.id_token, prefs.getStoredString("sso_id_token"))
        assertEquals("access-1", prefs.getStoredString("sso_access_token"))
        assertEquals(1700000000000L, prefs.getStoredLong("sso_expiry"))
        assertTrue(prefs.getStoredBoolean("is_logged_in"))

        // SSO.getIdToken (a stored session, the splash refresh) gives no expiry: the tokens are stored, the expiry kept
        prefs.storeBoolean("is_logged_in", false)
        ScreenRig.offMain { UserData.storeSSOData(token(null, "access-2"), app, false) }
        waitFor { prefs.getStoredBoolean("is_logged_in") }
        assertEquals("access-2", prefs.getStoredString("sso_access_token"))
        assertEquals(1700000000000L, prefs.getStoredLong("sso_expiry"))
    }
}
