/*
 * Handles metering banner taps: subscribe goes to login or to subscribe depending on the data's
 * action, and close hides the banner view this listener was built with.
 */
package com.jalratix.evolok

import android.view.View
import com.jalratix.evolok.custom.MeteringView
import com.jalratix.evolok.listeners.AccessListener
import com.jalratix.evolok.models.payWall.MeteringData

class MeteringClickListener(
    dataWallData: MeteringData?,
    accessListener: AccessListener,
    meteringView: MeteringView
) : MeteringView.MeteringListener {
    private val data: MeteringData? = dataWallData
    private val listener: AccessListener = accessListener
    private val view: MeteringView = meteringView
    override fun onSubscribeClicked() {
        // The match is case-sensitive, and a null data or action compares unequal, so both go to
        // onSubscribeClicked.
        if (data?.action.equals("login")) {
            listener.onLoginClicked()
        } else {
            listener.onSubscribeClicked()
        }
    }

    override fun onCloseButtonClicked() {
        view.visibility = View.GONE
    }
}
