package com.miteria.ssolib

import com.miteria.ssolib.Util.ResultWrapper
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * An I/O failure becomes NetworkError. An HTTP error keeps its status code. Cancellation is
 * rethrown. Any other throwable gives a GenericError with no code or error.
 */
suspend fun <T> resultWrapperCoroutine(block: suspend () -> T): ResultWrapper<T?> {
    return try {
        ResultWrapper.Success(block())
    } catch (ex: IOException) {
        ResultWrapper.NetworkError
    } catch (ex: HttpException) {
        ResultWrapper.GenericError(code = ex.code(), error = ex)
    } catch (ex: CancellationException) {
        throw ex
    } catch (throwable: Throwable) {
        ResultWrapper.GenericError(code = null, error = null)
    }
}
