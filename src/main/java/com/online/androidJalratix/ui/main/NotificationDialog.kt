/*
 * Shows a notification message as a popup with a read and a cancel button. On read it opens the
 * main screen or a detail screen for the message id, switching the app language first when needed.
 * Callers get the dialog through getInstance, which returns one cached dialog with its title, mid
 * and lang overwritten. The three strings are saved to the bundle and read back in onCreate, so a
 * recreated dialog shows the same text. onCreateView inflates the binding and calls initListener
 * to render the text and wire both buttons, and the read button leads through checkLanguage to
 * navUserDetailPage.
 */
package com.online.androidJalratix.ui.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.online.androidJalratix.BaseActivity
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.FragmentNotificationPopupBinding
import com.online.androidJalratix.ui.BaseDialogfragment
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText

class NotificationDialog : BaseDialogfragment() {
    private lateinit var binding: FragmentNotificationPopupBinding

    private var title:String=""
    private var mid:String=""
    private var lang:String=""
    companion object {
        /**
         * Single shared dialog, so repeated getInstance calls return the same object with its
         * fields replaced rather than a new dialog.
         */
        private var instance: NotificationDialog? = null

        fun getInstance(title: String, mid: String, lang: String): NotificationDialog {
            if (instance == null) instance = NotificationDialog()
            instance?.title=title
            instance?.mid=mid
            instance?.lang=lang

            return instance as NotificationDialog
        }

    }

 override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.NotificationDialogTheme);
        // The bundle is null on first creation, so the values set by getInstance stay; after
        // recreation each missing key falls back to the current field.
        savedInstanceState?.let {
            title = it.getString("title") ?: title
            mid = it.getString("mid") ?: mid
            lang = it.getString("lang") ?: lang
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("mid", mid)
        outState.putString("lang", lang)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cache only while it still refers to this dialog, so the next getInstance
        // builds a fresh one.
        if (instance === this) instance = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationPopupBinding.inflate(inflater, container, false)
        // Reads the title from this object, which is restored from saved state after recreation.
        initListener(title)
        return binding.root
    }

    private fun initListener(title:String) {
        // htmlText renders the title as markup; if it throws, the raw string is shown instead.
        try {
            binding.tvMessage.htmlText(title)
        }catch (e:Exception){
            binding.tvMessage.text=title
        }

        Logger.e("notification mid:"+mid)
        binding.tvRead.setOnClickListener {

            // Dismisses first, then checkLanguage chooses the destination from the stored mid and
            // lang.
            dismissAllowingStateLoss()
            checkLanguage()
        }
        binding.tvCancel.setOnClickListener{
            dismissAllowingStateLoss()
        }

    }

    private fun checkLanguage() {
        if (this.lang != null) {
            Logger.e("notification lang:"+this.lang+" app lang:"+JalratixApp.get().lang)
            // Maps the notification language to an app code: "mal" gives "cy", and any other
            // value, empty included, gives "us". A match with the current app language means no
            // switch (flag false); otherwise flag is true.
            val newLang=if (lang == "mal") "cy" else "us"
            if (newLang == JalratixApp.get().lang) {

                navUserDetailPage(false, mid,  newLang)

            } else {

                navUserDetailPage(true, mid, newLang)
            }
        }

    }

    /**
     * When flag is true, the host activity must be a BaseActivity for the cast, and its language
     * is switched before the next screen starts. The flag is also passed on as the
     * language_switcher extra.
     */
    private fun navUserDetailPage(flag: Boolean, mid: String?, lang: String) {
        if (flag) {
            Logger.e("notification flag true switching to "+this.lang)
            (requireActivity() as BaseActivity).switchBaseLanguage(lang)
        }
        // A mid of "unmapped" in any case opens MainActivity. Any other mid, empty included, opens
        // DetailPagerActivity with a detail url built from it. Both branches then finish every
        // activity in the task affinity.
        if (mid.equals("unmapped", ignoreCase = true)) {
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.putExtra("language_switcher", flag)
            startActivity(intent)
            requireActivity().finishAffinity()
        } else {
            val intent = Intent(requireActivity(), DetailPagerActivity::class.java)
            val url = "https://apn.publisher.example/v3/notifications/detail?msgId=$mid"
            intent.putExtra("is_from_notification", true)
            intent.putExtra("url", url)
            intent.putExtra("language_switcher", flag)
            startActivity(intent)
            requireActivity().finishAffinity()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Updates this dialog and rebinds. onCreateView must have run first, or the lateinit
     * binding throws.
     */
    fun updateContent(title: String, mId: String, lang: String) {
    // Replaces the stored values, then reruns initListener, which re-renders the text and
    // reassigns both click listeners.
    this.title=title
        this.mid=mId
        this.lang=lang
        initListener(title)
    }


}
