/*
 * Pairs an image string with a point value, both nullable strings from JSON, parcelable for
 * Android Bundles.
 */
package com.online.quizGame.data.model.game

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Final(
    @SerializedName("image")
    var image: String? = null,

    @SerializedName("point")
    val point: String? = null,
):Parcelable
