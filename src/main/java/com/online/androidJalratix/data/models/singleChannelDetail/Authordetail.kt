/*
 * Holds an author's name and image, each defaulting to an empty string when absent.
 */
package com.online.androidJalratix.data.models.singleChannelDetail

import com.google.gson.annotations.SerializedName

data class Authordetail(

    @SerializedName("authorname")
    val authorname: String = "",

    @SerializedName("authorimage")
    val authorimage: String = ""
)
