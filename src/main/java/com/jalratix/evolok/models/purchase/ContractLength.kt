/*
 * Holds a contract length inside a purchase payment plan. Each field is nullable, and @Expose only
 * counts when Gson excludes fields that lack it.
 */
package com.jalratix.evolok.models.purchase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContractLength {

    @SerializedName("displayName")
    @Expose
    val displayName: String? = null

    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("numberOfDays")
    @Expose
    val numberOfDays: Int? = null

}
