/*
 * Lists the three states a login can be in.
 */
package com.miteria.ssolib.Util

enum class LoginStatus {
    LOGGED_IN, ACCESS_TOKEN_EXPIRED, NOT_LOGGED_IN
}
