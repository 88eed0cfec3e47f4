/*
 * Sends the scope as a header and stores the builder's scope on the persisted SSO model held by
 * the session.
 */
package com.miteria.ssolib

suspend fun saveScope(scope: String, builder: SSO.SSOActivityBuilder) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getSsoModelNow()
    } catch (e: Exception) {
        return
    }

    try {
        SsoSession.getInstance().sendHeader("email mobile openid profile offline_access", scope)
        SsoSession.getInstance().ssoModels = settings
        // The model gets the builder's scope, not the scope argument.
        SsoSession.getInstance().ssoModels?.setScope(builder.getSsoScope())
    } catch (e: Exception){
    }
}
