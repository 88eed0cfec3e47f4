/*
 * Gson model of one editors'-pick section: its entries, title, link, link tab, display flag and
 * article count.
 */
package com.online.androidJalratix.data.models.editorspick

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON stay empty or zero.
 */
data class EditorsPickResp(

    @SerializedName("editorsPickJson")
    val editorsPickJson: List<EditorsPickJson> = emptyList(),

    @SerializedName("sectionTitle")
    val sectionTitle: String = "",

    @SerializedName("sectionLink")
    val sectionLink: String = "",

    @SerializedName("sectionLinkTab")
    val sectionLinkTab: String = "",

    @SerializedName("displayViewFlag")
    val displayViewFlag: String = "",

    @SerializedName("totalNoOfArticles")
    val totalNoOfArticles: Int = 0


)
