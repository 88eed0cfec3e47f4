/*
 * Serializable Gson model of a user's profile and token claims. Ten fields give their JSON keys
 * with SerializedName and Expose, and these default to null.
 */
package com.miteria.ssolib.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class User : Serializable {
    @SerializedName("at_hash")
    @Expose
    var atHash: String? = null

    @SerializedName("aud")
    @Expose
    var aud: String? = null

    @SerializedName("emailVerified")
    @Expose
    var emailVerified: String? = null

    @SerializedName("firstName")
    @Expose
    var firstName: String? = null

    @SerializedName("iat")
    @Expose
    var iat: Int? = null

    @SerializedName("isTrusted")
    @Expose
    var isTrusted: String? = null

    @SerializedName("iss")
    @Expose
    var iss: String? = null

    @SerializedName("lastName")
    @Expose
    var lastName: String? = null

    @SerializedName("login")
    @Expose
    var login: Boolean? = null

    @SerializedName("mobileNumber")
    @Expose
    var mobileNumber: String? = null

    /**
     * These five fields have no annotations, so Gson maps them by field name, and they default to
     * empty strings rather than null.
     */
    var sub: String = ""

    var email: String = ""

    var exp: String = ""

    var name: String = ""

    var profileImage: String = ""
}
