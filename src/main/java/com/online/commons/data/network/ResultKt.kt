@file:JvmName("ResultKt")

package com.online.commons.data.network

/**
 * `true` if [Result] is of type [Result.Success] & holds non-null [Result.Success.value].
 */
val Result<*>.succeeded
    get() = this is Result.Success && value != null
