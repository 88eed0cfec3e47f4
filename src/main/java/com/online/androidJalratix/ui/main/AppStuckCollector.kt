/*
 * Collects a Boolean flow. Each true value clears the splash handler's stuck status and then shows
 * the activity's report dialog, and each false value is ignored.
 */
package com.online.androidJalratix.ui.main

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.SplashApiHandler
import kotlinx.coroutines.flow.FlowCollector

internal class AppStuckCollector(private val mainActivity: MainActivity): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {

    if(value){
        val splashHandler = SplashApiHandler.getInstance(JalratixApp.get())
        splashHandler.resetAppStuckStatus()
       mainActivity.showReportDialog()
    }
    }
}
