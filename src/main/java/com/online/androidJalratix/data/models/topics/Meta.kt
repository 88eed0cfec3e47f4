/*
 * Carries the JSON "total" count under the property name channel, defaulting to null.
 */
package com.online.androidJalratix.data.models.topics

import com.google.gson.annotations.SerializedName

data class Meta(
    @field:SerializedName("total")
    val channel: Int?=null
)
