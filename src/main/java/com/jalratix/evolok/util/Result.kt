package com.jalratix.evolok.util

// A generic class that contains data and status about loading this data.
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    /**
     * Using Nothing as the type argument lets Failure and Loading be assigned to any Result<T>,
     * since T is covariant.
     */
    data class Failure(val isNetworkError: Boolean,
                       val errorCode: Int?,
                       val errorBody: Any?
    ) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$value]"
            is Failure -> "Error[exception=$errorBody]"
            Loading -> "Loading"
            else -> "Error"

        }
    }

}

/**
 * `true` if [Result] is of type [Success] & holds non-null [Success.value].
 */
val Result<*>.succeeded
    get() = this is Result.Success && value != null
