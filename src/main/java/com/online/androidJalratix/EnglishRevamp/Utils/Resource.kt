package com.online.AndroidJalratix.EnglishRevamp.Utils

/**
 * One state of a request: loading, then success with its data or error with a message.
 */
data class Resource<out T>(val status: Int, val data: T?, val message: String?) {
    companion object {
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)

        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(data: T?, message: String): Resource<T> = Resource(Status.ERROR, data, message)
    }
}
