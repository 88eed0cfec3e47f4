/*
 * Reports a delete-account outcome through one of two string callbacks.
 */
package com.miteria.ssolib.Model

interface DeleteAccountCallback {
    fun message(message: String)
    fun error(error: String)
}
