/*
 * Retries Evolok authentication after a failure, at most once while the fragment's flag stays
 * false.
 */
package com.online.androidJalratix.ui.main.detail

import com.jalratix.evolok.listeners.AuthListener
import com.online.commons.utils.Logger

class EvolokAuthListener(private val fragment: DetailFragment) : AuthListener {
    override fun authFailed() {
        Logger.e("evolok auth failed ${fragment.authFlagOneTime}")
        // The flag is cleared before authenticate, so a second failure does not retry.
        if (fragment.authFlagOneTime) {
            fragment.authFlagOneTime = false
            fragment.authenticate()
        }
    }
}
