/*
 * Holds one period record's values immutably; as a data class it gets value-based equality,
 * hashing and copy.
 */
package com.jalratix.evolok.models.subscription

data class Period(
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
