/*
 * Holds one tag's id, name and path from JSON; tagId is kept as a String and may be null.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.NotificationArticleDetail

import com.google.gson.annotations.SerializedName

data class TagsItem(
    @field:SerializedName("tagPath")
    val tagPath: String? = null,
    @field:SerializedName("tagId")
    val tagId: String? = null,
    @field:SerializedName("tagName")
    val tagName: String? = null
)
