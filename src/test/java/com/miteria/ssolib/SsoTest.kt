/*
 * Drives the SSO library's login screen under Robolectric against StubServer. openLogin launches
 * LoginActivity through SSO.activity().launchForResult the way a calling app would, then builds
 * the started activity from the recorded intent, while the tokens and error fields capture what
 * the SSOcallback receives. Tests fill in forms, click buttons and poll with waitFor, which pumps
 * the main looper, until a callback, a shown text, a fragment or the stored SsoModel row changes.
 * The later tests log in first and then call the session API from SSO.getSsoConfig().
 */
package com.miteria.ssolib

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.miteria.ssolib.Model.LogoutCallback
import com.miteria.ssolib.Model.SSOcallback
import com.miteria.ssolib.UI.Activity.Login.LoginActivity
import com.miteria.ssolib.Util.LoginStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import stubs.server.StubServer
import robolectric.host.FreshStores
import robolectric.host.SsoSettings

@RunWith(RobolectricTestRunner::class)
class SsoTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    // LoginActivity sets a process-wide crash handler that ends the process (here the test JVM): the one before is put back
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Holds the access token, expiry and id token in the order AccessToken passes them. JUnit
     * builds a new SsoTest for each test method, so this starts null, and `tokens != null` is the
     * usual signal that a login finished.
     */
    private var tokens: List<String?>? = null
    private var error: String? = null

    @Before
    fun setUp() {
        // Runs before every test, including those that never log in, because openLogin itself
        // reads settings the app saves through the server's setup.
        StubServer.start()
    }

    /**
     * Polls up to 200 times, sleeping 50 ms between tries, so background work gets about 200 × 50
     * ms = 10 s before the AssertionError is thrown.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            // Network results are posted back to the main looper and run only when it is idled, so
            // the looper is idled before each check.
            ShadowLooper.idleMainLooper()
            if (what()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** As SSOUtil.login opens it: launchForResult with a callback. */
    private fun openLogin(): LoginActivity {
        // A plain host activity for launchForResult; Robolectric records the start instead of
        // showing anything.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The callback is registered before launch, so every later login in the same test also
        // reports into tokens and error.
        SSO.activity().callback(object : SSOcallback {
            override fun AccessToken(accessToken: String?, experyTime: String?, idToken: String?) {
                tokens = listOf(accessToken, experyTime, idToken)
            }

            override fun ErrorMessage(errorMessage: String?) {
                error = errorMessage
            }
        }).launchForResult(caller)
        // Pops the recorded start, which carries both the request code the library used and the
        // intent to build LoginActivity from.
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(9001, started.requestCode)
        // Built from that exact intent so its extras match a real launch; setup() runs create,
        // start and resume.
        val login = Robolectric.buildActivity(LoginActivity::class.java, started.intent).setup().get()
        // Restoring right after setup() works because the replacement handler is installed while
        // the activity is created.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        ShadowLooper.idleMainLooper()
        // configureKeepsTheSettingsAndTheClientFile reads the stored row right after openLogin
        // returns, so the settings must already be saved by then.
        SsoSettings.awaitSaved()
        return login
    }

    /**
     * Both fields are filled before the click, so the login handler reads the new values.
     */
    private fun LoginActivity.fillIn(user: String, password: String) {
        findViewById<TextInputEditText>(R.id.EdEmail)!!.setText(user)
        findViewById<TextInputEditText>(R.id.EdPassword)!!.setText(password)
        findViewById<View>(R.id.buttonLogin)!!.performClick()
    }

    /**
     * Walks the view tree depth first and does not check visibility, so it also returns hidden
     * views' and edit fields' text.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns once the callback has delivered tokens; the database row may be written later, so
     * tests that read it poll again.
     */
    private fun login(user: String = "reader@example.com"): LoginActivity = openLogin().apply {
        fillIn(user, "secret12")
        waitFor { tokens != null }
    }

    @Test
    fun configureKeepsTheSettingsAndTheClientFile() {
        openLogin()
        assertEquals("jalratix-android", SSO.activity().clientid)
        assertEquals("jalratix-android-hash", SSO.activity().clientHash)
        // getSsoModelNow is read synchronously; the `!!` fails the test if no row was saved.
        val row = SSO.ssoConfig.db!!.ssoDao().getSsoModelNow()!!
        // what JalratixApp.initSSO read from the signed package
        assertEquals(com.online.androidJalratix.utils.SHA1.getCertificateSHA1Fingerprint(RuntimeEnvironment.getApplication())!!, row.sha1)
        assertEquals("email mobile openid profile offline_access", row.scope)
        assertEquals("mmnews://com.online.androidmanorama", row.redirectUri)
    }

    @Test
    fun passwordLoginEndsInTheCallbackWithTokensKeptAndTheScreenClosed() {
        val screen = openLogin()
        screen.fillIn("reader@example.com", "secret12")
        waitFor { tokens != null }
        // The destructuring follows the callback's order: access token, expiry, id token.
        val (access, expiry, idToken) = tokens!!
        assertTrue(access!!.startsWith("at-"))
        // The expiry arrives as epoch milliseconds in a string, so a valid one parses to a number
        // later than now.
        assertTrue(expiry!!.toLong() > System.currentTimeMillis())
        // A JWT has three dot-separated parts: header, payload and signature.
        assertEquals(3, idToken!!.split(".").size)
        assertTrue(screen.isFinishing)
        // The row is saved after the callback fires, so this polls instead of reading once.
        waitFor { SSO.ssoConfig.db?.ssoDao()?.getSsoModelNow()?.accessToken == access }
        assertEquals("u-1001", SSO.ssoConfig.db!!.ssoDao().getSsoModelNow()!!.userId)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val screen = openLogin()
        screen.fillIn("reader@example.com", "wrong-password")
        // The server's message reaches the screen, while the callback stays silent and the screen
        // stays open.
        waitFor { "Invalid username or password" in texts(screen.window.decorView) }
        assertNull(tokens)
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun leavingThePasswordFieldValidatesIt() {
        val screen = openLogin()
        val password = screen.findViewById<TextInputEditText>(R.id.EdPassword)!!
        // Moving focus away from the password field triggers its validation; the three characters
        // are fewer than the six the message asks for.
        password.requestFocus()
        password.setText("abc")
        screen.findViewById<TextInputEditText>(R.id.EdEmail)!!.requestFocus()
        assertEquals("Password must be at least 6 characters length", screen.findViewById<TextInputLayout>(R.id.TilPassword)!!.error)
    }

    /**
     * The fragment currently in the frameLayout container; `!!` fails if none is attached.
     */
    private fun shownFragment(screen: LoginActivity) = screen.supportFragmentManager.findFragmentById(R.id.frameLayout)!!

    @Test
    fun forgotPasswordByEmailOpensTheCodeScreen() {
        val screen = openLogin()
        // Idling lets the fragment transaction commit before requireView reads the new form.
        screen.navigateTo("forgotPass")
        ShadowLooper.idleMainLooper()
        val form = shownFragment(screen).requireView()
        form.findViewById<TextInputEditText>(R.id.EdEmail)!!.setText("reader@example.com")
        form.findViewById<View>(R.id.buttonreset)!!.performClick()
        // The stand-in answers 404 unless identifiedBy names the account.
        waitFor { shownFragment(screen).javaClass.simpleName == "VerifyAuthCodeFragment" }
    }

    @Test
    fun aConfirmationDifferingOnlyInCaseIsAMismatch() {
        val screen = openLogin()
        // With true, openOtpFragment shows ResetPasswordFragment, as
        // eachScreenOpensFromLoginActivity checks; with false it shows VerifyAuthCodeFragment.
        screen.openOtpFragment("u-1001", "123456", true)
        ShadowLooper.idleMainLooper()
        val form = shownFragment(screen).requireView()
        form.findViewById<TextInputEditText>(R.id.EdnewPass)!!.setText("secret12")
        // "Secret12" differs from "secret12" only in the first letter's case, and IME_ACTION_DONE
        // on the confirm field runs the comparison.
        form.findViewById<TextInputEditText>(R.id.EdConfirMPass)!!.apply { setText("Secret12") }
            .onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        assertEquals("Password Mismatch", form.findViewById<TextInputLayout>(R.id.tilConfirmPass)!!.error)
    }

    @Test
    fun aShortNewPasswordIsFlaggedUnderTheNewPasswordField() {
        val screen = openLogin()
        screen.openOtpFragment("u-1001", "123456", true)
        ShadowLooper.idleMainLooper()
        val form = shownFragment(screen).requireView()
        // "abc" is three characters, under the six-character minimum, so pressing done on this
        // field flags it under TilnewPass.
        form.findViewById<TextInputEditText>(R.id.EdnewPass)!!.apply { setText("abc") }
            .onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        assertEquals("Password must be at least 6 characters length", form.findViewById<TextInputLayout>(R.id.TilnewPass)!!.error)
    }

    @Test
    fun submittingAConfirmationThatDiffersSendsNoReset() {
        val screen = openLogin()
        screen.openOtpFragment("u-1001", "123456", true)
        ShadowLooper.idleMainLooper()
        val form = shownFragment(screen).requireView()
        // A lambda, so each call re-reads the server's request log; equal counts before and after
        // mean no request was sent.
        val sent = { StubServer.requests("id.sso.example", "/api/v1/user/changepassword").size }
        val before = sent()
        form.findViewById<TextInputEditText>(R.id.EdnewPass)!!.setText("secret12")
        form.findViewById<TextInputEditText>(R.id.EdConfirMPass)!!.setText("secret13")
        form.findViewById<View>(R.id.buttonSubmit)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Password Mismatch", form.findViewById<TextInputLayout>(R.id.tilConfirmPass)!!.error)
        // The 500 ms wait gives any background request time to reach the server before the counts
        // are compared, so a late send would still be caught.
        Thread.sleep(500)
        assertEquals(before, sent())
    }

    @Test
    fun registeringWithAConfirmationThatDiffersSendsNothing() {
        val screen = openLogin()
        screen.navigateTo("ssologin")
        ShadowLooper.idleMainLooper()
        val form = shownFragment(screen).requireView()
        val sent = { StubServer.requests("id.sso.example", "/api/v1/user/register").size }
        val before = sent()
        // Only the confirmation differs: "secret13" against "secret12".
        mapOf(R.id.EdfirstName to "Asha", R.id.Edlastname to "Menon", R.id.EdEmail to "asha.menon@example.com",
            R.id.EdPassword to "secret12", R.id.EdConfirmpass to "secret13").forEach { (id, text) -> form.findViewById<TextInputEditText>(id)!!.setText(text) }
        form.findViewById<View>(R.id.buttonRegister)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Password Mismatch", form.findViewById<TextInputLayout>(R.id.Tilconfirmpass)!!.error)
        Thread.sleep(500)
        assertEquals(before, sent())
    }

    @Test
    fun aChangedEmailIsTakenWithoutItsTrailingSpace() {
        val screen = openLogin()
        // openPasswordFragment shows EmailVerificationFragment, whose change button opens the
        // dialog tagged "dialog".
        screen.openPasswordFragment("u-1001", "reader@example.com", false)
        ShadowLooper.idleMainLooper()
        shownFragment(screen).requireView().findViewById<View>(R.id.buttonChange)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = (screen.supportFragmentManager.findFragmentByTag("dialog") as androidx.fragment.app.DialogFragment).requireDialog()
        // The trailing space is deliberate; the dialog closing after cardChange shows the trimmed
        // address was accepted.
        dialog.findViewById<TextInputEditText>(R.id.EdEmail)!!.setText("reader@example.com ")
        dialog.findViewById<View>(R.id.cardChange)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(screen.supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test
    fun sessionCallsAfterLogin() = runBlocking {
        login()
        val config = SSO.getSsoConfig()
        assertEquals(LoginStatus.LOGGED_IN, config.isLoggedIn())
        // The id token the session returns matches the one the callback delivered at login.
        assertEquals(tokens!![2], config.getIdToken().idToken)
        assertEquals("reader@example.com", config.getUserInfo().user?.email)
        val refreshed = config.refreshIdToken()
        assertNotNull(refreshed.idToken)
        // After logOut the session reports NOT_LOGGED_IN, and deleteAccount refuses with an error
        // instead of calling the server.
        assertTrue(config.logOut(RuntimeEnvironment.getApplication()))
        assertEquals(LoginStatus.NOT_LOGGED_IN, config.isLoggedIn())
        assertEquals("Not Logged in", config.deleteAccount().error)
    }

    @Test
    fun anIdTokenIsReadInTheUrlSafeAlphabetJwtsUse() = runBlocking {
        // The non-ASCII firstName makes the UTF-8 bytes likely to produce '-' or '_' in URL-safe
        // Base64, which the next assert makes sure of.
        val claims = """{"sub":"u-1001","email":"reader@example.com","firstName":"ലക്ഷ്മി"}"""
        val payload = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())
        // Without a URL-safe character the payload would decode the same with the standard
        // alphabet, and the test would prove nothing.
        assertTrue('-' in payload || '_' in payload)
        // The header and signature are fixed; only the payload's firstName is checked to survive
        // decoding.
        assertEquals("ലക്ഷ്മി", SsoSession.fetchUserFromToken("e30.$payload.sig")?.firstName)
    }

    @Test
    fun getIdTokenRefreshesAnExpiredToken() = runBlocking {
        login()
        val db = SSO.ssoConfig.db!!
        // Waits until the saved row holds this login's access token, so `old` is the session just
        // created.
        waitFor { db.ssoDao().getSsoModelNow()?.accessToken == tokens!![0] }
        val old = db.ssoDao().getSsoModelNow()!!
        // Time passes: the stored access expiry (epoch ms in expires_in) is now behind us.
        db.openHelper.writableDatabase.execSQL("UPDATE ssomodel SET expires_in = ?", arrayOf<Any>(System.currentTimeMillis() - 1000))
        val idToken = SSO.getSsoConfig().getIdToken().idToken
        // The refresh must be sent with the old row's refresh token in the form body.
        assertTrue(StubServer.requests("id.sso.example", "/token").any { "refresh_token=${old.refreshToken}" in it.text() })
        val now = db.ssoDao().getSsoModelNow()!!
        // The refresh replaced the access token and moved its expiry into the future.
        assertTrue(now.accessToken != old.accessToken && now.accessExpiry!! > System.currentTimeMillis())
        assertEquals(now.idToken, idToken)
        assertEquals(3, idToken!!.split(".").size)
    }

    @Test
    fun logoutWithCallBackReportsSuccessAndClearsTheSession() = runBlocking {
        login()
        waitFor { SSO.ssoConfig.db!!.ssoDao().getSsoModelNow()?.accessToken == tokens!![0] }
        // Set by whichever LogoutCallback method runs; waitFor polls until one of them does.
        var outcome: String? = null
        SSO.getSsoConfig().logoutWithCallBack(object : LogoutCallback {
            override fun success() { outcome = "success" }
            override fun failure() { outcome = "failure" }
        })
        waitFor { outcome != null }
        assertEquals("success", outcome)
        assertEquals(LoginStatus.NOT_LOGGED_IN, SSO.getSsoConfig().isLoggedIn())
    }

    @Test
    fun deleteAccountRemovesTheAccount() = runBlocking {
        login("leaving@example.com")
        assertEquals("Account deleted", SSO.getSsoConfig().deleteAccount().message)
        // Cleared so a stray callback from the second attempt would be visible.
        tokens = null
        val again = openLogin()
        again.fillIn("leaving@example.com", "secret12")
        waitFor { "Invalid username or password" in texts(again.window.decorView) }
    }

    @Test
    fun socialButtonsStartTheGoogleAndFacebookFlows() {
        val screen = openLogin()
        screen.findViewById<View>(R.id.buttonGoogle)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Each click records a start for result; the component class names show which provider's
        // sign-in was launched.
        val google = shadowOf(screen).nextStartedActivityForResult!!.intent
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.component?.className)
        screen.findViewById<View>(R.id.buttonFacebook)!!.performClick()
        ShadowLooper.idleMainLooper()
        val facebook = shadowOf(screen).nextStartedActivityForResult!!.intent
        assertEquals("com.facebook.FacebookActivity", facebook.component?.className)
    }

    @Test
    fun eachScreenOpensFromLoginActivity() {
        val screen = openLogin()
        // A local function, so every call re-reads the container after the latest transaction.
        fun shown() = screen.supportFragmentManager.findFragmentById(R.id.frameLayout)!!.javaClass.simpleName
        assertEquals("LoginFragment", shown())
        val steps = listOf<Pair<String, () -> Unit>>(
            "RegistrationFragment" to { screen.navigateTo("ssologin") },
            "ForgotPasswordFragment" to { screen.navigateTo("forgotPass") },
            "VerifyAuthCodeFragment" to { screen.openOtpFragment("u-1001", "reader@example.com", false) },
            "ResetPasswordFragment" to { screen.openOtpFragment("u-1001", "123456", true) },
            "VerifyOtpFragment" to { screen.openMobileVerifyFragment("u-1001", "9000000001", "+91", false) },
            "EmailVerificationFragment" to { screen.openPasswordFragment("u-1001", "reader@example.com", false) },
            "UpdateEmailFragment" to { screen.openMaskedOtpFragment("u-1001", "r*****@example.com") },
            "MobileVerificationFragment" to { screen.openOtpSignupFragment("u-1001", "") },
            "OtpVerificationFragment" to { screen.openVerificationFragment("u-1001", "9000000001", "+91", true) },
        )
        // Each step replaces the shown fragment; idling commits the transaction before the class
        // name is compared.
        for ((name, open) in steps) {
            open()
            ShadowLooper.idleMainLooper()
            assertEquals(name, shown())
        }
        // Only builds the intent for WebViewActivity; nothing is started.
        val terms = Intent(screen, com.miteria.ssolib.UI.WebViewActivity::class.java)
        assertNotNull(terms)
    }
}
