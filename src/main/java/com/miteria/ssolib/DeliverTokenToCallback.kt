/*
 * Forwards the given token unchanged to the handler's Token method.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Model.ModelTokenCallback

fun deliverTokenToCallback(token: ModelToken, handler: ModelTokenCallback) {
    handler.Token(token)
}
