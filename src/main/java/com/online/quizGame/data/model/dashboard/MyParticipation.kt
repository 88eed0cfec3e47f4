/*
 * Holds one contest's participation summary parsed from JSON by Gson, including paging fields and
 * a nested list of Participation entries; @Parcelize generates the Parcelable code for passing it
 * between Android components.
 */
package com.online.quizGame.data.model.dashboard

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so a key missing from the JSON stays null;
 * counts such as totalPoints and maxAttempts arrive as strings and must be parsed before use in
 * arithmetic.
 */
@Parcelize
data class MyParticipation(
        @field:SerializedName("name")
        var name: String? = null,
        @field:SerializedName("cid")
        val cid: String? = null,
        @field:SerializedName("contestType")
        val contestType: String? = null,
        @field:SerializedName("totalPoints")
        val totalPoints: String? = null,
        @field:SerializedName("multipleAllowed")
        val multipleAllowed: String? = null,
        @field:SerializedName("maxAttempts")
        val maxAttempts: String? = null,
        @field:SerializedName("multipleAllowedRestrictions")
        val multipleAllowedRestrictions: String? = null,
        @field:SerializedName("totalparticipations")
        val totalparticipations: String? = null,
        @field:SerializedName("contestLogo")
        val contestLogo: String? = null,
        @field:SerializedName("url")
        val url: String? = null,
        @field:SerializedName("more")
        val more: Boolean? = null,
        @field:SerializedName("pages")
        val pages: Int? = null,
        @field:SerializedName("current_page")
        val current_page: Int? = null,
        @field:SerializedName("participations")
        val participations: ArrayList<Participation>? = null,
        @field:SerializedName("nextAttemptPossible")
        val nextAttemptPossible: String? = null
) : Parcelable
