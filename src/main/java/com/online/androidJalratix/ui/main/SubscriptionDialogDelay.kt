/*
 * After a one-second suspend, calls the activity's notification tracking step, then its
 * notification-enabling step, and finally dismisses the bottom sheet.
 */
package com.online.androidJalratix.ui.main

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.delay

internal class SubscriptionDialogDelay(private val mainActivity: MainActivity, private val bottomSheetDialog: BottomSheetDialog){

     suspend fun execute(){
        delay(1000)
        mainActivity.trackEnableNotificationCount()
        mainActivity.enablePushNotificationandSaveLanguage()
        bottomSheetDialog.dismiss()
    }
}
