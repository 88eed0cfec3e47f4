/*
 * Holds the tax on a payment plan. The code, the type and even the numeric value all arrive as
 * Strings.
 */
package com.jalratix.evolok.models.purchase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Tax {
    @SerializedName("code")
    @Expose
    val code: String? = null

    @SerializedName("type")
    @Expose
    val type: String? = null

    @SerializedName("value")
    @Expose
    val value: String? = null

}
