/*
 * Parcelable dashboard payload that Gson fills from four snake_case JSON keys. Every section is
 * nullable and defaults to null, so callers must handle a missing section. Being Parcelable, it
 * can be passed between Android components, and meta is the only field that can be reassigned.
 */
package com.online.quizGame.data.model.dashboard

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class ModelContestDashBoard(
        @SerializedName("meta")
        var meta: com.online.quizGame.data.model.dashboard.Meta ?=null,
        @SerializedName("contests_won")
        val contestsWon: com.online.quizGame.data.model.dashboard.ContestsWon? = null,
        @SerializedName("congratulations")
        val congratulations: ArrayList<com.online.quizGame.data.model.dashboard.Congratulation>? = null,
        @SerializedName("my_participations")
        val myParticipations: ArrayList<com.online.quizGame.data.model.dashboard.MyParticipation>? = null
):Parcelable
