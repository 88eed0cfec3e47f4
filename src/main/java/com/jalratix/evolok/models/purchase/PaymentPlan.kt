/*
 * Holds the pricing terms behind an order item. It nests a purchase ContractLength three times,
 * once each as the contract length, frequency and offset, and adds a subscription Currency and a
 * Tax.
 */
package com.jalratix.evolok.models.purchase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.jalratix.evolok.models.subscription.Currency

class PaymentPlan {

    @SerializedName("autoRenew")
    @Expose
    val autoRenew: Boolean? = null

    @SerializedName("contractLength")
    @Expose
    val contractLength: ContractLength? = null

    @SerializedName("currency")
    @Expose
    val currency: Currency? = null

    @SerializedName("description")
    @Expose
    val description: String? = null

    /**
     * Gson fills this Any from whatever JSON it meets: a map for an object, a list for an array, a
     * Double for a number, or a String.
     */
    @SerializedName("discount")
    @Expose
    val discount: Any? = null

    @SerializedName("displayName")
    @Expose
    val displayName: String? = null

    /**
     * The final price is kept as text, as it is in PurchaseHistory, so it must be parsed before
     * any sums.
     */
    @SerializedName("finalPrice")
    @Expose
    val finalPrice: String? = null

    @SerializedName("frequency")
    @Expose
    val frequency: ContractLength? = null

    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("name")
    @Expose
    val name: String? = null

    @SerializedName("offset")
    @Expose
    val offset: ContractLength? = null

    @SerializedName("tax")
    @Expose
    val tax: Tax? = null

}
