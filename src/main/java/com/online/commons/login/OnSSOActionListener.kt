/*
 * Callback receiving a nullable User and whether this login is fresh.
 */
package com.online.commons.login

import com.online.commons.models.User

interface OnSSOActionListener {
    fun onCallback(userInfo: User?, isFreshLogin: Boolean)
}
