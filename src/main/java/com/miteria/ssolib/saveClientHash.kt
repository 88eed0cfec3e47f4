/*
 * Reads the persisted SSO model, then sends the client hash as a session header and stores it on
 * that model.
 */
package com.miteria.ssolib

suspend fun saveClientHash(clientHash: String) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getSsoModelNow()
    } catch (e: Exception) {
        // A failed lookup skips every session update.
        return
    }

    try {
        SsoSession.getInstance().sendHeader("client_hash",clientHash)
        SsoSession.getInstance().ssoModels = settings
        SsoSession.getInstance().ssoModels?.setClientHash(clientHash)
    } catch (e: Exception){
    }
}
