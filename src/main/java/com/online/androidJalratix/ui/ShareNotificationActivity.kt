/*
 * Turns a share action from a notification into a plain-text share. onCreate acts only when the
 * launching intent carries the "fromshare" extra. It dismisses the notification named by the
 * notificationId extra, then passes the message and newsid extras to shareNews along with the app
 * language. shareNews builds an ACTION_SEND intent, records the share with LensTracker, starts the
 * intent and finishes this activity.
 */
package com.online.androidJalratix.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.miteria.lens.Lens
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.utils.AppUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class ShareNotificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout is ever set, so the activity shows nothing of its own and only hands off to
        // the share target.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val language = JalratixApp.get().lang

        if (intent.hasExtra("fromshare")) {
            val receivedNotificationId = intent.getStringExtra("notificationId")
            val receivedTitle = intent.getStringExtra("message")
            val receivedPId = intent.getStringExtra("newsid")
            val mNotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (receivedNotificationId != null) {
                // The id arrives as a string, so it must parse as an Int before the notification
                // can be cancelled.
                mNotificationManager.cancel(receivedNotificationId.toInt())
            }
            shareNews(receivedTitle, receivedPId, this, language)
        }
    }

    /**
     * A null title skips everything, including finish(). For title "Flood alert" and mPid "42",
     * the text is the title, then the share link with msgId=42, then AppUtils' share message and
     * link message, each on its own line.
     */
    fun shareNews(title: String?, mPid: String?, mContext: Context, lang: String) {
        if (title != null) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND

            // Only the code "cy" selects the first subject; every other language gets the second.
            if (lang == "cy") {
                intent.putExtra(Intent.EXTRA_SUBJECT, "NewsOnline: Breaking News")
            } else {
                intent.putExtra(Intent.EXTRA_SUBJECT, "OnNews: Breaking News")
            }

            val message = StringBuilder(title)
            message.append('\n')

            try {
                URLEncoder.encode(title, "utf-8")
                Logger.e("pid:$mPid")
                message.append("https://apn.news.example/share?msgId=$mPid")
                message.append('\n')
            } catch (e: UnsupportedEncodingException) {
                // do nothing
            }
            try {
                // Tracking needs an initialized Lens tracker, so Lens is initialized here on first
                // need. Any exception is caught so the share still goes ahead.
                if (!Lens.lensConfig().isTrackerInitialized) {
                    JalratixApp.get()?.initLens()
                }
                LensTracker.trackSharedArticle("Nil","Nil",title ,"https://apn.news.example/share?msgId=$mPid",
                "", this )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            intent.putExtra(
                Intent.EXTRA_TEXT,
                message.append(AppUtils.getShareMessage())
                    .append('\n')
                    .append(AppUtils.getLinkMessage())
                    .toString()
            )

            intent.type = "text/plain"
            // mContext may not be an activity, and starting an activity from such a context
            // requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
            finish()
        }
    }

}
