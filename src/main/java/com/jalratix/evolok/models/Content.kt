/*
 * Access result data; activeMeter and exceededMeter share the ActiveMeter type, and no property is
 * declared nullable.
 */
package com.jalratix.evolok.models

data class Content(
    val activeMeter: ActiveMeter,
    val exceededMeter: ActiveMeter,
    val newAnonSession: Int,
    val result: String,
    val requireEntitlement: Boolean,
    val segments: List<String>,
    val sessionId: String,
    val sessionKeys: SessionKeys,
    val userProperties: UserProperties
)
