/*
 * Holds one subscription payment plan as an immutable value, grouping flat flags, strings and
 * lists with nested objects for contract length, currency, discount, frequency, offset and tax.
 */
package com.jalratix.evolok.models.subscription

/**
 * As a data class, equals, hashCode and copy cover every constructor property; prices and dates
 * are Strings and several fields are Any, so callers must parse or cast before arithmetic or typed
 * use.
 */
data class PaymentPlan(
    val active: Boolean,
    val autoRenew: Boolean,
    val campaignCode: String,
    val contractLength: ContractLength,
    val createdDate: String,
    val currency: Currency,
    val deliveryDays: List<Any>,
    val description: String,
    val discount: Discount,
    val displayName: String,
    val externalId: Any,
    val externalIds: ExternalIds,
    val finalPrice: String,
    val frequency: Frequency,
    val hidden: Boolean,
    val id: String,
    val lastModifiedDate: String,
    val matchPolicy: Any,
    val multiplePurchases: Boolean,
    val name: String,
    val notes: Any,
    val offset: Offset,
    val paymentTypes: List<Any>,
    val price: String,
    val privateVisibility: Boolean,
    val promoCode: Any,
    val quantity: Any,
    val regions: List<Any>,
    val renewalPlan: Any,
    val retentionDiscounts: List<Any>,
    val segments: List<Any>,
    val supportAllPaymentTypes: Boolean,
    val tax: Tax,
    val trialPrice: Any,
    val version: Int
)
