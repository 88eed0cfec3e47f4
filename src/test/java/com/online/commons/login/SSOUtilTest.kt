package com.online.commons.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.textfield.TextInputEditText
import com.miteria.ssolib.R
import com.miteria.ssolib.UI.Activity.Login.LoginActivity
import com.online.commons.data.api.BaseApiService
import com.online.commons.data.network.SSOTokenAuthenticator
import com.online.commons.models.User
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import stubs.server.StubServer
import robolectric.host.FreshStores
import robolectric.host.SsoSettings

@RunWith(RobolectricTestRunner::class)
class SSOUtilTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    // LoginActivity sets a process-wide crash handler that ends the process (here the test JVM): the one before is put back
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    private val app = RuntimeEnvironment.getApplication()
    private val ssoUtil = SSOUtil(UserPreferences(app))
    private var user: User? = null
    private var reloads = 0

    @Before
    fun setUp() {
        StubServer.start()
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (what()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** As a screen that needs login calls it: SSO login, then the Evolok session, then the listener. */
    private fun login() {
        runBlocking { ssoUtil.userPreferences.clearLoginTokens() }
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { reloads++ }
        }, IntentFilter("evolokreload"))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ssoUtil.callSSOLogin(caller, object : OnSSOActionListener {
            override fun onCallback(userInfo: User?, isFreshLogin: Boolean) { user = userInfo }
        })
        val screen = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent).setup().get()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        ShadowLooper.idleMainLooper()
        SsoSettings.awaitSaved()
        screen.findViewById<TextInputEditText>(R.id.EdEmail)!!.setText("reader@example.com")
        screen.findViewById<TextInputEditText>(R.id.EdPassword)!!.setText("secret12")
        screen.findViewById<View>(R.id.buttonLogin)!!.performClick()
        // UserData stores the session on the main thread while Evolok answers; is_logged_in comes last
        waitFor { user != null && ssoUtil.userPreferences.getStoredBoolean("is_logged_in") }
    }

    @Test
    fun loginStoresTheSessionOpensEvolokAndTellsTheScreen() {
        login()
        assertEquals("reader@example.com", user!!.email)
        assertEquals(1, reloads)
        assertEquals(user!!.id_token, ssoUtil.userPreferences.getStoredString("sso_id_token"))
        assertTrue(com.jalratix.evolok.EV.evSS != null)
    }

    @Test
    fun a401IsRetriedWithTheSsoIdToken() {
        login()
        val api = Retrofit.Builder().baseUrl("https://api.newsapp.example/").build().create(BaseApiService::class.java)
        val client = OkHttpClient.Builder().authenticator(SSOTokenAuthenticator(app, api, ssoUtil)).build()
        // Evolok's token exchange takes only a request that carries the SSO id token.
        // OkHttp runs the call, and the authenticator, off the main thread, as the app's clients do.
        var result: okhttp3.Response? = null
        Thread { result = client.newCall(Request.Builder().url("https://api.newsapp.example/ev/token")
            .post("".toRequestBody()).build()).execute() }.start()
        waitFor { result != null }
        val response = result!!
        assertEquals(200, response.code)
        assertEquals(401, response.priorResponse!!.code)
        assertNull(response.priorResponse!!.request.header("Authorization"))
        assertEquals("Bearer " + ssoUtil.userPreferences.getStoredString("sso_id_token"), response.request.header("Authorization"))

        // a 401 that the new token does not cure (a feed path wants its feed key) comes back, not retried again and again
        var refused: kotlin.Result<okhttp3.Response>? = null
        Thread { refused = runCatching { client.newCall(Request.Builder().url("https://feeds.news.example/content/x").build()).execute() } }.start()
        waitFor { refused != null }
        assertEquals(401, refused!!.getOrThrow().code)
    }
}
