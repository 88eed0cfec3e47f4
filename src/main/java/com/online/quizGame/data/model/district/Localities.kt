/*
 * Holds one locality that Gson maps from the JSON keys id and name; either may be null.
 */
package com.online.quizGame.data.model.district

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Localities(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
) : Parcelable
