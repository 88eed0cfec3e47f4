/*
 * Sends the Facebook id as a header, installs the persisted SSO model in the session, and records
 * the id both as the access token and on the model.
 */
package com.miteria.ssolib

suspend fun saveFacebookId(facebookId: String) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getSsoModelNow()
    } catch (e: Exception) {
        return
    }

    try {
        SsoSession.getInstance().sendHeader("facebook_id",facebookId)
        SsoSession.getInstance().ssoModels = settings
        SsoSession.getInstance().accessToken = facebookId
        SsoSession.getInstance().ssoModels?.setFacebookId(facebookId)
    } catch (e: Exception){
    }
}
