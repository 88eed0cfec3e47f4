/*
 * Gson model wrapping a subscribed object, which stays null when the key is absent.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class LastViewedArticle(
	@SerializedName("subscribed")
	val subscribed: Subscribed? = null
)
