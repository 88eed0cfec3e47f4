/*
 * Room row in the user table keyed by id; imageUrl defaults to empty.
 */
package com.online.androidJalratix.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class User(
    @PrimaryKey val id: String,
    val name: String,
    val email: String,
    val phone: Int,
    val imageUrl: String = ""
)
