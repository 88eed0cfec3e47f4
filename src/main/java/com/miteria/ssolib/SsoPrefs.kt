package com.miteria.ssolib

import kotlin.jvm.JvmStatic

/**
 * Reads SSO.activity() on first access, so SSO must be set up before any member of this object is
 * used.
 */
object SsoPrefs {
    @JvmField var clientId: String = ""
    @JvmField var redirectUri: String = ""
    // Production host unless the builder is configured with another base URL
    @JvmField val baseUrl = if (SSO.activity()!!.baseUrl == "https://id.sso.example")
        "https://id.portal.example" else "https://stag-id.portal.example"
    @JvmField val tokenUrl: String = "$baseUrl/token"
    /**
     * Rebuilt by setClientId; a clientId assigned to the field directly is not included.
     */
    @JvmField var registerUrl: String = "$baseUrl/register?client_id=$clientId&continue="
    @JvmField val facebookUrl: String = "$baseUrl/facebook"
    @JvmField val googleUrl: String = "$baseUrl/google"
    @JvmField val loginUrl: String = "$baseUrl/login?continue="
    val socialAuthorizeUrl: String = "$baseUrl/api/v1/social/authorize/"
    val revokeUrl: String = "$baseUrl/token/revoke"
    val deleteUserUrl: String = "$baseUrl/api/v1/user/delete"
    val userInfoUrl: String = "$baseUrl/userinfo"

    @JvmStatic fun setClientId(value: String) {
        clientId = value
        registerUrl = "$baseUrl/register?client_id=$clientId&continue="
    }
    @JvmStatic fun setRedirectUri(value: String) { redirectUri = value }

    /** Opens the SSO database (creating its table) off the main thread. */
    @JvmStatic fun ensureDatabaseInitialized() { SSO.ssoConfig.db?.openHelper?.writableDatabase }
}
