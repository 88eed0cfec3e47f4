/*
 * Describes one order line: the product, its payment plan, quantity, dates and prices, with the
 * trial price left untyped.
 */
package com.jalratix.evolok.models.subscription

/**
 * As a data class, two items with equal fields compare equal.
 */
data class OrderItem(
    val bundlePlan: Any,
    val campaignCode: String,
    val country: Any,
    val deliveryItem: Any,
    val endDate: String,
    val finalPrice: String,
    val orderItemId: String,
    val paymentPlan: PaymentPlan,
    val product: Product,
    val promoCode: Any,
    val quantity: Int,
    val region: Any,
    val startDate: String,
    val startDeliveryDate: String,
    val trialPrice: Any
)
