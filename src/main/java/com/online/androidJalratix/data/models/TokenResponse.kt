/*
 * Nullable access and refresh tokens, read using their property names as keys.
 */
package com.online.androidJalratix.data.models

data class TokenResponse(
    val access_token: String?,
    val refresh_token: String?

)
