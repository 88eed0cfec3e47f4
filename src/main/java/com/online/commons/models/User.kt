/*
 * Serializable user record whose annotated fields carry explicit JSON key names. The unannotated
 * fields below it hold names, token, profile and timing values, and default to empty strings or
 * null.
 */
package com.online.commons.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class User : Serializable {
    @Expose
    @SerializedName("lastName")
    var lastName: String? = null

    @Expose
    @SerializedName("at_hash")
    var atHash: String? = null

    @Expose
    @SerializedName("emailVerified")
    var emailVerified: String? = null

    @Expose
    @SerializedName("login")
    var login: Boolean? = null

    @Expose
    @SerializedName("iss")
    var iss: String? = null

    @Expose
    @SerializedName("iat")
    var iat: Int? = null

    @Expose
    @SerializedName("firstName")
    var firstName: String? = null


    @Expose
    @SerializedName("aud")
    var aud: String? = null


    @Expose
    @SerializedName("isTrusted")
    var isTrusted: String? = null

    @Expose
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null
    var name: String = ""
    var id_token: String = ""
    var access_token: String? = null
    var refresh_token: String? = null
    var sub: String = ""
    var profileImage: String = ""
    var email: String = ""
    var exp: String = ""
    var sSOid: Long? = null
    var loginTime: Long? = null
    var expires_in: Long? = null
}
