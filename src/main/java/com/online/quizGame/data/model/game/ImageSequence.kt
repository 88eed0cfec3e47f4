/*
 * Groups image file entries under a single attempt number, as parsed from JSON.
 */
package com.online.quizGame.data.model.game

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This has the same shape as ImageFileData but without fileName.
 */
@Parcelize
data class ImageSequence(
    @SerializedName("attemptNumber")
    var attemptNumber: String? = null,
    @SerializedName("list")
    val list: MutableList<ImageFileData>? = null,
    ):Parcelable
