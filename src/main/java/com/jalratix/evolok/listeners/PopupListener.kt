/*
 * Delivers HomePopupData to display, or an error with nullable code and message.
 */
package com.jalratix.evolok.listeners

import com.jalratix.evolok.models.HomePopupData

interface PopupListener: BaseListener {
    fun showPopUp(data:HomePopupData)
    fun trackError(code:Int?, message:String?)
}
