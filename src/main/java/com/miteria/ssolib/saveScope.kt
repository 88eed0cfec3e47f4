package com.miteria.ssolib

suspend fun saveScope(scope: String, builder: SSO.SSOActivityBuilder) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getClientInfo()
    } catch (e: Exception) {
        return
    }

    try {
        SessionHolder.getSession().sendHeader("email mobile openid profile offline_access", scope)
        SessionHolder.getSession().ssoModels = settings
        // The stored scope comes from the builder; the argument only feeds the header above.
        SessionHolder.getSession().ssoModels?.setScope(builder.getSsoScope())
    } catch (e: Exception){
    }
}
