/*
 * Shows the notification-management screen. onCreate inflates the layout, reads the "From" extra
 * and builds the host fragment's navigation graph with a default-false argument. It then asks for
 * the notification permission if it is missing and sets up a toolbar with an up button. The
 * permission request goes through a launcher registered when the activity is constructed, and a
 * denial shows a dialog.
 */
package com.online.androidJalratix.ui.managenotification

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.ActivityManageNotificationBinding
import com.online.androidJalratix.ui.dialogue.DialogAlerts
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageNotificationActivity : Hilt_ManageNotificationActivity() {

    /**
     * Holds the "From" intent extra and stays null when the extra is absent.
     */
    private var fromPath: String? = null
    private lateinit var binding: ActivityManageNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageNotificationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        fromPath = if (intent != null) {
            intent.getStringExtra("From")
        } else {
            null
        }
        setUI()

        checkAndroidPermissionEnabled()

        setupToolbar()

    }

    private fun setUI() {

        if (fromPath == "Main Activity") {

        }else {

        }

        // The cast expects the layout to contain a NavHostFragment with this id, so setUI must run
        // after setContentView.
        val hostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav_control = hostFragment.navController
        val inflater = nav_control.navInflater
        val nav_graph = inflater.inflate(R.xml.nav_manage_notitication)

        // This is for checking whether we are coming from the Intro activiy side or not
        val extra_information_is_intro = NavArgument.Builder()
            .setDefaultValue(false)
            .build()

        // With a default of false, destinations reading this key get false unless a caller
        // supplies a value.
        nav_graph.addArgument(
            "com.online.androidJalratix.ui.intro.IntroNotificationFragment.isIntro",
            extra_information_is_intro
        )

        // Assigning the graph last lets the controller open its start destination with the
        // argument already defined.
        nav_control.graph = nav_graph

    }


    private fun setupToolbar() {

        setSupportActionBar(binding.toolbar)
        if(supportActionBar != null) {
            supportActionBar?.apply {
                title = resources.getString(R.string.txt_manage_news_alert).toString()
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)


            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                // The item still falls through to super, and super's result is returned.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * Registration happens as a property initializer during construction, before the activity
     * reaches STARTED, as the Activity Result API requires; checkAndroidPermissionEnabled launches
     * it from onCreate.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
            if (!isGranted) {
                // Tell the user the permission was denied
                DialogAlerts.displayPermissionDeniedDialog(this)
            }
        }

    /**
     * Launches the request only when POST_NOTIFICATIONS is not already granted, and logs either
     * outcome.
     */
    private fun checkAndroidPermissionEnabled(){

           try {

               if (ContextCompat.checkSelfPermission(
                       this,
                       android.Manifest.permission.POST_NOTIFICATIONS
                   ) == PackageManager.PERMISSION_GRANTED
               ) {
                   com.online.commons.utils.Logger.e("alex permission is granted")
               } else {
                   // Directly ask for the permission
                   requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                   com.online.commons.utils.Logger.e("alex permission is not granted")
               }

           } catch (ex: Exception) {

           }

    }
}
