/*
 * Turns incoming push payloads into Android system notifications and manages Firebase topic
 * subscriptions. showNotification is the entry point: payloads of type "game" go to
 * showGameNotification, which uses one fixed channel and a big-text style. All other payloads are
 * news; when pr is 1 their type is first overwritten with the headsup string. If an image URL is
 * present, Glide loads it and showCustomNewsNotification builds image layouts; if the URL is
 * absent or the load fails, showTextNotification builds text layouts. channelId and createChannel
 * turn the type and pr into a channel, and each path records a hash of the shown message in
 * previous_notification.
 */
package com.online.androidJalratix.firebase

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.notification.Notification
import com.online.androidJalratix.di.GlideApp
import com.online.androidJalratix.ui.ShareNotificationActivity
import com.online.androidJalratix.ui.splash.SplashActivity
import com.online.androidJalratix.utils.TimeUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.commons.utils.UserPreferences
import com.online.quizGame.ui.timerQuizIntro.TimerQuizIntroActivity

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object NotificationUtils {

    const val TAG = "NotificationUtils"
    /**
     * Set after each notification to the hashCode of its trimmed message, or 0 when the message is
     * null, so "  hi " and "hi" store the same value.
     */
    var previous_notification: Int = 0
    const val ishighPriority = true
    /**
     * Used only by the game path, both for its builder and for the channel it creates; news paths
     * use the string resources picked by channelId instead.
     */
    const val CHANNEL_ID = "jalratix_channel"


    /**
     * Returns at once; the outcome is only logged once the Firebase task completes, and both
     * success and failure are logged at error level.
     */
    fun subscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(object : OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                if (!task.isSuccessful) {
                    Logger.e(TAG, "$topic - subscription failed")
                } else {
                    Logger.e(TAG, "$topic - subscription success")
                }
            }
        })
    }

    /**
     * Asynchronous like subscribeToTopic, but only a failed unsubscription is logged.
     */
    fun unSubscribeToTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(object : OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                if (!task.isSuccessful) {
                    Logger.d(TAG, "$topic - unsubscription failed")
                }
            }

        })
    }

    /**
     * The annotation declares ParseException for Java callers, because the range check is
     * delegated to TimeUtils.
     */
    @Throws(ParseException::class)
    fun isTimeValid(isEnabledDoNotDisturb: Boolean,
                    firstTime: String, secondTime: String, userPreferences: UserPreferences): Boolean {
        // True means the notification may be shown: do-not-disturb is off, either bound is the
        // "notset" marker, or the current time is outside the window. The operators short-circuit,
        // so TimeUtils is reached only with two real bounds; for example, enabled with firstTime
        // "notset" returns true without parsing anything.
        return !isEnabledDoNotDisturb || firstTime == "notset" || secondTime == "notset" || !TimeUtils.isTimeBetweenTwoTime(firstTime, secondTime)
    }


    fun showNotification(context: Context, notification: Notification) {
        // Uptime in milliseconds is truncated to its low 32 bits, so the id changes between calls
        // and wraps to negative values after about 24.8 days of uptime; the news paths reuse it as
        // the notify id and as the share request code.
        val notifid = SystemClock.elapsedRealtime().toInt()
        Logger.d("notif_id$notifid")

        // Game payloads return here, before the heads-up relabelling, so their type stays "game".
        if (notification.type != null && notification.type == "game")
        {
            showGameNotification( context, notification)
            return
        }


        // Overwrites the caller's type so that channelId later matches the headsup string and
        // picks the heads-up channel; createChannel makes the same choice from pr.
        if( isHighPriorityNotification( notification.pr)){
            notification.type = context.getString(R.string.headsup)
        }

        showNewsNotification(context, notification, notifid)
    }

    /**
     * Shows the image variant when an image URL is present and loads, and the text variant
     * otherwise, with the same tap intent in both cases.
     */
    private fun showNewsNotification(context: Context, notification: Notification, notifid: Int) {
        Logger.d("where" ,"showNewsNotification")
        // A null or empty title falls back to a fixed English title, which the custom views and
        // the content title then display.
        if(notification.title==null||notification.title?.isEmpty()==true){
            notification.title = "News Alert"
        }

        //********** Main Intent ,the intent on tapping Notification *********//

        val intent=setDataToIntent(context, notification)
        // Request code 0 is shared by every news tap intent. They stay separate PendingIntents
        // only because setDataToIntent gives each Intent a unique action; without it,
        // FLAG_UPDATE_CURRENT would rewrite earlier notifications' extras.
        val pending_intent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Glide loads asynchronously, so this method returns and sets previous_notification before
        // the image notification is posted.
        if(notification.img != null) {
            // Catches only exceptions thrown while starting the load; failures during loading
            // arrive through onLoadFailed.
            try {
                GlideApp.with(context)
                        .asBitmap()
                        .load(notification.img)
                        .into(object : CustomTarget<Bitmap?>() {
                            // Nothing to release, because the bitmap is handed straight to
                            // showCustomNewsNotification and is not kept here.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                showCustomNewsNotification(context, notification, notifid ,resource, pending_intent)
                            }

                            // A failed image load still posts the notification, as the text
                            // variant with the same id and tap intent.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)

                                showTextNotification( context, notification, pending_intent, notifid)

                            }
                        })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            showTextNotification( context, notification, pending_intent, notifid)
        }


        previous_notification = notification.message?.trim()
                ?.hashCode() ?: 0
    }


      /**
       * Packs the payload fields into a SplashActivity intent under these exact keys; lang, pid
       * and the other fields may be null and are stored as null extras.
       */
      private fun setDataToIntent(context: Context, notification: Notification): Intent {
        var intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("is_from_notification", true)
        intent.putExtra("fromnotification", notification.message)
        intent.putExtra("mId", notification.mid)
        intent.putExtra("lang", notification.lang)
        intent.putExtra("pid", notification.pid)
        intent.putExtra("typ", notification.typ)
        intent.putExtra("pm", notification.pm)
        intent.putExtra("nm", notification.nm)
        intent.putExtra("pos", notification.pos)
        intent.putExtra("notificationtitle", notification.title)
        intent.putExtra("campaign", notification.campaign)
        // Current milliseconds as the action make each Intent unequal under Intent.filterEquals,
        // so PendingIntents built with the same request code do not collapse into one.
        intent.action = System.currentTimeMillis().toString()
        // SINGLE_TOP delivers the intent to an existing SplashActivity at the top of the task
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }


    /**
     * Text-only heads-up layout: the message fills both boarding and noti_desc, and a fixed
     * drawable stands in for the missing image.
     */
    private fun getHeadsUpView(context: Context, notification: Notification, nowtime: String): RemoteViews {
        var remoteViews = RemoteViews(context.packageName, R.layout.noti_image_headsup_view_text)
        remoteViews.setTextViewText(R.id.boarding, notification.message)
        remoteViews.setTextViewText(R.id.noti_title, notification.title)
        remoteViews.setTextViewText(R.id.time_noti, nowtime)
        remoteViews.setTextViewText(R.id.noti_desc, notification.message)
        remoteViews.setImageViewResource(R.id.noti_icon, R.drawable.curved_mm_logo)
        return remoteViews
    }

    private fun getBigContentView(context: Context, notification: Notification, nowtime: String): RemoteViews {
        var remoteViews = RemoteViews(context.packageName, R.layout.noti_image_expanded_title_text)
        // Kotlin's String?.equals is null-safe, so a null pm, like any value other than "1", hides
        // the premium views.
        if (notification.pm.equals("1")) {
            remoteViews.setViewVisibility(R.id.premium_layout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.view1, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.premium_layout, View.GONE)
            remoteViews.setViewVisibility(R.id.view1, View.GONE)
        }

        remoteViews.setTextViewText(R.id.boarding, notification.message)
        remoteViews.setTextViewText(R.id.noti_title, notification.title)
        remoteViews.setTextViewText(R.id.time_noti, nowtime)
        return remoteViews
    }

    /**
     * Builds the image notification: create the channel, format the time, build three custom
     * views, wire sharing, set extras, post.
     */
    internal fun showCustomNewsNotification(context: Context, notification: Notification, notifid: Int
                                            , resource: Bitmap, pending_intent: PendingIntent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        Logger.d("notification random string ${notification.pr}")

        // The channel must exist before posting on API 26+; createChannel does nothing on older
        // versions.
        createChannel(
            context,
            manager,
            notification.type ?: "",
            notification.pr
        )

        val now = Calendar.getInstance()
        // Fixed English locale keeps the AM/PM marker unlocalized, giving strings like "09:05 PM".
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val time = timeFormat.format(now.time)
        val builder: NotificationCompat.Builder

        val contentView = setImageContentView(context, notification)
        val bigContentView = setImageBigContentView(context, notification, resource, time)
        val headsUpContentView = setImageHeadsUpView(context, notification, resource)

        builder = NotificationCompat.Builder(
            context,
            channelId(context, notification.type ?: "")
        ).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setTicker(context.resources.getString(R.string.app_name))
            .setWhen(System.currentTimeMillis()).setCustomContentView(contentView)
            .setCustomBigContentView(bigContentView)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomHeadsUpContentView(headsUpContentView).setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setContentIntent(pending_intent)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setColor(
                ContextCompat.getColor(context, R.color.colorSecondary)
            )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId(context, notification.type ?: ""))
        }


        // Share button on the expanded view; buildShareIntent uses notifid as its request code, so
        // each notification shares its own message.
        bigContentView.setOnClickPendingIntent(
            R.id.sharenoti,
            buildShareIntent(context, notification, notifid)
        )

        // Only the language is carried in the notification extras.
        val bundle = Bundle()
        bundle.putString("lang", notification.lang)
        // Sets the same RemoteViews object again after its click handler was added.
        builder.setCustomBigContentView(bigContentView)
        builder.setExtras(bundle)


        val notific = builder.build()
        // Auto-cancel is forced on the built object as well, so a tap removes the notification.
        notific.flags = notific.flags or android.app.Notification.FLAG_AUTO_CANCEL
        // Payload flags add sound and vibration bits on top of the defaults chosen in the builder.
        if (notification.isSound == true) notific.defaults =
            notific.defaults or android.app.Notification.DEFAULT_SOUND
        if (notification.isVibrate == true) notific.defaults =
            notific.defaults or android.app.Notification.DEFAULT_VIBRATE

        notific.defaults = notific.defaults or android.app.Notification.DEFAULT_LIGHTS
        // Posts only when POST_NOTIFICATIONS is granted; when it is not, nothing is shown, but
        // previous_notification is still updated below.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            NotificationManagerCompat.from(context).notify(notifid, notific)
        }

        previous_notification = notification.message?.trim()
            ?.hashCode() ?: 0
    }

    /**
     * Text variant, used for news without an image or after a failed image load; unlike the image
     * path it posts without a permission check.
     */
    internal fun showTextNotification(context: Context, notification: Notification, pending_intent: PendingIntent, notifid: Int) {

        val now = Calendar.getInstance()
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val time = timeFormat.format(now.time)
        val contentView = getContentView(context, notification)
        // Time string format as in the image path, for the expanded and heads-up views.
        val bigContentView = getBigContentView(context, notification, time)
        val headsUpContentView = getHeadsUpView(context, notification, time)

        val bundle = Bundle()
        bundle.putString("lang", notification.lang)

        // Share wiring must happen before build, because the builder captures this view.
        bigContentView.setOnClickPendingIntent(R.id.sharenoti, buildShareIntent(context, notification, notifid))
        val builtNotification = NotificationCompat.Builder(context, channelId(context,notification.type ?: ""))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setColor(ContextCompat.getColor(context, R.color.colorSecondary))
                .setTicker(context.resources.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .setCustomHeadsUpContentView(headsUpContentView)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setExtras(bundle)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentTitle(notification.title)
                .setContentText(notification.message)
                .setContentIntent(pending_intent).build()

        builtNotification.defaults = builtNotification.defaults or android.app.Notification.DEFAULT_LIGHTS
        // Adds the lights flag alongside auto-cancel; the image path sets only auto-cancel.
        builtNotification.flags = builtNotification.flags or (android.app.Notification.FLAG_AUTO_CANCEL or android.app.Notification.FLAG_SHOW_LIGHTS)
        if (notification.isSound == true) builtNotification.defaults = builtNotification.defaults or android.app.Notification.DEFAULT_SOUND
        if (notification.isVibrate == true) builtNotification.defaults = builtNotification.defaults or android.app.Notification.DEFAULT_VIBRATE

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created after building but before notify, which is the step that needs it
        // on API 26+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, notificationManager,notification.type ?: "",notification.pr)

        }

        notificationManager.notify(notifid, builtNotification)
    }


    /**
     * Image heads-up layout: the loaded bitmap is cropped to a square with 20-pixel rounded
     * corners to serve as the icon.
     */
    private fun setImageHeadsUpView(context: Context, notification: Notification, resource: Bitmap): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.noti_image_headsup_view)
        remoteViews.setTextViewText(R.id.noti_title, notification.title)
        remoteViews.setTextViewText(R.id.noti_desc, notification.message)
        remoteViews.setImageViewBitmap(R.id.noti_icon, getRoundedCornerBitmap(resource, 20))
        return remoteViews
    }

    /**
     * Expanded image layout showing the full loaded bitmap, the message, the title and the time,
     * with the same premium toggle as the text views.
     */
    private fun setImageBigContentView(context: Context, notification: Notification, resource: Bitmap, nowtime: String): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.noti_image_expanded_title)
        if (notification.pm.equals("1")) {
            remoteViews.setViewVisibility(R.id.premium_layout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.view1, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.premium_layout, View.GONE)
            remoteViews.setViewVisibility(R.id.view1, View.GONE)
        }
        remoteViews.setTextViewText(R.id.boarding, notification.message)
        remoteViews.setTextViewText(R.id.noti_title, notification.title)
        remoteViews.setImageViewBitmap(R.id.main_notif_image, resource)
        remoteViews.setTextViewText(R.id.time_noti, nowtime)
        return remoteViews
    }

    /**
     * Collapsed image layout; it holds no bitmap, only the title, the message and the premium
     * toggle.
     */
    private fun setImageContentView(context: Context, notification: Notification): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.noti_image_collided_title)
        remoteViews.setTextViewText(R.id.noti_desc, notification.message)
        remoteViews.setTextViewText(R.id.noti_title, notification.title)
        if (notification.pm.equals("1")) {
            remoteViews.setViewVisibility(R.id.premium_layout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.view1, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.premium_layout, View.GONE)
            remoteViews.setViewVisibility(R.id.view1, View.GONE)
        }
        return remoteViews
    }


    /**
     * Collapsed text layout, with the same fields and premium rule as the image version.
     */
    private fun getContentView(context: Context, notification: Notification): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.noti_image_collided_title_text)
        remoteViews.setTextViewText(R.id.noti_desc, notification.message)
        remoteViews.setTextViewText(R.id.noti_title, notification.title)
        if (notification.pm.equals("1")) {
            remoteViews.setViewVisibility(R.id.premium_layout, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.view1, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.premium_layout, View.GONE)
            remoteViews.setViewVisibility(R.id.view1, View.GONE)
        }
        return remoteViews
    }


    /**
     * Game path: no image loading, no custom views, and a tap always opens TimerQuizIntroActivity
     * with no payload extras.
     */
    private fun showGameNotification(context: Context, notification: Notification) {
    if (notification.title == null || notification.title?.isEmpty() == true) {
        notification.title = "Congratulations"
    }
    //********** Main Intent ,the intent on tapping Notification *********//
    val popUpIntent = Intent(context, TimerQuizIntroActivity::class.java)
    // A unique action again keeps each game PendingIntent distinct even though the request code is
    // 0.
    popUpIntent.action = System.currentTimeMillis().toString()
    popUpIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    // CANCEL_CURRENT discards any matching earlier PendingIntent before creating a new one.
    val pending_intent = PendingIntent.getActivity(context, 0, popUpIntent, PendingIntent.FLAG_CANCEL_CURRENT
            or PendingIntent.FLAG_IMMUTABLE)
    // A new id is taken here because showNotification's id is not passed to this path.
    val notifid = SystemClock.elapsedRealtime().toInt()

    // The second setStyle call replaces the decorated style with BigTextStyle, so the expanded
    // view shows the raw message. The title and the collapsed text go through
    // UiUtils.setTextWithoutHtml.
    val builtNotification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setTicker(context.getString(R.string.app_name))
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setColor(ContextCompat.getColor(context, R.color.colorSecondary))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentTitle(UiUtils.setTextWithoutHtml( notification.title))
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
            .setContentIntent(pending_intent)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setContentText(UiUtils.setTextWithoutHtml( notification.message)).build()

    builtNotification.defaults = builtNotification.defaults or android.app.Notification.DEFAULT_LIGHTS
    builtNotification.flags = builtNotification.flags or (android.app.Notification.FLAG_AUTO_CANCEL or android.app.Notification.FLAG_SHOW_LIGHTS)
    if (notification.isSound == true) builtNotification.defaults = builtNotification.defaults or android.app.Notification.DEFAULT_SOUND
    if (notification.isVibrate == true) builtNotification.defaults = builtNotification.defaults or android.app.Notification.DEFAULT_VIBRATE

    val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        // The channel's visible name is the current title. Creating an existing id again leaves
        // its importance unchanged but renames it to the latest title.
        val channel = NotificationChannel(CHANNEL_ID, notification.title, NotificationManager.IMPORTANCE_HIGH)
        manager.createNotificationChannel(channel)
    }

    manager.notify(notifid, builtNotification)
    previous_notification = notification.message?.trim()?.hashCode() ?: 0

}




    /**
     * Builds a broadcast to NotificationDismissReceiver carrying the id as a string. With request
     * code 0 and a fixed action, every call returns the same PendingIntent, its extras replaced by
     * the latest id.
     */
    private fun buildDismissIntent(context: Context, notification: Notification, notifid: Int):
            PendingIntent {
        val dismissIntent = Intent(context, NotificationDismissReceiver::class.java)
        dismissIntent.action = "ACTION_DISMISS"
        dismissIntent.putExtra("notificationId", "" + notifid)
        return PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * NEW_TASK is needed because the activity is launched from a notification rather than from an
     * activity. The request code notifid keeps share intents of concurrent notifications apart.
     */
    private fun buildShareIntent(context: Context, notification: Notification, notifid: Int): PendingIntent {
        val intentShare = Intent(context, ShareNotificationActivity::class.java)
        intentShare.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentShare.putExtra("notificationId", "" + notifid)
        intentShare.putExtra("newsid", notification.pid)
        intentShare.putExtra("message", notification.message)
        intentShare.putExtra("fromshare", "notification_share")
        return PendingIntent.getActivity(context, notifid, intentShare, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }


    /**
     * Maps a type to a channel id: "game" to the game channel, the headsup string to the heads-up
     * news channel, and anything else, including "", to the default news channel.
     */
    private fun channelId(context: Context, type: String): String {
        return if(type == "game"){

            context.resources.getString( R.string.game_channel_id)
        }else  if(type == context.getString( R.string.headsup)){
            context.resources.getString( R.string.headsup_news_channel_id)
        }else{
            context.resources.getString( R.string.news_channel_id)
        }
    }

    /**
     * Registers the channel matching the type and pr. For non-game types the choice depends on pr,
     * while channelId decides by type; showNotification keeps them aligned by setting the headsup
     * type whenever pr is 1.
     */
    private fun createChannel(
        context: Context,
        notificationManager: NotificationManager,
        type: String,
        pr: Int?
    ) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channel: NotificationChannel
            when  {
                type == "game"  -> {
                    // The resource id doubles as the user-visible channel name here and in both
                    // news branches.
                    channel = NotificationChannel(
                        context.resources.getString( R.string.game_channel_id),
                        context.resources.getString( R.string.game_channel_id),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                } else -> {

                    channel = if(isHighPriorityNotification(pr)){
                        Logger.d("notification","creating important channel")
                        NotificationChannel(
                            context.resources.getString( R.string.headsup_news_channel_id),
                            context.resources.getString( R.string.headsup_news_channel_id),
                            NotificationManager.IMPORTANCE_HIGH
                        )

                    }else{
                        Logger.d("notification","creating default channel")
                        NotificationChannel(
                            context.resources.getString( R.string.news_channel_id),
                            context.resources.getString( R.string.news_channel_id),
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                    }
                }
            }

            // Set before registration, since channel settings are applied when the channel is
            // first created.
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }

        return
    }

    /**
     * True only for exactly 1; null, 0, 2 and any other value count as normal priority.
     */
    private fun isHighPriorityNotification(pr: Int?): Boolean {
        return pr!= null && pr == 1
    }


}

 /**
  * Crops the centre square of the bitmap and draws it with rounded corners, whose radius is given
  * in pixels. For a 300×200 image, size is 200, x is 50 and y is 0, so source pixels 50..250 by
  * 0..200 become a 200×200 result.
  */
 fun getRoundedCornerBitmap(originalBitmap: Bitmap, cornerRadius: Int): Bitmap {
    // Crop the bitmap to a perfect square
    val width = originalBitmap.width
    val height = originalBitmap.height
    val size = Math.min(width, height)
    // Half the excess on each axis centres the crop; one of x and y is always 0.
    val x = (width - size) / 2
    val y = (height - size) / 2

    // The intermediate square copy lets the shader below start at origin 0,0.
    val croppedBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(croppedBitmap)
    val srcRect = Rect(x, y, x + size, y + size)
    val dstRect = Rect(0, 0, size, size)
    canvas.drawBitmap(originalBitmap, srcRect, dstRect, null)

    // Create a rounded corner bitmap
    val roundedBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val roundedCanvas = Canvas(roundedBitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // The shader fills the rounded rect with the cropped pixels. Because the rect matches the
    // bitmap size, CLAMP never has to stretch edge pixels.
    paint.shader = android.graphics.BitmapShader(croppedBitmap, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP)
    val rectF = RectF(0f, 0f, size.toFloat(), size.toFloat())
    roundedCanvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

    return roundedBitmap
}
