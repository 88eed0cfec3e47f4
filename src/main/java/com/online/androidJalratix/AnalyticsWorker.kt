/*
 * Runs as a WorkManager background job whose doWork writes two log lines and returns
 * Result.success(), so WorkManager records each run as finished and schedules no retry for it. The
 * class also holds an injected AnalyticsDao and a LensTracker helper.
 */
package com.online.androidJalratix

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics
import com.online.androidJalratix.data.database.AnalyticsDao
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import javax.inject.Inject

class AnalyticsWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    @Inject
    lateinit var analyticsDao: AnalyticsDao

    /**
     * Returns success unconditionally, without reading the DAO.
     */
    override fun doWork(): Result {
        Logger.e("wm in the doWork method")
        Logger.e("wm returning success:true")
        return Result.success()
    }

    private fun uploadUserData(): Boolean {
        return try {
            for (data in analyticsDao.getData()) {
                Logger.e("wm uploading data")

                   sendLensEvent(data.campaign, data.title)
            }
            analyticsDao.clearAll()
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    private fun sendLensEvent(campaign: String?, title: String?) {
        // The campaign is sent when present and the title otherwise; the flag tells LensTracker
        // which one it received.
        LensTracker.trackPushNotificationReceiver(campaign ?: title,
               campaign != null, context)
    }
}
