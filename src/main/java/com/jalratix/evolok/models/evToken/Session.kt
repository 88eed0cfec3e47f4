/*
 * Session entry that EvTokenResponse uses for both mainSession and secureSession. The expiry, the
 * cookie flag and the id each stay null when their key is missing.
 */
package com.jalratix.evolok.models.evToken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Session {
    @SerializedName("expiry")
    @Expose
    var expiry: Long? = null
        private set

    @SerializedName("sessionCookie")
    @Expose
    var sessionCookie: Boolean? = null
        private set

    @SerializedName("sessionId")
    @Expose
    var sessionId: String? = null
        private set
}
