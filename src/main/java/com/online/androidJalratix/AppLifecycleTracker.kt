package com.online.androidJalratix

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.online.androidJalratix.ui.main.NotificationDialogActivity

/**
 * Counts started activities, so the messaging service can tell whether the app is in the
 * foreground and whether the notification dialog screen is the one on top.
 */
class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    private var resumedActivity: Class<*>? = null

    fun isAppInForeground(): Boolean = startedActivities > 0

    fun isSpecificActivityInForeground(): Boolean =
        resumedActivity == NotificationDialogActivity::class.java

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity.javaClass
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedActivity == activity.javaClass) resumedActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
