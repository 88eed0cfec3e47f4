/*
 * Parcelable counters read by Gson from the "meta" key; both default to null when missing, and
 * only totalPoints can be reassigned after parsing.
 */
package com.online.quizGame.data.model.dashboard

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Meta(
    @SerializedName("totalPoints")
    var totalPoints: Int?= null,
    @SerializedName("participated")
    val participated: Int? = null
):Parcelable
