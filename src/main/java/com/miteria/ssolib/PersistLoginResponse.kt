package com.miteria.ssolib

import com.miteria.ssolib.Model.LoginResponse

/**
 * Suspends until saved. Throws if SsoSession.getInstance() is null.
 */
internal suspend fun persistLoginResponse(loginResponse: LoginResponse) {
    SsoSession.getInstance().saveLoginResponse(loginResponse)
}
