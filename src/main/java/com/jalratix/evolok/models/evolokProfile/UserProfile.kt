/*
 * Gson model of a user profile: identity, realm, brand, channel and state strings, a creation
 * number, a flag, attribute pairs and service names. The scalar fields default to null, while the
 * flag and both lists have non-null defaults that remain when their keys are absent.
 */
package com.jalratix.evolok.models.evolokProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserProfile {
    @SerializedName("guid")
    @Expose
    var guid: String? = null
        private set

    @SerializedName("realm")
    @Expose
    var realm: String? = null
        private set

    @SerializedName("brand")
    @Expose
    var brand: String? = null
        private set

    @SerializedName("channel")
    @Expose
    var channel: String? = null
        private set

    @SerializedName("state")
    @Expose
    var state: String? = null
        private set

    @SerializedName("created")
    @Expose
    var created: Long? = null
        private set

    /**
     * Defaults to false rather than null, so an absent key reads as false.
     */
    @SerializedName("containsFlaggedAttributes")
    @Expose
    val containsFlaggedAttributes: Boolean? = false

    @SerializedName("pid")
    @Expose
    var pid: String? = null
        private set

    /**
     * Starts empty, so when attributes is omitted callers can iterate it without a null check. The
     * same holds for services.
     */
    @SerializedName("attributes")
    @Expose
    val attributes: ArrayList<Attribute> = ArrayList<Attribute>()

    @SerializedName("services")
    @Expose
    val services: ArrayList<String> = ArrayList<String>()
}
