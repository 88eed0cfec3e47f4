/*
 * Groups two LangSpecificMessage values under the JSON keys mal and eng, either of which may be
 * null.
 */
package com.online.commons.data.model.advts

import com.google.gson.annotations.SerializedName

data class Message(@SerializedName("mal") val mal: LangSpecificMessage? = null,
                   @SerializedName("eng") val eng: LangSpecificMessage? = null)
