/*
 * Holds one subscription product as an immutable value. Its dates are plain strings, several
 * fields are untyped Any or List<Any>, and only paymentPlans carries typed PaymentPlan entries.
 */
package com.jalratix.evolok.models.subscription

/**
 * Every property is non-nullable, so each needs a value at construction. The generated equals and
 * copy() compare and rebuild using all of the properties.
 */
data class Product(
    val active: Boolean,
    val bundlePlans: List<Any>,
    val ccServiceName: Any,
    val changePlans: List<Any>,
    val changeProducts: List<Any>,
    val createdDate: String,
    val description: String,
    val displayName: String,
    val enableCustomData: Boolean,
    val endDate: Any,
    val entitlement: String,
    val features: List<String>,
    val filterPlansBySegment: Boolean,
    val giftEnabled: Boolean,
    val hidden: Boolean,
    val id: String,
    val imageUrl: Any,
    val lastModifiedDate: String,
    val linkedPlanMapping: List<Any>,
    val matchPolicy: Any,
    val name: String,
    val notes: Any,
    val paymentPlans: List<PaymentPlan>,
    val privateVisibility: Boolean,
    val productType: String,
    val requiresBillingAddress: Boolean,
    val requiresDeliveryAddress: Boolean,
    val segments: List<Any>,
    val serviceName: String,
    val startDate: String,
    val type: String,
    val version: Int
)
