/*
 * Sends the redirect URL as the redirect_uri header and stores it on the persisted SSO model now
 * held by the session.
 */
package com.miteria.ssolib

suspend fun saveRedirectUrl(redirectUrl: String) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getSsoModelNow()
    } catch (e: Exception) {
        return
    }

    try {
        SsoSession.getInstance().sendHeader("redirect_uri",redirectUrl)
        // Replaces the session's model, possibly with null.
        SsoSession.getInstance().ssoModels = settings
        SsoSession.getInstance().ssoModels?.setRedirectUrl(redirectUrl)
    } catch (e: Exception){
    }
}
