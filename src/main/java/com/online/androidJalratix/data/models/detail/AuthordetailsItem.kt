/*
 * Gson model for one author's profile: name, designation, image, email, mobile and social links,
 * all nullable strings.
 */
package com.online.androidJalratix.data.models.detail

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the JSON key, and a key missing from the JSON leaves its field null.
 */
data class AuthordetailsItem(
    @SerializedName("authorimage")
    val authorimage: String? = null,
    @SerializedName("authortwitterUrl")
    val authortwitterUrl: String? = null,
    @SerializedName("authorfacebookUrl")
    val authorfacebookUrl: String? = null,
    @SerializedName("authordesignation")
    val authordesignation: String? = null,
    @SerializedName("authormobile")
    val authormobile: String? = null,
    @SerializedName("authoremail")
    val authoremail: String? = null,
    @SerializedName("authorname")
    val authorname: String? = null
)
