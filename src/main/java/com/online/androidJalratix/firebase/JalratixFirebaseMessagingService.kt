/*
 * Handles Firebase Cloud Messaging callbacks: on a new token it re-subscribes the topics saved in
 * preferences, and on a message it turns the data payload into a local notification.
 * onMessageReceived records the receive time and reads the sound and vibration settings. It then
 * gates display on the push flag and on NotificationUtils.isTimeValid before calling
 * showNotification. showNotification copies known payload keys into a Notification. It then either
 * starts NotificationDialogActivity through sendNotificationBroadcast or posts to the tray through
 * NotificationUtils. It finally stores an analytics row through the injected DAOs. Hilt injects
 * the DAOs and preferences before these callbacks read them.
 */
package com.online.androidJalratix.firebase

import android.content.Intent
import android.os.Build
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.database.AnalyticsDao
import com.online.androidJalratix.data.database.NotificationsDao
import com.online.androidJalratix.data.models.channelfeed.CachedAnalyticsData
import com.online.androidJalratix.data.models.channelfeed.NotificationData
import com.online.androidJalratix.data.models.notification.Notification
import com.online.androidJalratix.ui.main.NotificationDialogActivity
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class JalratixFirebaseMessagingService : Hilt_JalratixFirebaseMessagingService() {


    @Inject
    lateinit var notificationsDao: NotificationsDao

    @Inject
    lateinit var analyticsDao: AnalyticsDao

    @Inject
    lateinit var userPreferences: UserPreferences
    /**
     * Assigned afresh on every received message; it is lateinit, so reading it before the first
     * message throws.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    companion object {
        const val TAG = "FirebaseMessagingService:Notification"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d(TAG, "onnewToken " + token)
        // The key is chosen by language: "cy" reads "push_saved_topics_mal", any other value reads
        // "push_saved_topics_eng". A missing set yields the empty default, so nothing is
        // subscribed.
        val topicArray: Set<String> = userPreferences.getStoredStringSet(
            if (JalratixApp.instance.lang.equals("cy")) "push_saved_topics_mal" else "push_saved_topics_eng",
            HashSet()
        )
        if (topicArray.isNotEmpty()) {
            for (topic in topicArray) {
                NotificationUtils.subscribeToTopic(topic)
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {


        Logger.d(TAG, "From: " + remoteMessage.from)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        Coroutines.io {
            userPreferences.lastNotificationReceivedTime(System.currentTimeMillis())
        }
        // When these are unset, sound defaults to off and vibration to on.
        val notiSound =
            userPreferences.getStoredBoolean("push_notification_sounds", false)
        val notiVibrate = userPreferences.getStoredBoolean(
            "push_notification_vibration",
            true
        )
        Logger.d(TAG, "Message data priority: " + remoteMessage.priority)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {

            Logger.d(TAG, "Message data payload: " + remoteMessage.data)

            try {

                // Display needs both the push flag and a valid time window; otherwise the message
                // is only logged and dropped, with no analytics row.
                if (userPreferences.getStoredBoolean("enable_push") &&
                    NotificationUtils.isTimeValid(
                        userPreferences.getStoredBoolean("push_notification_disabled_time"),
                        userPreferences.getStoredString("push_notification_time1"),
                        userPreferences.getStoredString("push_notification_time2"),
                        userPreferences
                    )
                ) {
                    showNotification(
                        remoteMessage.data,
                        notiSound,
                        notiVibrate,
                        remoteMessage.priority
                    )
                } else {
                    Logger.e("Skipping display of notification because of settings")
                }
            } catch (e: Exception) {
                // This catch covers throws from the settings check and from the first
                // showNotification call alike. The notification is shown anyway, and the
                // time-window preferences are reset to disabled=false and "notset" for both times.
                showNotification(remoteMessage.data, notiSound, notiVibrate, remoteMessage.priority)
                Coroutines.io {
                    userPreferences.storeBoolean("push_notification_disabled_time", false)
                    userPreferences.storeString("push_notification_time1", "notset")
                    userPreferences.storeString("push_notification_time2", "notset")
                }
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // The notification payload is only logged; display is driven solely by the data
            // payload above.
            Logger.d(TAG, "Message Notification Body: " + it.body)
        }


    }


    private fun showNotification(
        data: Map<String, String>,
        notiSound: Boolean,
        notiVibrate: Boolean,
        priority: Int
    ) {

        // A payload without "typ" is ignored entirely: no display, no broadcast and no analytics
        // row.
        if (data.containsKey("typ")) {

            val typ: String? = data["typ"]
            var lang: String? = null
            var mid: String? = null
            var pid: String? = null
            var title: String? = null
            var campaign: String? = null
            var msg: String? = null
            var pos: String? = null
            var image: String? = null
            var id: String? = null
            var notificationType: String? = null
            var pm: String? = null
            var name: String? = null
            var img: String? = null

            if (data.containsKey("mid")) {
                mid = data["mid"]
            }

            if (data.containsKey("lng")) {
                lang = data["lng"]
            }
            if (data.containsKey("pid")) {
                pid = data["pid"]
            }
            if (data.containsKey("title")) {
                title = data["title"]
            }
            if (data.containsKey("img")) {
                img = data["img"]
            }
            // The contest_id becomes id. "icon" fills image while "img" fills img, so there are
            // two separate image fields.
            if (data.containsKey("contest_id")) {
                id = data["contest_id"]
            }
            // The typ value is passed twice to Notification, as typ and as notificationType.
            if (data.containsKey("typ")) {
                notificationType = data["typ"]
            }
            if (data.containsKey("pos")) {
                pos = data["pos"]
            }
            if (data.containsKey("icon")) {
                image = data["icon"]
            }
            if (data.containsKey("pm")) {
                pm = data["pm"]
            }
            if (data.containsKey("name")) {
                name = data["name"]
            }

            // A present key keeps its value, with "" only as a fallback for null. An absent key
            // leaves campaign null, and that null reaches the analytics row and the broadcast.
            if (data.containsKey("campaign")) {
                campaign = if (data["campaign"] != null) {
                    data["campaign"]
                } else {
                    ""
                }
            }
            if (data.containsKey("message")) {
                msg = data["message"]
            }

            // The arguments are positional and mostly String?, so reordering them here or in
            // Notification still compiles but silently swaps fields.
            val notification = Notification(
                mid,
                lang,
                pid,
                img,
                title,
                typ,
                id,
                notificationType,
                pos,
                image,
                pm,
                name,
                campaign,
                notiSound,
                notiVibrate,
                msg,
                priority
            )
            Logger.d("before showNotification$lang")
            // While the dialog activity is in the foreground the notification is handed to it instead of the tray
            if (JalratixApp.get().appLifecycleTracker != null && JalratixApp.get().appLifecycleTracker!!.isAppInForeground()
            ) {
                if (JalratixApp.get().appLifecycleTracker != null && JalratixApp.get().appLifecycleTracker!!.isSpecificActivityInForeground()
                ) {
                    // The "message" value is passed as the title parameter, so the dialog receives
                    // the message text under the "title" extra.
                    sendNotificationBroadcast(this, msg, mid, lang, notificationType, campaign)
                } else {
                    // When the app is in the foreground but the tracked activity is not, the
                    // notification still goes to the tray, the same as in the background.
                    NotificationUtils.showNotification(this, notification)
                }
            } else {
                NotificationUtils.showNotification(this, notification)
            }

            Coroutines.io {
                analyticsDao.insert(CachedAnalyticsData(0, campaign, title))

                // Only below API 23 is the mid stored through notificationsDao; a null mid skips
                // the insert.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    notification.mid?.let { NotificationData(it) }
                        ?.let { notificationsDao.insert(it) }
                }
            }
            Logger.e("campaign message", ":$campaign")
        }
    }

    private fun sendNotificationBroadcast(
        jalratixFirebaseMessagingService: JalratixFirebaseMessagingService,
        title: String?, mId: String?, lang: String?, typ: String?, campaign: String?
    ) {
        val intent = Intent(this, NotificationDialogActivity::class.java)
        // A null or empty mid sets both "type" and "mId" to "unmapped"; otherwise "type" is not
        // set at all.
        if (mId == null || mId.isEmpty()) {
            intent.putExtra("type", "unmapped")
            intent.putExtra("mId", "unmapped")
        } else {
            intent.putExtra("mId", mId)
        }
        intent.putExtra("title", title)
        intent.putExtra("typ", typ)
        intent.putExtra("lang", lang)
        intent.putExtra("campaign", campaign)
        // NEW_TASK is required because a Service context starts this activity. CLEAR_TOP removes
        // any activities above an existing NotificationDialogActivity in its task so that it
        // receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun showGameNotification() {
    }

    private fun showNewsNotification() {
    }
}
