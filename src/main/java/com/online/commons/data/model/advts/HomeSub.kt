/*
 * Carries Gson-mapped message, colour, button text and enable settings, all nullable so a missing
 * JSON key stays null.
 */
package com.online.commons.data.model.advts

import com.google.gson.annotations.SerializedName

data class HomeSub(@SerializedName("msg") val msg: String? = null,
                   @SerializedName("bgcolor") val bgcolor: String? = null,
                   @SerializedName("btnText") val btnText: String? = null,
                   @SerializedName("enable") val enable: Boolean? = null,
                   @SerializedName("btnColor") val btnColor: String? = null)
