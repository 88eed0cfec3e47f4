package com.online.androidJalratix.data.models

/**
 * Only imageUrl has a default; the other four fields must always be passed.
 */
data class User(
    val id: String,
    val name: String,
    val email: String,
    val phone: Int,
    val imageUrl: String = ""
)
