/*
 * Returns one fixed drawable id whatever name is passed. Java callers reach it through
 * NotificationListAdapterKt.
 */
@file:JvmName("NotificationListAdapterKt")

package com.online.androidJalratix.ui.notificationHub.sub

import com.online.androidJalratix.R

fun getImageResourseId(name: String): Int {
    return R.drawable.ic_hub_latest
}
