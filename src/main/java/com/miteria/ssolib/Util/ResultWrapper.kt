/*
 * Wraps a call's outcome as a success value, a generic error with optional code and body, or a
 * singleton network error.
 */
package com.miteria.ssolib.Util

sealed class ResultWrapper<out T> {

    data class Success<out T>(val value: T) : ResultWrapper<T>()

    data class GenericError(
        val code: Int? = null,
        val error: Any? = null
    ) : ResultWrapper<Nothing>()

    object NetworkError : ResultWrapper<Nothing>()
}
