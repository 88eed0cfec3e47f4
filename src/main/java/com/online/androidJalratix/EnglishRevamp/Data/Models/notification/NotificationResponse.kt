/*
 * Gson wrapper for a message response: a header object plus a list of MessagesItem, either of
 * which may be null.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.notification

import com.google.gson.annotations.SerializedName

data class NotificationResponse(

	@field:SerializedName("header")
	val header: Header? = null,

	@field:SerializedName("messages")
	val messages: List<MessagesItem>? = null
)
