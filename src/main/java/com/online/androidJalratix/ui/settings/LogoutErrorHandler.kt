/*
 * A callback that takes a response body and a status code and sends both to analytics as an error
 * message.
 */
package com.online.androidJalratix.ui.settings

import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.commons.utils.Logger

class LogoutErrorHandler(val activity: SettingsActivity):(String, Int) -> Unit{
    override fun invoke(body: String, status: Int) {
        Logger.e("logout 3")
        FirebaseDataAnalytics.addEvolokErrorMessage(activity.mFirebaseAnalytics,body,status)
    }
}
