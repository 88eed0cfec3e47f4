/*
 * Holds a contract length on the subscription side. It has no SerializedName, so the property
 * names are the JSON keys, and periodCount and periodType stay untyped.
 */
package com.jalratix.evolok.models.subscription

data class ContractLength(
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
