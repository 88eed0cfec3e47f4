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
    val baseUrl = if (SSO.activity()!!.baseUrl == "https://id.portal.example")
        "https://id.portal.example" else "https://stag-id.portal.example"
    val tokenUrl: String = "$baseUrl/token"
    /**
     * Built once, on first access; a clientId set after that is not included.
     */
    val registerUrl: String = "$baseUrl/register?client_id=$clientId&continue="
    val facebookUrl: String = "$baseUrl/facebook"
    val googleUrl: String = "$baseUrl/google"
    val loginUrl: String = "$baseUrl/login?continue="
    val socialAuthorizeUrl: String = "$baseUrl/api/v1/social/authorize/"
    val revokeUrl: String = "$baseUrl/token/revoke"
    val deleteUserUrl: String = "$baseUrl/api/v1/user/delete"
    val userInfoUrl: String = "$baseUrl/userinfo"

    @JvmStatic fun setClientId(value: String) { clientId = value }
    @JvmStatic fun setRedirectUri(value: String) { redirectUri = value }
}
