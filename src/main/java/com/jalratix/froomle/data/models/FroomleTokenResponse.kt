/*
 * Maps a token reply from JSON; every field is nullable with a null default, so keys absent from
 * the JSON stay null.
 */
package com.jalratix.froomle.data.models

import com.google.gson.annotations.SerializedName

data class FroomleTokenResponse (
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("scope")
    val scope: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Long? = null
)
