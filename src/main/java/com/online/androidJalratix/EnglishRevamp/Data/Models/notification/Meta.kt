/*
 * Holds the count read from the JSON "total" key, null when absent.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.notification

import com.google.gson.annotations.SerializedName

data class Meta(

    @field:SerializedName("total")
    val total: Int? = null
)
