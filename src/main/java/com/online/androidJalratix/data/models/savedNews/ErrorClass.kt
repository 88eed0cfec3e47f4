/*
 * Holds an error's numeric code, its type and its message, each nullable.
 */
package com.online.androidJalratix.data.models.savedNews

data class ErrorClass(val code: Int?,val type: String?,val message: String?)
