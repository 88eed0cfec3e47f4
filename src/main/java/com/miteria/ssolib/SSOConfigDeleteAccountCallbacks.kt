/*
 * Forwards delete-account outcomes to a DeleteAccountCallback: plain text goes to message(), and
 * every failure goes to error().
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.DeleteAccountCallback
import com.miteria.ssolib.SSO.SSOConfig

fun SSOConfig.reportMessage(callback: DeleteAccountCallback, message: String) {
    callback.message(message)
}

fun SSOConfig.reportError(callback: DeleteAccountCallback, message: String) {
    callback.error(message)
}

/**
 * These fixed texts reach error() just as reportError strings do.
 */
fun SSOConfig.reportNetworkError(callback: DeleteAccountCallback) {
    callback.error("Network error")
}

fun SSOConfig.reportUnknownError(callback: DeleteAccountCallback) {
    callback.error("Unknown error")
}

fun SSOConfig.reportNotLoggedIn(callback: DeleteAccountCallback) {
    callback.error("Not Logged in")
}
