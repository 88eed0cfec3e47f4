package com.miteria.ssolib

suspend fun savePackageName(packageName: String) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getClientInfo()
    } catch (e: Exception) {
        return
    }

    try {
        // The header is sent before the models are loaded, so it survives a later failure.
        SessionHolder.getSession().sendHeader("X-Package-Name",packageName)
        SessionHolder.getSession().ssoModels = settings
        SessionHolder.getSession().ssoModels?.setPackageName(packageName)
    } catch (e: Exception){
    }
}
