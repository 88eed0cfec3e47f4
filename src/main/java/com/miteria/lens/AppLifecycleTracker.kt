/*
 * Keeps process-wide foreground and background flags from activity and memory-trim callbacks, and
 * sends a one-time "Installed App" event. A trim at the UI_HIDDEN level marks the app as in the
 * background and bumps a counter. The next activity resume clears that flag and sets justResumed,
 * which the next creation or destruction of any activity clears again. Each resume also checks the
 * tracker's preferences for a "fresh_install" marker key, and tracks the event and writes the
 * marker when the key is absent. The flags live in the companion object, so every instance reads
 * and writes the same values.
 */
package com.miteria.lens

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

internal class AppLifecycleTracker(private val ctx: Context) :
    Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        justResumed = false
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        try {
            val tracker = Lens.lensConfig().trackerConfig().getTracker()
            val sharedPreferences = tracker?.getPreferences()
            val isFirstInstallation: Boolean =
                tracker != null && null != sharedPreferences && sharedPreferences.contains(
                    "fresh_install"
                )
            // The marker also counts as absent when the tracker or its preferences are null, so
            // the event is tracked on that resume too; a custom-type config never tracks it.
            if (!isFirstInstallation && !Lens.lensConfig().isCustomType) {
                Lens.Builder().defaultEventBuilder().eventName("Installed App").eventType("mobile")
                    .context(ctx).track()
                tracker?.getEditor()?.putString("fresh_install", "fresh_install")
                tracker?.getEditor()?.apply()
            }
        } catch (e: Exception) {
            // Failures in the install check are only logged, so the background flag update below
            // still runs.
            LensLogger.logError(TAG, e.message)
        }
        if (inBackground) {
            inBackground = false
            justResumed = true
        }
    }


    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        justResumed = false
    }

    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            LensLogger.logDebug("hai", "Application is in the background")
            inBackground = true
            try {
                trimCount.addAndGet(1)
            } catch (e: Exception) {
                LensLogger.logError(TAG, e.message)
            }
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {}

    override fun onLowMemory() {}

    companion object {

        // Keeps track of whether the app is foreground or background

        var inBackground = false

        // Keeps track of whether the app just resumed

        var justResumed = false

        private val trimCount = AtomicInteger()
        private val TAG: String = AppLifecycleTracker::class.java.simpleName
    }
}
