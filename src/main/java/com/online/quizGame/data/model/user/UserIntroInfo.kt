package com.online.quizGame.data.model.user

import com.google.gson.annotations.SerializedName

data class UserIntroInfo(
    @SerializedName("login") val login: Boolean? = null,
    @SerializedName("student") val student: Boolean? = null,
    @SerializedName("new") val isNew: Boolean? = null
)
