/*
 * Sends the client id as a header and stores it on the persisted SSO model placed in the session.
 */
package com.miteria.ssolib

suspend fun saveClientId(clientId: String) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getSsoModelNow()
    } catch (e: Exception) {
        return
    }

    try {
        SsoSession.getInstance().sendHeader("client_id",clientId)
        SsoSession.getInstance().ssoModels = settings
        // A null model, from missing config or database, skips this.
        SsoSession.getInstance().ssoModels?.setClientId(clientId)
    } catch (e: Exception){
    }
}
