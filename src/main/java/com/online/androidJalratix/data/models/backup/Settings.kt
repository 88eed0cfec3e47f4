/*
 * Carries backed-up settings as one nullable string value.
 */
package com.online.androidJalratix.data.models.backup

data class Settings(
    val settings: String?
)
