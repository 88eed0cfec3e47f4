/*
 * A metering listener that forwards the subscribe tap to onSubscribeClicked whatever the action,
 * and leaves close taps unhandled.
 */
package com.jalratix.evolok

import com.jalratix.evolok.custom.MeteringView
import com.jalratix.evolok.listeners.AccessListener

class MeteringSubscribeListener(
    private val listener: AccessListener
) : MeteringView.MeteringListener {
    override fun onSubscribeClicked() {
        listener.onSubscribeClicked()
    }

    override fun onCloseButtonClicked() {

    }
}
