package com.miteria.ssolib

suspend fun saveClientHash(clientHash: String) {
    // A throwing read returns before any header is sent; a missing config or DAO gives null
    // settings.
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getClientInfo()
    } catch (e: Exception) {
        return
    }

    try {
        SessionHolder.getSession().sendHeader("client_hash",clientHash)
        SessionHolder.getSession().ssoModels = settings
        SessionHolder.getSession().ssoModels?.setClientHash(clientHash)
    } catch (e: Exception){
    }
}
