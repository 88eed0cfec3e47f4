/*
 * Holds one purchased line inside a purchase history record. It joins a payment plan to a product
 * type from the subscription package.
 */
package com.jalratix.evolok.models.purchase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.jalratix.evolok.models.subscription.Product

class OrderItem {

    @SerializedName("orderItemId")
    @Expose
    val orderItemId: String? = null

    @SerializedName("paymentPlan")
    @Expose
    val paymentPlan: PaymentPlan? = null

    @SerializedName("product")
    @Expose
    val product: Product? = null

    /**
     * The quantity comes as a String, so it must be parsed before any arithmetic.
     */
    @SerializedName("quantity")
    @Expose
    val quantity: String? = null

}
