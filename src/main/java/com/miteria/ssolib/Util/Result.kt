/*
 * Models an operation's outcome as one of three cases: success with a value, failure with a
 * network flag, optional code and body, or the in-progress Loading singleton.
 */
package com.miteria.ssolib.Util

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$value]"
            is Failure -> "Error[exception=$errorBody]"
            Loading -> "Loading"
            else -> "Error"
        }
    }

    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: Any?
    ) : Result<Nothing>() {

        override fun toString(): String {
            return "Failure(isNetworkError=$isNetworkError, errorCode=$errorCode, errorBody=$errorBody)"
        }
    }

    object Loading : Result<Nothing>()
}

/**
 * This is false for a Success holding null, as well as for Failure and Loading.
 */
val Result<*>.succeeded
    get() = this is Result.Success && value != null
