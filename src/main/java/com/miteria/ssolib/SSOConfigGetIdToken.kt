/*
 * Saves the LoginResponse held in a Ref to the shared session; a null element throws
 * NullPointerException.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.LoginResponse
import com.miteria.ssolib.SSO.SSOConfig
import kotlin.jvm.internal.Ref

suspend fun SSOConfig.saveIdTokenResponse(tokenResponse: Ref.ObjectRef<LoginResponse?>) {
    SsoSession.getInstance()!!.saveLoginResponse(tokenResponse.element!!)
}
