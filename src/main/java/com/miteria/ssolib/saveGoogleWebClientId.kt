package com.miteria.ssolib

suspend fun saveGoogleWebClientId(googleId: String, builder: SSO.SSOActivityBuilder) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getClientInfo()
    } catch (e: Exception) {
        return
    }

    try {
        SessionHolder.getSession().sendHeader("GoogleId", googleId )
        // If settings is null, setGoogleId is skipped, yet the refresh token is still set.
        SessionHolder.getSession().ssoModels = settings
        SessionHolder.getSession().ssoModels?.setGoogleId(builder.getGoogleId())
        SessionHolder.getSession().setRefreshToken(builder.getGoogleId())
    } catch (e: Exception){
    }
}
