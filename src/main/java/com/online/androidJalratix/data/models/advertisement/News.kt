/*
 * Binds the JSON keys eng and mal to an Eng and a Mal.
 */
package com.online.androidJalratix.data.models.advertisement

import com.google.gson.annotations.SerializedName

data class News(

    @SerializedName("eng")
    val eng: Eng = Eng(),

    @SerializedName("mal")
    val mal: Mal = Mal()
)
