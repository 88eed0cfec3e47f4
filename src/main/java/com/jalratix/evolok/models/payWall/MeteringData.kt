/*
 * Smaller paywall model with button text, action, body text and plain and dark colors. Because
 * every parameter has a default, Gson gets a no-arg constructor and absent keys stay null.
 */
package com.jalratix.evolok.models.payWall

import com.google.gson.annotations.SerializedName

data class MeteringData (
    @SerializedName("btnText") val btnText : String?=null,
    @SerializedName("bgColor") val bgColor : String?=null,
    @SerializedName("darkBgColor") val darkBgColor : String?=null,
    @SerializedName("btnColor")val btnColor : String?=null,
    @SerializedName("darkBtnColor") val darkBtnColor : String?=null,
    @SerializedName("action") val action : String?=null,
    @SerializedName("text")val text : String?=null
)
