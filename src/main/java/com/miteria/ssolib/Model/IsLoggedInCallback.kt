/*
 * Single-method listener that receives a possibly null LoginStatus value.
 */
package com.miteria.ssolib.Model

import com.miteria.ssolib.Util.LoginStatus

interface IsLoggedInCallback {
    fun isloggedIn(status: LoginStatus?)
}
