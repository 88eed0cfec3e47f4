/*
 * Hands the token directly to the handler's Token method, without changes.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Model.ModelTokenCallback

fun notifyTokenCallback(token: ModelToken, handler: ModelTokenCallback) {
    handler.Token(token)
}
