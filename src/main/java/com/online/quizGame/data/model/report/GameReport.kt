/*
 * Report object that Gson maps to and from the JSON keys given, with every field being a nullable
 * string; @Expose only matters when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.online.quizGame.data.model.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GameReport {

    /**
     * The Kotlin name os maps to the JSON key device.
     */
    @SerializedName("device")
    @Expose
    var os: String? = null

    @SerializedName("action")
    @Expose
    var action: String? = null

    @SerializedName("questionLoadTime")
    @Expose
    var questionLoadTime: String? = null

    @SerializedName("questionsNumber")
    @Expose
    var questionsNUmber: String? = null

    @SerializedName("mesage")
    @Expose
    var mesage: String? = null

    @SerializedName("retry")
    @Expose
    var retry: String? = null

    @SerializedName("background")
    @Expose
    var background: String? = null
}
