/*
 * A callback taking a body and a response code that ignores both and logs a fixed error message.
 */
package com.online.androidJalratix

import com.online.commons.utils.Logger

object LogoutLogger : (String, Int) -> Unit {
    override fun invoke(body: String, responseCode: Int) {
        Logger.e("logout 3")
    }

}
