/*
 * Hosts the account screens in a navigation graph and keeps the web session cookies in step with
 * the stored login. onCreate secures the window, records the screen view, sets up the toolbar and
 * the graph, then waits for the first stored SSO id token. A non-null token is passed to
 * loginEvolok on EV, and its success callback writes session cookies through setCookie. The
 * activity closes itself when a local "delete" broadcast carries a "delete" extra, or when a
 * resume finds SSO reporting NOT_LOGGED_IN. Back presses depend on the current destination, and
 * the subscription fragment retitles the toolbar through changeHeading.
 */
package com.online.androidJalratix.ui.myaccount

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.miteria.ssolib.SSO
import com.miteria.ssolib.Util.LoginStatus
import com.jalratix.evolok.EV
import com.jalratix.evolok.listeners.EvLoginTokenListener
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivityMyAccountBinding
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.commons.login.SSOUtil
import com.online.commons.utils.Logger
import com.online.commons.utils.UserData
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyAccountActivity : Hilt_MyAccountActivity() {
    lateinit var binding: ActivityMyAccountBinding
    var navController: NavController? = null
    var navHostFragment: NavHostFragment? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var doubleBackToExitPressedOnce: Boolean = false
    @Inject
    lateinit var userpreference: UserPreferences

    @Inject
    lateinit var ssoUtil:SSOUtil

    /**
     * The hidden WebView made by the latest setCookie call. Keeping it lets the next call and
     * onDestroy destroy it instead of leaving it running.
     */
    private var cookieWebView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps this window out of screenshots and screen recordings and off displays
        // that are not secure.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Must follow the assignment above, because addMyAccount reads the lateinit
        // firebaseAnalytics field and would throw if it were still unset.
        addMyAccount()

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        setViews()
        lifecycleScope.launch {
            // first() suspends until the preference flow emits once and takes only that value. A
            // null token skips the login block, so this path writes no cookies.
            val ssoToken = userpreference.ssoIdToken.first()
            ssoToken?.let { myssoToken ->
                Logger.e("<--myaccount login evolok")
                EV.activity(this@MyAccountActivity)?.loginEvolok(
                    myssoToken, object : EvLoginTokenListener {
                        override fun loading() {}
                        override fun success() {
                            setCookie("https://www.news.example/mobhybrid/myprofile.html")
                        }

                        // Failures are only reported to analytics with their code and description;
                        // the screen stays open.
                        override fun error(error_code: Int?, error_desc: String?) {
                            FirebaseDataAnalytics.addEvolokErrorMessage(
                                firebaseAnalytics,
                                error_desc,
                                error_code
                            )


                        }

                    }
                )
            }
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(
            deleteReceiver,
            IntentFilter("delete")
        )
        }

    override fun onResume() {
        super.onResume()
        Coroutines.main {
            try {
                Logger.e("user status" + UserData.userInfo)
                val ssoConfig = SSO.ssoConfig
                val ssoStatus = ssoConfig.isLoggedIn()
                Logger.e("sso status:" + ssoStatus?.name)
                // Only NOT_LOGGED_IN finishes the activity. Any other status, a null status, or an
                // exception from the check (swallowed below) leaves it open.
                if (ssoStatus == LoginStatus.NOT_LOGGED_IN) {
                    finish()
                }


            } catch (e: java.lang.Exception) {

            }
        }
    }


    private fun addMyAccount() {
        //add myAccount screen
        FirebaseDataAnalytics.trackScreenView(
            firebaseAnalytics,
            "my_account_screen"
        )
    }

    /**
     * Primes the app-wide CookieManager for url. It replaces the previous hidden WebView, removes
     * every stored cookie, and writes the four EV session values as separate cookies with path=/.
     * It then syncs and flushes them and loads url in a WebView that is never added to a layout.
     * Example: if EV.sid is "a", the joined string starts "ev_sid=a;", and after the split that
     * piece is stored as "ev_sid=a; path=/".
     */
    fun setCookie(url: String) {
        val webview = WebView(this)
        cookieWebView?.destroy()
        cookieWebView = webview
        val cookieSyncManager = CookieSyncManager.createInstance(webview.context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.acceptThirdPartyCookies(webview)
        cookieManager.setAcceptThirdPartyCookies(webview, true);
        // Clears cookies for every site in the shared store, so other WebViews in the app lose
        // theirs too; the callback only logs.
        cookieManager.removeAllCookies { Logger.d("removeAllCookies") }
        val cookie = String.format(
            "ev_sid=%s;ev_did=%s;ev_ss=%s;ex_ss=%s",
            EV.sid,
            EV.did,
            EV.evSS,
            EV.exSS
        )
        for (c in cookie.split(";")) {
            cookieManager.setCookie(url, "$c; path=/")
        }
        Log.e("<cookie>", "cookies set: " + (cookieManager.getCookie(url) != null))
        cookieSyncManager.sync()
        cookieManager.flush()
        webview.loadUrl(url)
    }

    override fun onDestroy() {
        navController = null
        navHostFragment = null
        cookieWebView?.destroy()
        cookieWebView = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver);
        super.onDestroy()
    }

    /**
     * The graph is inflated by hand so two default arguments can be added before it is set.
     * "param1" gets the subscription page URL and "param2" gets false; destinations receive these
     * when their navigation bundle does not supply those keys.
     */
    private fun setViews() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val inflater = navHostFragment?.navController?.navInflater
        val graph = inflater?.inflate(R.xml.nav_myaccount)
        val value = "https://www.news.example/mobhybrid/mysubscription.html"
        graph?.addArgument("param1", NavArgument.Builder().setDefaultValue(value).build())
        graph?.addArgument("param2", NavArgument.Builder().setDefaultValue(false).build())
        if (graph != null) {
            navHostFragment?.navController?.graph = graph
        }
        navHostFragment?.let {
            navController = it.navController
        }
        val back = binding.toolbar.toolbar.findViewById<ImageView>(R.id.back)
        back.visible(true)
        back.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.JalratixLogo.setOnClickListener {
            val intent1 = Intent("home")
            intent1.putExtra("home", "")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent1)
            finish()
        }

        navController?.addOnDestinationChangedListener { _, _, _ ->

            val channel = binding.toolbar.toolbar.findViewById<TextView>(R.id.channel)

            channel.text = navController?.currentDestination?.label
        }
    }

    /**
     * Back is decided by the current destination. On myAccountFragment the activity handles it
     * normally, on subScriptionDetailsFragment the hosted fragment is consulted, and anywhere else
     * the controller navigates up one level.
     */
    override fun onBackPressed() {
        val currentFragment = navController?.currentDestination

        if (currentFragment?.id == R.id.myAccountFragment) {
            super.onBackPressed()
        } else if (currentFragment?.id == R.id.subScriptionDetailsFragment) {


            // The child manager's primary navigation fragment is the destination fragment now
            // shown, so the cast matches the destination id checked above. If it is null, the back
            // press does nothing.
            val fragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment
            if (fragment != null) {
                val subScription = fragment as SubScriptionDetailsFragment

                if (subScription.checkCanGoback()) subScription.goback() else super.onBackPressed()
            }


        } else {
            navController?.navigateUp()
        }
    }

    /**
     * Called by the subscription fragment before each page load. A URL containing "mysubscription"
     * shows "Subscription Details", any other non-null URL shows "PREMIUM", and null leaves the
     * title unchanged; lookup errors are only printed.
     */
    fun changeHeading(url: String?) {
        if (url != null) {
            try {
                val channel = binding.toolbar.toolbar.findViewById<TextView>(R.id.channel)

                if (url.contains("mysubscription")) {
                    channel?.text = "Subscription Details"
                } else {
                    channel?.text = "PREMIUM"
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Finishes the activity only when the broadcast carries a "delete" extra; the extra's value is
     * never read.
     */
    var deleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            try {
                if (intent != null && intent.hasExtra("delete")) {

                    finish()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }
}
