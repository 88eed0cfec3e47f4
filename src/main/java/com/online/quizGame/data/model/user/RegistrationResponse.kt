package com.online.quizGame.data.model.user

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("otp_screen") val otpScreen: Boolean? = null
)
