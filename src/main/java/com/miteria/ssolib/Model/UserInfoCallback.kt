/*
 * Listener that receives either a possibly null User or a nullable error string.
 */
package com.miteria.ssolib.Model

interface UserInfoCallback {
    fun userInfo(userdata: User?)
    fun error(error: String?)
}
