/*
 * Pairs a tag ID with its name, each nullable and bound to its JSON key by Gson.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models

import com.google.gson.annotations.SerializedName

data class TagsItem(
    @SerializedName("tagId")
    val tagId: String? = null,
    @SerializedName("tagName")
    val tagName: String? = null
)
