/*
 * Wrapper whose single userProfile key carries the profile. It stays null when that key is absent.
 */
package com.jalratix.evolok.models.evolokProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserProfileResponse {
    @SerializedName("userProfile")
    @Expose
    var userProfile: UserProfile? = null
        private set
}
