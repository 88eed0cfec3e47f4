/*
 * Shows an empty layout and waits for a local broadcast about the app-open ad. When a matching
 * intent carrying the appopenad extra arrives, it forwards to the election screen if its own
 * launch intent had showPolls, otherwise to the main screen, and then finishes. The receiver is
 * registered in onCreate and unregistered in onDestroy, so it acts only while the activity is
 * alive.
 */
package com.online.androidJalratix.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.online.androidJalratix.R
import com.online.androidJalratix.ui.election.ElectionActivity
import com.online.androidJalratix.utils.NavigationUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class EmptyActivity : Hilt_EmptyActivity() {
    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        val manager = LocalBroadcastManager.getInstance(this)
        manager.registerReceiver(appOpenAdReceiver, IntentFilter("appopenad"))
    }

    override fun onDestroy() {
        val manager = LocalBroadcastManager.getInstance(this)
        manager.unregisterReceiver(appOpenAdReceiver)
        super.onDestroy()
    }

    /**
     * Created as a property initializer during construction, so it already exists when onCreate
     * registers it. Only intents that carry the appopenad extra trigger navigation; a
     * NullPointerException during the hand-off is printed and swallowed.
     */
    var appOpenAdReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                Logger.d("mmad:appopenad","observing")
                if (intent?.hasExtra("appopenad") == true) {
                    startNextActivity(this@EmptyActivity.intent.hasExtra("showPolls"))
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With showPolls, copies this activity's launch extras onto the election intent. Otherwise it
     * reads the quick-read preference with a default of true, and passes true if injection has not
     * happened yet. Both branches finish this activity so it leaves the back stack.
     */
    private fun startNextActivity(showPolls: Boolean) {
        Logger.e("start next activity in  empty activity")
        if (showPolls) {
            val intent = Intent(this, ElectionActivity::class.java)
            val extras = this.intent.extras
            if (extras != null) {
                intent.putExtras(extras)
            }
            startActivity(intent)
            finish()
        } else {
            Logger.e("is pref initalizd ${::userPreferences.isInitialized}")
            if (::userPreferences.isInitialized) {
                val showQR = userPreferences.getStoredBoolean(UserPreferences.QUICK_READ_ENABLED, true)
                NavigationUtils.showMainActivity(this, showQR)
            } else {
                NavigationUtils.showMainActivity(this, true)
            }
            finish()
        }
    }
}
