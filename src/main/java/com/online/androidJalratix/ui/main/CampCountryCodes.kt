/*
 * A country entry: name, dial code and code, each nullable, defaulting to empty strings.
 */
package com.online.androidJalratix.ui.main

data class CampCountryCodes(
    val name: String? = "",
    val dial_code: String? = "",
    val code: String? = ""
)
