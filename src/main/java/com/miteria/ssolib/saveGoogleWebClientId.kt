/*
 * Sends the given Google id as a header, then stores the builder's Google id on the persisted
 * model and as the session refresh token.
 */
package com.miteria.ssolib

suspend fun saveGoogleWebClientId(googleId: String, builder: SSO.SSOActivityBuilder) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getSsoModelNow()
    } catch (e: Exception) {
        return
    }

    try {
        SsoSession.getInstance().sendHeader("GoogleId", googleId )
        SsoSession.getInstance().ssoModels = settings
        // Uses the builder's value, not the googleId argument.
        SsoSession.getInstance().ssoModels?.setGoogleId(builder.getGoogleId())
        SsoSession.getInstance().refreshToken = builder.getGoogleId()
    } catch (e: Exception){
    }
}
