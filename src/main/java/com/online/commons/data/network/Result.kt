/*
 * Models a network call as a success with a value, a failure with a network flag, code and body,
 * or loading, so callers can branch with a when.
 */
package com.online.commons.data.network

/**
 * A generic class that holds a value or an exception.
 */
sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>()
    data class Failure(
        val isNetworkError: Boolean, val errorCode: Int?,
        val errorBody: Any?
    ) : Result<Nothing>()

    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$value]"
            is Failure -> "Error[exception=${this.errorBody}]"
            Loading -> "Loading"
            else -> "Error"
        }
    }
}
