/*
 * Sends the package name under the X-Package-Name header and saves it on the persisted SSO model
 * held by the session.
 */
package com.miteria.ssolib

suspend fun savePackageName(packageName: String) {
    val settings = try {
        val modelDao = SSO.getSsoConfig()?.db?.ssoDao()
        modelDao?.getSsoModelNow()
    } catch (e: Exception) {
        return
    }

    try {
        // Exceptions from here on are ignored.
        SsoSession.getInstance().sendHeader("X-Package-Name",packageName)
        SsoSession.getInstance().ssoModels = settings
        SsoSession.getInstance().ssoModels?.setPackageName(packageName)
    } catch (e: Exception){
    }
}
