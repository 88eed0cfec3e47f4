/*
 * Callback set for an access check, building on BaseListener: a Content result, an error, data
 * wall readiness, user clicks, loading and the access mode.
 */
package com.jalratix.evolok.listeners

import com.jalratix.evolok.models.Content

interface AccessListener:BaseListener {

     fun success(content: Content)
     /**
      * isDown is a separate flag, and both code and message may be null.
      */
     fun error(isDown: Boolean,code: Int?, message: String?)
     fun dataWallReady(showBackGroundColor: Boolean)
     fun onSubscribeClicked()
     fun onRegisterClicked()
     fun onLoginClicked()
     fun onSubscriptionPlansClicked()
     fun loading()
     fun accessParams(accessMode: Int?)
}
