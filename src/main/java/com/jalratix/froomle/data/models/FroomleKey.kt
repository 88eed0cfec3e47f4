/*
 * Holds client credentials that Gson writes as client_id and client_secret, both defaulting to
 * values from FroomleConstants.
 */
package com.jalratix.froomle.data.models

import com.google.gson.annotations.SerializedName
import com.jalratix.froomle.FroomleConstants

data class FroomleKey(
    @SerializedName("client_id")
    val clientId: String = FroomleConstants.CLIENT_ID,
    @SerializedName("client_secret")
    val clientSecret: String = FroomleConstants.CLIENT_SECRET
)
