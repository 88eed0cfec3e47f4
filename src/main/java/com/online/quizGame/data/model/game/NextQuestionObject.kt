/*
 * Wraps a response that carries the next Question together with a status, a random_hash value, and
 * point and correct-answer totals.
 */
package com.online.quizGame.data.model.game

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The totals are kept as strings, so they need parsing before any arithmetic.
 */
@Parcelize
data class NextQuestionObject(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("random_hash")
    val randomHash: String? = null,
    @SerializedName("question")
    val nextQuestion: Question? = null,
    @SerializedName("totalPoints")
    val totalPoints: String? = null,
    @SerializedName("correctAnswers")
    val correctAnswers: String? = null
    ):Parcelable
