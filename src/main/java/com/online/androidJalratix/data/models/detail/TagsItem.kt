/*
 * Maps one tag's id and name from JSON, as nested in RelatedStoriesDetail.tags.
 */
package com.online.androidJalratix.data.models.detail

import com.google.gson.annotations.SerializedName

data class TagsItem (
        @SerializedName("tagId") val tagId : String? = null,
        @SerializedName("tagName") val tagName : String? = null

)
