/*
 * Holds one subscription order as plain values: its line items, payment and channel settings, and
 * totals, with many fields typed Any and left uncast.
 */
package com.jalratix.evolok.models.subscription

/**
 * Prices and dates stay strings, so callers must parse them.
 */
data class Order(
    val beneficiary: Any,
    val beneficiaryLimit: Any,
    val billingAddressGroup: Any,
    val brand: Any,
    val bypassPaymentScheduler: Boolean,
    val campaignCode: Any,
    val card: Any,
    val channel: String,
    val createdDate: String,
    val deliveryAddressGroup: Any,
    val id: String,
    val invoiceFormat: String,
    val lastModifiedDate: String,
    val orderItems: List<OrderItem>,
    val orderType: String,
    val paymentType: String,
    val promoCode: Any,
    val seller: Any,
    val totalFinalPrice: String,
    val totalTrialPrice: String,
    val version: Int
)
