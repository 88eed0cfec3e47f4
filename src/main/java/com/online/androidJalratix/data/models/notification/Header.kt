/*
 * Holds Gson-mapped header fields, all nullable and defaulting to null, with uri typed Any? so it
 * takes any JSON value.
 */
package com.online.androidJalratix.data.models.notification

import com.google.gson.annotations.SerializedName

data class Header(

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("uri")
    val uri: Any? = null
)
