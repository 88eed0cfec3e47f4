/*
 * Gson model of a token response with a guid, a public id and two Session objects. The setters are
 * private, so only deserialization fills these properties, and any absent key leaves its property
 * null.
 */
package com.jalratix.evolok.models.evToken

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EvTokenResponse {
    @SerializedName("guid")
    @Expose
    var guid: String? = null
        private set

    @SerializedName("mainSession")
    @Expose
    var mainSession: Session? = null
        private set

    @SerializedName("publicId")
    @Expose
    var publicId: String? = null
        private set

    @SerializedName("secureSession")
    @Expose
    var secureSession: Session? = null
        private set
}
