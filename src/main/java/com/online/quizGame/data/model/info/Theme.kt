/*
 * Carries a game theme's colours, status and image, each read from the JSON key of the same name
 * and left null when that key is absent; being Serializable lets it travel inside a serialized
 * GameInitialResponseWithoutLogin.
 */
package com.online.quizGame.data.model.info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Theme : Serializable {
    @SerializedName("backgroundColor")
    @Expose
    var backgroundColor: String? = null
    @SerializedName("headingColor")
    @Expose
    var headingColor: String? = null
    @SerializedName("textColor")
    @Expose
    var textColor: String? = null
    @SerializedName("buttonColor")
    @Expose
    var buttonColor: String? = null
    /**
     * A nullable Boolean, so callers must tell a missing key (null) apart from an explicit false.
     */
    @SerializedName("active")
    @Expose
    var active: Boolean? = null
    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("themeImage")
    @Expose
    var themeImage: String? = null
}
