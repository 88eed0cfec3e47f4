/*
 * Immutable value holding a subscription's string dates, untyped items and periods, and an
 * upgraded flag.
 */
package com.jalratix.evolok.models.subscription

data class Subscription(
    val endDate: String,
    val items: List<Any>,
    val startDate: String,
    val subscriptionPeriods: List<Any>,
    val upgraded: Boolean
)
