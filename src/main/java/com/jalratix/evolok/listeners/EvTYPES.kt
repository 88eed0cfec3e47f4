/*
 * Three access outcomes; AdsListener.adFree receives one of these values.
 */
package com.jalratix.evolok.listeners

enum class EvTYPES {
    ALLOW_ACCESS,
    REQUIRE_LOGIN,
    REQUIRE_ENTITLEMENT
}
