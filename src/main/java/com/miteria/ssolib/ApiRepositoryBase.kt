package com.miteria.ssolib

import com.miteria.ssolib.Util.ResultWrapper

/** Runs each repository call through resultWrapperCoroutine. */
open class ApiRepositoryBase {
    suspend fun <T> resultWrapper(block: suspend () -> T?): ResultWrapper<T?> = resultWrapperCoroutine(block)
}
