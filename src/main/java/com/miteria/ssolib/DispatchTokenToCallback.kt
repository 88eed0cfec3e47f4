/*
 * Passes the given token straight to the handler's Token method.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Model.ModelTokenCallback

fun dispatchTokenToCallback(token: ModelToken, handler: ModelTokenCallback) {
    handler.Token(token)
}
