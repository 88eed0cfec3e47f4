/*
 * Holds one tax entry as three strings, compared by value.
 */
package com.jalratix.evolok.models.subscription

data class Tax(
    val code: String,
    val type: String,
    val value: String
)
