/*
 * Immutable frequency record; numberOfDays is a plain Int while periodCount and periodType are
 * untyped Any values.
 */
package com.jalratix.evolok.models.subscription

data class Frequency(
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
