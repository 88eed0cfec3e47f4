/*
 * Callbacks for loading, success, and an error with nullable code and message.
 */
package com.jalratix.evolok.listeners

interface EvLoginTokenListener {
    fun loading()
    fun success()
    fun error(code:Int?,message:String?)
}
