/*
 * One name/value string pair from the profile's attributes array. Either field stays null when its
 * key is missing.
 */
package com.jalratix.evolok.models.evolokProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Attribute {
    @SerializedName("name")
    @Expose
    var name: String? = null
        private set

    @SerializedName("value")
    @Expose
    var value: String? = null
        private set
}
