/*
 * Gson model of a JSON auth object: a session, a login flag and a token list.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class Auth(

	@field:SerializedName("session")
	val session: Session? = null,

	@field:SerializedName("loggedIn")
	val loggedIn: Boolean? = null,

	@field:SerializedName("tokens")
	val tokens: List<TokensItem>? = null
)
