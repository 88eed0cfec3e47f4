/*
 * Hosts the subscription web pages inside a navigation host. On creation it clears WebView
 * cookies, sets up the toolbar and picks a page URL from the intent extras. It passes that URL and
 * a "from detail" flag to an inflated navigation graph as default arguments. Back presses go to
 * the detail fragment's own history while that destination is showing; otherwise navigation moves
 * up. changeHeading lets callers retitle the toolbar from a page URL.
 */
package com.online.androidJalratix.ui.subscriptionDetail

import android.os.Bundle
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivitySubscriptionDetailBinding
import com.online.androidJalratix.ui.myaccount.SubScriptionDetailsFragment
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionDetailActivity : Hilt_SubscriptionDetailActivity() {

    /**
     * Assigned in onCreate before setViews runs, because setViews reads the toolbar through it.
     */
    lateinit var binding: ActivitySubscriptionDetailBinding
    var navController: NavController? = null
    var navHostFragment: NavHostFragment? = null

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        // Clears every stored cookie each time the activity is created, so the pages load without
        // earlier web cookies; the callback only logs.
        CookieManager.getInstance().removeAllCookies {
            Logger.e("removeAllCookies")
        }

        supportActionBar?.setDisplayShowTitleEnabled(false)
        setViews()
    }

    private fun setViews() {
        // Stays false when the extra is absent, and is passed on as param2.
        var is_from_detail = false
        if (intent.hasExtra("is_from_detail")) {
            is_from_detail = intent.getBooleanExtra("is_from_detail", false)
        }

        binding.toolbar?.toolbar?.apply {
            // Default title, which the login check or changeHeading may later replace.
            findViewById<TextView>(R.id.channel)?.text = "PREMIUM"
        }
        var isLoggedin = false
        // Takes only the first login state emitted, and treats null as not logged in.
        Coroutines.main {
            userPreferences.isLoggedin().first().let {
                isLoggedin = it ?: false
            }
        }

        if (isLoggedin) {
            binding.toolbar?.toolbar?.apply {
                findViewById<TextView>(R.id.channel)?.text = "Subscription Details"
            }
        }




        // Default page; if the "my_subscriptions" extra is present with any value, the
        // my-subscription page is used instead.
        var param1 = "https://www.news-portal.example/mobhybrid/subscribe-plan-hybrid.html"
        if (intent.hasExtra("my_subscriptions")) {
            param1 = "https://www.news-portal.example/mobhybrid/mysubscription.html"
        }

        // The cast throws if the view with this id is missing or is not a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navInflater = navHostFragment!!.navController.navInflater
        val navGraph: NavGraph = navInflater.inflate(R.xml.nav_subscription)
        // The start destination reads the page url and the "from detail" flag as default arguments
        navGraph.addArgument(
            "param1",
            NavArgument.Builder().setDefaultValue(param1).build()
        )
        navGraph.addArgument(
            "param2",
            NavArgument.Builder().setDefaultValue(is_from_detail).build()
        )
        navHostFragment?.apply {
            // Inside apply, navController resolves to the host fragment's own controller, not the
            // activity field, which is still null here. The graph is therefore attached, with its
            // added defaults, before the field is assigned below.
            navController?.graph = navGraph
        }
        navController = navHostFragment?.navController
        binding.toolbar.toolbar.findViewById<ImageView>(R.id.back).apply {
            this.visible(true)
            setOnClickListener {
                onBackPressed()
            }
        }

        navController?.apply {
            addOnDestinationChangedListener { controller, destination, arguments ->

            }
        }

    }

    override fun onBackPressed() {
        // True only when the detail destination is showing; other destinations fall through to
        // navigateUp.
        var fragment = navController?.currentDestination?.id == R.id.subScriptionDetailsFragment2
        if (fragment) {
            navHostFragment?.apply {
                if (this.childFragmentManager.primaryNavigationFragment != null) {
                    // The cast assumes the primary navigation fragment is a
                    // SubScriptionDetailsFragment.
                    var fragment =
                        this.childFragmentManager.primaryNavigationFragment as SubScriptionDetailsFragment
                    fragment.apply {
                        // When the fragment's page can go back it steps back; otherwise
                        // super.onBackPressed runs the activity's inherited back handling.
                        if (this.checkCanGoback())
                            this.goback()
                        else
                            super.onBackPressed()
                    }
                }
            }
        } else {
            navController?.navigateUp()
        }

    }

    /**
     * A URL containing "mysubscription" gives the title "Subscription Details", and any other URL
     * gives "PREMIUM". A null URL leaves the title unchanged.
     */
    fun changeHeading(url: String?) {
        url?.let {
            try {
                if (!url.contains("mysubscription")) {
                    binding.toolbar?.toolbar?.apply {
                        findViewById<TextView>(R.id.channel)?.text = "PREMIUM"
                    }
                } else {
                    binding.toolbar?.toolbar?.apply {
                        findViewById<TextView>(R.id.channel)?.text = "Subscription Details"
                    }

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

}
