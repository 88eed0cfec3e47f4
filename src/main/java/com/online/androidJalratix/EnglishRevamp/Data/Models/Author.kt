package com.online.AndroidJalratix.EnglishRevamp.Data.Models

import com.google.gson.annotations.SerializedName

/**
 * The article head's author; null when the key is absent.
 */
data class Author(
	@field:SerializedName("name")
	val name: String? = null
)
