/*
 * Pairs two nullable keys, ev_did and ev_sid, as one immutable value.
 */
package com.jalratix.evolok.models

data class SessionKeys(
    val ev_did: String?,
    val ev_sid: String?
)
