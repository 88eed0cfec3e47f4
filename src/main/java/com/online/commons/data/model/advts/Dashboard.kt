/*
 * Holds three Gson-mapped on/off flags, each false unless the JSON or caller sets it.
 */
package com.online.commons.data.model.advts

import com.google.gson.annotations.SerializedName

data class Dashboard(
    @SerializedName("lucky") val lucky: Boolean = false,
    @SerializedName("district") val district : Boolean = false,
    @SerializedName("monthly") val monthly : Boolean = false)
