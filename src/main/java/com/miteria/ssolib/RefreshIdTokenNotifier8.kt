/*
 * Delivers a token fixed at construction to its callback whenever this suspend (CoroutineScope) ->
 * Unit value is invoked.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Model.ModelTokenCallback
import kotlinx.coroutines.CoroutineScope

internal class RefreshIdTokenNotifier8(
    private val callback: ModelTokenCallback,
    private val token: ModelToken
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The token is a read-only property, so each call reports the same object.
        callback.Token(token)
    }
}
