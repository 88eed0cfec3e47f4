/*
 * Routes data wall taps to an AccessListener, with the main button's target chosen by the wall
 * data's action; a null listener or null data makes a tap do nothing.
 */
package com.jalratix.evolok

import com.jalratix.evolok.listeners.AccessListener
import com.jalratix.evolok.listeners.DataWallListener
import com.jalratix.evolok.models.payWall.DataWallData

class DataWallClickListener(accessListener: AccessListener?, dataWallData: DataWallData?) :
    DataWallListener {
    private val listener: AccessListener? = accessListener
    private val data: DataWallData? = dataWallData
    override fun loginTextClicked() {
        listener?.onLoginClicked()
    }

    override fun buttonClicked() {
        // An action of "login" in any letter case opens login, and any other action subscribes.
        data?.action?.let { action ->
            if (action.equals("login", ignoreCase = true)) listener?.onLoginClicked() else listener?.onSubscribeClicked()
        }
    }

    override fun bottomTextClicked() {
        listener?.onSubscriptionPlansClicked()
    }
}
