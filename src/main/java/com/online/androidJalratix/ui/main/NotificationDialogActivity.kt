/*
 * Shows the notification read-or-cancel prompt as a standalone activity, taking the title, message
 * id, language and campaign from the launching intent's extras. onCreate inflates the layout,
 * allows dismissal by touching outside, reads the extras and then wires the buttons. That order
 * matters because initListener reads the fields that getIntentExtras fills. Read sends a tap event
 * to the Lens tracker, chooses the target screen and language the same way as the dialog does,
 * then finishes; cancel only finishes.
 */
package com.online.androidJalratix.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Window

import com.miteria.lens.Lens
import com.online.androidJalratix.BaseActivity
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.databinding.LayoutNotificationDialogBinding
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText

class NotificationDialogActivity:BaseActivity() {


    private lateinit var binding: LayoutNotificationDialogBinding

    private var title:String=""
    private var mid:String=""
    private var lang:String=""
    private var campaign:String=""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LayoutNotificationDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFinishOnTouchOutside(true)
        getIntentExtras()
        initListener(title)

    }

    private fun getIntentExtras() {
        // Missing extras become empty strings; the message id is read under the key "mId".
        title = intent.getStringExtra("title")?:""
        mid = intent.getStringExtra("mId")?:""
        lang = intent.getStringExtra("lang")?:""
        campaign = intent.getStringExtra("campaign")?:""
    }



    private fun initListener(title: String) {

        try {
            binding.tvMessage.htmlText(title)
        }catch (e:Exception){
            binding.tvMessage.text=title
        }

        binding.tvRead.setOnClickListener {
            // The tap event is sent before navigating, and finish() runs only after
            // navUserDetailPage returns.
            sendLensEvent(campaign, title)
            checkLanguage()

            finish()
        }
        binding.tvCancel.setOnClickListener{
            finish()
        }

    }

    private fun sendLensEvent(campaign: String, title: String) {
        try {
            // Tracks only when the tracker is initialized. An empty campaign reports the title
            // with false; otherwise the campaign is reported with true. Any exception is printed
            // and swallowed, so a tracking failure doesn't stop the read click from navigating.
            if(Lens.lensConfig().isTrackerInitialized) {
                if (campaign.isEmpty()) LensTracker.trackPushNotificationTap(title,false, this) else LensTracker.trackPushNotificationTap(campaign,true, this)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun checkLanguage() {
        if (this.lang != null) {
            Logger.e("notification lang:"+this.lang+" app lang:"+JalratixApp.get().lang)
            // "mal" maps to "cy" and every other value maps to "us"; a mismatch with the app
            // language sets flag to true and triggers switchBaseLanguage.
            val newLang=if (lang == "mal") "cy" else "us"
            if (newLang == JalratixApp.get().lang) {

                navUserDetailPage(false, mid,  newLang)

            } else {

                navUserDetailPage(true, mid, newLang)
            }
        }

    }

    private fun navUserDetailPage(flag: Boolean, mid: String?, lang: String) {
        if (flag) {
            Logger.e("notification flag true switching to "+this.lang)
            switchBaseLanguage(lang)
        }
        if (mid.equals("unmapped", ignoreCase = true)) {
            val intent = Intent(this, MainActivity::class.java)
            // Both targets start with CLEAR_TOP and NEW_TASK. The detail branch also removes this
            // task before finishing the affinity.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("language_switcher", flag)
            startActivity(intent)
            finishAffinity()
        } else {
            val intent = Intent(this, DetailPagerActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK)
            val url = "https://apn.publisher.example/v3/notifications/detail?msgId=$mid"
            intent.putExtra("is_from_notification", true)
            intent.putExtra("url", url)
            Logger.e("language switcher flag :$flag")
            intent.putExtra("language_switcher", flag)

            startActivity(intent)
            finishAndRemoveTask()
            finishAffinity()

        }
    }



}
