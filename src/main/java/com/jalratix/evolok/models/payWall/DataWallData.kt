/*
 * Gson model of a paywall: template, title and content text with their sizes, button and sign-in
 * labels, colors, an action string and a nested Bottom section.
 */
package com.jalratix.evolok.models.payWall

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and missing keys stay null.
 * Colors and sizes stay as raw strings, and no default is drawn from a paired value.
 */
data class DataWallData (
    @SerializedName("template") val template : String?=null,
    @SerializedName("bottomPanel")val bottomPanel : String?=null,
    @SerializedName("btnText") val btnText : String?=null,
    @SerializedName("bgColor") val bgColor : String?=null,
    @SerializedName("bottom")val bottom : Bottom?=null,
    @SerializedName("btnColor")val btnColor : String?=null,
    @SerializedName("action") val action : String?=null,
    @SerializedName("btnTextColor")val btnTextColor : String?=null,
    @SerializedName("darkBtnTextColor")val darkBtnTextColor : String?=null,
    @SerializedName("text")val text : String?=null,
    @SerializedName("title")val title : String?=null,
    @SerializedName("signInText")val signInText : String?=null,
    @SerializedName("signIn")val signIn : String?=null,
    @SerializedName("content")val content : String?=null,
    @SerializedName("titleTextSize")val titleTextSize : String?=null,
    @SerializedName("contentTextSize") val contentTextSize : String?=null,
    @SerializedName("darkBgColor") val darkBgColor : String?=null,
    @SerializedName("darkBtnColor")val darkBtnColor : String?=null,
)
