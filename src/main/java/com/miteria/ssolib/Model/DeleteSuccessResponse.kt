/*
 * Gson model holding one nullable "response" string, which defaults to null.
 */
package com.miteria.ssolib.Model

import com.google.gson.annotations.SerializedName

data class DeleteSuccessResponse(
    @SerializedName("response") val response: String? = null
)
