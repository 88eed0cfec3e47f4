package com.miteria.ssolib

suspend fun saveFacebookId(facebookId: String) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getClientInfo()
    } catch (e: Exception) {
        return
    }

    // Any step failing here is swallowed; earlier steps, like the sent header, are not undone.
    try {
        SessionHolder.getSession().sendHeader("facebook_id",facebookId)
        SessionHolder.getSession().ssoModels = settings
        SessionHolder.getSession().setAccessToken(facebookId)
        SessionHolder.getSession().ssoModels?.setFacebookId(facebookId)
    } catch (e: Exception){
    }
}
