/*
 * Describes an image file by name and attempt number, read from JSON by Gson.
 */
package com.online.quizGame.data.model.game

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The list field holds more ImageFileData, so entries can nest to any depth.
 */
@Parcelize
data class ImageFileData(
    @SerializedName("attemptNumber")
    var attemptNumber: String? = null,
    @SerializedName("list")
    val list: MutableList<ImageFileData>? = null,
    @SerializedName("fileName")
    val fileName: String? = null
):Parcelable
