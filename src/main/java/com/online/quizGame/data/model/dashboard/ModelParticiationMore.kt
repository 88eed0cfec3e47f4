/*
 * Parcelable Gson model that pairs meta counters with a single MyParticipation read from
 * "my_participations", where the dashboard model reads a list under that key; both fields default
 * to null.
 */
package com.online.quizGame.data.model.dashboard

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ModelParticiationMore(
    @SerializedName("meta")
    var meta: Meta? = null,
    @SerializedName("my_participations")
    val myParticipations: MyParticipation? = null
): Parcelable
