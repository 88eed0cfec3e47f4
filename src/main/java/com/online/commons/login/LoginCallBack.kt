/*
 * Callback receiving a nullable id token, access token and SSO id.
 */
package com.online.commons.login

interface LoginCallBack {
    fun IdToken(idToken: String?, accessToken: String?, ssoId: String?)
}
