/*
 * Gson model carrying only lang, empty by default.
 */
package com.online.androidJalratix.data.models

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("lang") val lang: String = ""
)
