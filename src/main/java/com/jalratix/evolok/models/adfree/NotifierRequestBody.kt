/*
 * Mutable Gson body carrying counts, segments, a group name, brand and login and view flags for a
 * notifier request.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

/**
 * Properties are var so callers can fill them after construction; loggedIn and viewed start false,
 * all others null.
 */
data class NotifierRequestBody(
    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("total")
    var total: Int? = null,

    @SerializedName("segments")
    var segments: List<String>? = null,

    @SerializedName("groupName")
    var groupName: String? = null,

    @SerializedName("loggedIn")
    var loggedIn: Boolean? = false,

    @SerializedName("brand")
    var brand: String? = null,

    @SerializedName("viewed")
    var viewed: Boolean? = false
)
