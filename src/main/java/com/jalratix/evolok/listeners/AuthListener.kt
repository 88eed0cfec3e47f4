/*
 * Single callback with an empty default, so overriding it is optional.
 */
package com.jalratix.evolok.listeners

interface AuthListener{

    fun authFailed() {

    }
}
