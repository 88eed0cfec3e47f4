/*
 * Holds one advertisement record parsed from JSON by Gson, with each @SerializedName key mapped
 * onto a property. Every constructor parameter has a default, so Kotlin emits a no-arg
 * constructor, and Gson uses it, leaving these defaults in place for keys the JSON omits.
 */
package com.online.commons.data.model.advts

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys parentPos and childPos fill parentPosition and childPosition. isAdshown and
 * viewType carry no annotation, so Gson matches them by their own names. showlabel, isAdshown and
 * viewType are var and can change after parsing. Serializable works because every property is a
 * String or Boolean.
 */
data class Advt(
    @SerializedName("adId")
    val adId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("url")
    val url: String? = "",
    @SerializedName("engUrl")
    val engUrl: String = "",
    @SerializedName("eventType")
    val eventType: String = "",
    @SerializedName("liveblog")
    val liveblog: String = "",
    @SerializedName("position")
    val position: String = "",
    @SerializedName("ext")
    val ext: String = "",
    @SerializedName("img")
    val img: String = "",
    @SerializedName("imgLarge")
    val imgLarge: String = "",
    @SerializedName("imgSmall")
    val imgSmall: String = "",
    @SerializedName("imgMedium")
    val imgMedium: String = "",
    @SerializedName("imgTablet")
    val imgTablet: String = "",
    @SerializedName("addType")
    val addType: String = "",
    @SerializedName("contestId")
    val contestId: String = "",
    @SerializedName("contestType")
    val contestType: String = "",
    @SerializedName("parentPos")
    val parentPosition: String? = "",
    @SerializedName("childPos")
    val childPosition: String? = "",
    @SerializedName("screenDpiS")
    val screenDpiS: String = "",
    @SerializedName("height")
    val height: String = "",
    @SerializedName("pname")
    val pname: String = "",
    @SerializedName("unitId")
    val unitId: String = "",
    @SerializedName("showlabel")
    var showlabel: Boolean = true,
    @SerializedName("templateId")
    val templateId: String = "",
    var isAdshown: Boolean = false,
    var viewType: String = ""
) : Serializable
