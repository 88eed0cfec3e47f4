/*
 * Holds one district that Gson maps from the JSON keys id and value; either may be null.
 */
package com.online.quizGame.data.model.district

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class District(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("value")
    val value: String? = null,
) : Parcelable
