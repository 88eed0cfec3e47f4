/*
 * Callbacks reporting an ad-free decision as EvTYPES, or a nullable error.
 */
package com.jalratix.evolok.listeners

interface AdsListener:BaseListener {
    fun adFree(adFreeEnum: EvTYPES)
    fun adError(code:Int?,message:String?)
}
