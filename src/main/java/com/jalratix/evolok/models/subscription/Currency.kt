/*
 * Holds a currency that payment plans point to. The property names are the JSON keys, and
 * externalId stays untyped as Any.
 */
package com.jalratix.evolok.models.subscription

data class Currency(
    val createdDate: String,
    val description: String,
    val externalId: Any,
    val externalIds: ExternalIds,
    val id: String,
    val lastModifiedDate: String,
    val symbol: String,
    val version: Int
)
