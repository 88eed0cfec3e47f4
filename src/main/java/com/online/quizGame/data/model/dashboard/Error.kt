/*
 * Holds an error's numeric code, type and message, mapped from the JSON keys of those names.
 */
package com.online.quizGame.data.model.dashboard

import com.google.gson.annotations.SerializedName

data class Error (

	@SerializedName("code") val code : Int = 0,
	@SerializedName("type") val type : String = "",
	@SerializedName("message") val message : String = ""
)
