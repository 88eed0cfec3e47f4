/*
 * Wraps a fixed token and its callback as a suspend function that takes a CoroutineScope.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Model.ModelTokenCallback
import kotlinx.coroutines.CoroutineScope

internal class RefreshIdTokenNotifier5(
    private val callback: ModelTokenCallback,
    private val token: ModelToken
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every run passes the token given at construction to the callback's Token method.
        callback.Token(token)
    }
}
