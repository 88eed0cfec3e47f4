/*
 * Immutable offset record with the same fields as Frequency, though the two types are unrelated
 * and not interchangeable.
 */
package com.jalratix.evolok.models.subscription

data class Offset(
    val createdDate: String,
    val displayName: String,
    val externalIds: ExternalIds,
    val id: String,
    val lastModifiedDate: String,
    val numberOfDays: Int,
    val periodCount: Any,
    val periodType: Any,
    val version: Int
)
