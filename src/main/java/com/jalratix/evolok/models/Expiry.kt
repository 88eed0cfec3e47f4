/*
 * Expiry details; count and expiryDay are typed Any, so readers must type-check them.
 */
package com.jalratix.evolok.models

data class Expiry(
    val count: Any,
    val expiryDay: Any,
    val expiryHour: Int,
    val expiryMinute: Int,
    val period: String
)
