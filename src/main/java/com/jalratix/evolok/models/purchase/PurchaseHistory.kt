/*
 * Holds one purchase record from an account's history. The dates and the price stay unparsed
 * Strings, and the orderItem field leads to the plan and the product.
 */
package com.jalratix.evolok.models.purchase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PurchaseHistory {

    @SerializedName("accountId")
    @Expose
    val accountId: String? = null

    @SerializedName("endDate")
    @Expose
    val endDate: String? = null

    @SerializedName("finalPrice")
    @Expose
    val finalPrice: String? = null

    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("nextPaymentDate")
    @Expose
    val nextPaymentDate: String? = null

    /**
     * The order item holds the payment plan and the product, so pricing details come from here and
     * not from this class.
     */
    @SerializedName("orderItem")
    @Expose
    val orderItem: OrderItem? = null

    @SerializedName("orderType")
    @Expose
    val orderType: String? = null

    @SerializedName("paymentType")
    @Expose
    val paymentType: String? = null

    @SerializedName("startDate")
    @Expose
    val startDate: String? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

}
