package com.miteria.ssolib

import com.miteria.ssolib.Model.LoginResponse

/**
 * Suspends until saved. Throws if SsoSession.instance is null.
 */
internal suspend fun persistLoginResponse(loginResponse: LoginResponse) {
    SsoSession.instance!!.saveLoginResponse(loginResponse)
}
