package com.miteria.ssolib

suspend fun saveRedirectUrl(redirectUrl: String) {
    // Returns silently if the database read throws, leaving headers and session untouched.
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getClientInfo()
    } catch (e: Exception) {
        return
    }

    try {
        SessionHolder.getSession().sendHeader("redirect_uri",redirectUrl)
        SessionHolder.getSession().ssoModels = settings
        SessionHolder.getSession().ssoModels?.setRedirectUrl(redirectUrl)
    } catch (e: Exception){
    }
}
