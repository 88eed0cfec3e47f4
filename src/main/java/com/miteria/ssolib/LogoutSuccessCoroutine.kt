/*
 * Forwards a logout success to the callback in the caller's coroutine context, without switching
 * dispatcher.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.LogoutCallback
import kotlinx.coroutines.CoroutineScope

internal class LogoutSuccessCoroutine(private val callback: LogoutCallback) {

    suspend operator fun invoke(scope: CoroutineScope) {
        callback.success()
    }

}
