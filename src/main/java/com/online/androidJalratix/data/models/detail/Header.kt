/*
 * Gson model for a response header that carries code, name, title and uri strings, each one
 * nullable.
 */
package com.online.androidJalratix.data.models.detail

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("uri")
    val uri: String? = null
)
