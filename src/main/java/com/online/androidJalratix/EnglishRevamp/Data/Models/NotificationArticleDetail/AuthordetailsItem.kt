/*
 * Holds one author's name and image as read by Gson; a missing key leaves its field null.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.NotificationArticleDetail

import com.google.gson.annotations.SerializedName

data class AuthordetailsItem(

    @field:SerializedName("authorimage")
    val authorimage: String? = null,

    @field:SerializedName("authorname")
    val authorname: String? = null
)
