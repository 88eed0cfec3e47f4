/*
 * Gson model pairing a token string with its status; both stay null when the JSON omits them.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class TokensItem(

    @field:SerializedName("token")
    val token: String? = null,

    @field:SerializedName("status")
    val status: String? = null

)
