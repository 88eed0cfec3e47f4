/*
 * Serves as the shared Hilt-injected base activity: it applies the app language, manages the
 * banner AdView lifecycle, shows push-notification dialogs and handles login follow-up. Locale is
 * applied in attachBaseContext and again on every onResume from JalratixApp.instance.lang, so a
 * change made through switchBaseLanguage takes effect in every activity as it resumes.
 * notificationReceiver feeds showMaterialDialog, which keeps a single NotificationDialog in the
 * fragment manager under the tag "notificationDialog".
 */
package com.online.androidJalratix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdView
import com.miteria.lens.Lens
import com.jalratix.evolok.EV
import com.online.androidJalratix.ui.main.NotificationDialog
import com.online.androidJalratix.utils.LocaleHelper
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.models.User
import com.online.commons.utils.Logger
import com.online.quizGame.utils.GameVariables
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {


    var adView: AdView? = null
    val baseViewModel by viewModels<BaseViewModel>()
    var isConsentShowing = false
    private var notificationDialog: NotificationDialog? = null
    var initialLayoutComplete = false
    override fun attachBaseContext(newBase: Context?) {
        // Wraps the incoming context through LocaleHelper before the activity's resources are
        // built; a null context is passed through unchanged.
        super.attachBaseContext(if (newBase != null) LocaleHelper.onAttach(newBase) else newBase)

    }


    /**
     * Acts only on intents carrying "mId", "title" and "lang" extras; an intent missing any of
     * them is ignored.
     */
    var notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            try {
                // show notification dilaog with title and notification id
                if (intent != null && intent.hasExtra("mId"))
                {
                    Logger.e("notificaation receiver")
                    if (intent.hasExtra("title") && intent.hasExtra("lang")) {
                        showMaterialDialog(
                            intent.getStringExtra("title"),
                            intent.getStringExtra("mId"),
                            intent.getStringExtra("lang"),
                        )
                    }

                }


            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }


    override fun onResume() {
        super.onResume()

        val lang = JalratixApp.instance.lang

        // "cy" is handed to LocaleHelper as "ml"; every other code is passed as is.
        LocaleHelper.setLocale(this, if (lang == "cy") "ml" else lang)
        adView?.resume()
    }

    override fun onPause() {
        // Kotlin's hashCode on a null adView yields 0, so this log line cannot throw.
        Logger.v("adview onpause", "" + adView.hashCode())
        adView?.pause()
        super.onPause()
    }

   /**
    * Stores the language app-wide, sets the Lens prefix and EV state (enabled only for "cy"),
    * updates the view model and both locales, then refreshes the token off the main thread.
    */
   fun switchBaseLanguage(lang: String){

       JalratixApp.instance.lang = lang
       if (lang == "cy"){
          Lens.lensConfig().setCustomLang("cy-")
           EV.enable(true)
       }
       else{
           Lens.lensConfig().setCustomLang("us-")
           EV.enable(false)
       }
        baseViewModel.setDefaultLanguage(lang)
       LocaleHelper.setLocale(this, if (lang == "cy") "ml" else lang)
       Locale.setDefault(Locale(if (lang == "cy") "ml" else lang))
       lifecycleScope.launch(Dispatchers.IO) {
           baseViewModel.getToken(true)
       }

   }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }



    override fun onDestroy() {
        Logger.v("adview onDestroy", "" + adView.hashCode())
        adView?.destroy()
        super.onDestroy()
    }


    fun initializeMobileAdsSdk() {
        // getAndSet(true) lets only the first caller run setup; later callers see true and return.
        // The !! requires JalratixApp.get() to be non-null.
        if (JalratixApp.get()?.let { it.isMobileAdsInitializeCalled.getAndSet(true) }!!) {
            Logger.d("addebug-ad initialized")
            return
        }
        Logger.d("addebug-setupAdmob")
        JalratixApp.get()?.setupAdmob()
    }


    /**
     * Does nothing unless all three arguments are non-null.
     */
    fun showMaterialDialog(title: String?, mId: String?, lang: String?) {

        if (title != null && mId != null && lang != null) {
            try {
                // Looks up an existing dialog so repeated notifications update one instance
                // instead of stacking new ones.
                val dialog =
                    supportFragmentManager.findFragmentByTag("notificationDialog") as? NotificationDialog
                if (dialog == null) {
                    notificationDialog =
                        NotificationDialog.getInstance(title, mId, lang)
                    notificationDialog?.show(supportFragmentManager, "notificationDialog")
                } else {
                    try {
                        if (!dialog.isVisible) {
                            val transaction =
                                supportFragmentManager.beginTransaction()
                            transaction.show(dialog)
                            // commitNow applies the show synchronously, so the dialog is visible
                            // before updateContent runs.
                            transaction.commitNow()
                        }
                        // An empty title closes the dialog instead of updating it.
                        if (title.length > 0)
                            dialog.updateContent(title, mId, lang)
                        else
                            dialog.dismiss()
                    } catch (e: java.lang.Exception) {
                        // Any failure while reusing the dialog dismisses it without requiring
                        // saved state.
                        dialog.dismissAllowingStateLoss()
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }



    fun handleLogin(isFreshLogin: Boolean, userInfo: User?) {
        // Login is tracked only on a fresh login with a non-null email; ads loading and the
        // GameVariables user update run on every call.
        if (isFreshLogin) {
            Logger.e("sso freshlogin" + userInfo?.sSOid)
            if (userInfo != null) {
                val email = userInfo.email
                if (email != null) {
                    LensTracker.trackLogin(email, this, userInfo.sub)
                }
            }
        }
        SplashApiHandler.getInstance(application).getAds(this)
        // userInfo is assigned even when null, which clears the game's user.
        GameVariables.user = userInfo
    }

}
