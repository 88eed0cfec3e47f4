/*
 * Immutable meter record with count, max, name, viewed flag and an Expiry.
 */
package com.jalratix.evolok.models

data class ActiveMeter(
    val count: Int,
    val expiry: Expiry,
    val max: Int,
    val name: String,
    val viewed: Boolean
)
