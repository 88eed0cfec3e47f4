/*
 * Holds a Gson-parsed article detail payload with its head, hybrid content string, article type
 * and tag list, each null when the field is absent.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models

import com.google.gson.annotations.SerializedName
import com.online.AndroidJalratix.beans.TagBean

data class ArticleDetailResponse(
    @SerializedName("head") val head: Head?=null,
    @SerializedName("hybridContent") val hybridContent: String?=null,
    @SerializedName("articleType") val articleType: String?=null,
    @SerializedName("tags") val tags: List<TagBean>?=null
)
