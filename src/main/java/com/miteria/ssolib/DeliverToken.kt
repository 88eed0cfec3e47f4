/*
 * Hands the token to the callback's Token method; a null callback throws NullPointerException.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Model.ModelTokenCallback

internal fun deliverToken(modelTokenCallback: ModelTokenCallback?, token: ModelToken) {
    modelTokenCallback!!.Token(token)
}
