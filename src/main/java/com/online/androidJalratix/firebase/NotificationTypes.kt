/*
 * Names notification type values; only the game type is defined.
 */
package com.online.androidJalratix.firebase

object NotificationTypes {
    const val GAME = "game"
}
