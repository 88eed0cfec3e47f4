package com.online.androidJalratix.data.models.channelfeed

/**
 * id defaults to the string "0"; status is nullable and defaults to false.
 */
data class NotificationData(
    val id: String= "0",
    val status:Boolean? =false)
