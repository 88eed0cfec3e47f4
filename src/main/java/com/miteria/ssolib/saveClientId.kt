package com.miteria.ssolib

suspend fun saveClientId(clientId: String) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getClientInfo()
    } catch (e: Exception) {
        return
    }

    try {
        SessionHolder.getSession().sendHeader("client_id",clientId)
        // Replaces any earlier session models with the freshly read row, which may be null.
        SessionHolder.getSession().ssoModels = settings
        SessionHolder.getSession().ssoModels?.setClientId(clientId)
    } catch (e: Exception){
    }
}
