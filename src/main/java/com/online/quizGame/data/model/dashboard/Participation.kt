/*
 * Describes a single recorded attempt in a contest, read by Gson and nested inside the
 * participations list of MyParticipation.
 */
package com.online.quizGame.data.model.dashboard

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Each field stays null when its JSON key is absent; duration is a var and can be reassigned after
 * parsing.
 */
@Parcelize
data class Participation(
        @field:SerializedName("duration")
        var duration: Int? = null,
        @field:SerializedName("gameDate")
        val gameDate: String? = null,
        @field:SerializedName("points")
        val points: Int? = null,
        @field:SerializedName("cidhash")
        val cidhash: String? = null,
        @field:SerializedName("dynomo")
        val dynomo: Boolean? = null
) : Parcelable
