/*
 * Pairs a name with a code, both Gson-mapped and defaulting to empty.
 */
package com.online.commons.data.model.advts

import com.google.gson.annotations.SerializedName

data class HomeBarItem(@SerializedName("name") val name: String = "",
                   @SerializedName("code") val code: String = "")
