/*
 * Handles Evolok login-token results. Errors go to Firebase analytics, and success runs the
 * fragment's Evolok access check again.
 */
package com.online.androidJalratix.ui.main.detail

import com.jalratix.evolok.listeners.EvLoginTokenListener
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.commons.utils.Logger

class EvolokLoginListener(private val fragment: DetailFragment) : EvLoginTokenListener {
    override fun loading() {

    }

    override fun error(code: Int?, message: String?) {
        Logger.e("evolok logged in evolok error" + message)
        // Errors are only logged and recorded. No retry or UI change follows.
        FirebaseDataAnalytics.addEvolokErrorMessage(fragment.firebaseAnalytics, message, code)
    }

    override fun success() {
        Logger.e("evolok logged in evolok success")
        fragment.checkEvolok(true)
    }
}
