/*
 * Immutable discount record whose period links to Period and whose several Any-typed fields need
 * casts before use.
 */
package com.jalratix.evolok.models.subscription

/**
 * Generated equality compares every field, version included.
 */
data class Discount(
    val createdDate: String,
    val currency: Any,
    val discountCount: Any,
    val displayName: String,
    val externalId: Any,
    val externalIds: ExternalIds,
    val id: String,
    val lastModifiedDate: String,
    val name: String,
    val offerDescription: Any,
    val offerText: Any,
    val period: Period,
    val type: String,
    val value: String,
    val version: Int
)
