/*
 * Connects popup events to the main activity. Popup data is shown as an EvPopUpFragment on the UI
 * thread, and error codes and messages go to Firebase analytics.
 */
package com.online.androidJalratix.ui.main

import com.jalratix.evolok.custom.EvPopUpFragment
import com.jalratix.evolok.listeners.PopupListener
import com.jalratix.evolok.models.HomePopupData
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import kotlin.jvm.internal.Ref

/**
 * isNightModeEnabled is a shared mutable reference, so its value is read when each popup is built.
 */
class PopupCallback(private val mainActivity: MainActivity, private val isNightModeEnabled: Ref.BooleanRef) : PopupListener {
    override fun showPopUp(data: HomePopupData) {
        mainActivity.runOnUiThread {
            // Set before the try, so it stays true even if building or showing the fragment
            // throws.
            JalratixApp.get().isPopUpShown = true
            try {
            val evPopup = EvPopUpFragment.newInstance(data,isNightModeEnabled.element)
            evPopup.show(mainActivity.supportFragmentManager,"pop")
            }catch (exp:Exception){
                exp.printStackTrace()
            }
        }
    }

    override fun trackError(code: Int?, message: String?) {

        FirebaseDataAnalytics.addEvolokErrorMessage(mainActivity.mFirebaseAnalytics,message,code)
    }

}
