/*
 * Three click callbacks: a button, bottom text and login text.
 */
package com.jalratix.evolok.listeners

interface DataWallListener {
    fun buttonClicked()
    fun bottomTextClicked()
    fun loginTextClicked()
}
