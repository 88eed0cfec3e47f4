/*
 * Room entity in the notifications table, keyed by a string id, with a nullable status that
 * defaults to false.
 */
package com.online.androidJalratix.data.models.channelfeed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
data class NotificationData(
    @PrimaryKey val id: String= "0",
    val status:Boolean? =false)
