/*
 * Runs suspend API calls on the IO dispatcher and turns their outcome into a Result instead of
 * letting exceptions escape. HTTP errors become a Failure with the flag false, the status code and
 * the error body; socket timeouts become a Failure with the flag true and code 408; any other
 * throwable becomes a Failure with the flag true, no code and the exception message. The two
 * database helpers wrap an already computed value in Success.
 */
package com.online.commons.data.network

import com.online.commons.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import java.net.SocketTimeoutException

interface SafeApiCall {
    /**
     * Logs HTTP failures with the request URL, status code and message before mapping them, so
     * callers only ever see a Result.
     */
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Result<T> {
        val tag = "Api Response"
        return withContext(Dispatchers.IO) {
            try {
                Result.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                when (throwable) {
                    is HttpException -> {
                        // Each step is null-safe, so a missing response logs the URL as null
                        // rather than throwing.
                        val url = throwable.response()?.raw()?.request?.url?.toString()
                        Logger.log(
                            "Http Failure:${throwable.response()},\n" +
                                    "url:${url},\n" +
                                    "Error Code:${throwable.code()},\n" +
                                    "Error Message:${throwable.message}"
                        )
                        Result.Failure(
                            false,
                            throwable.code(),
                            throwable.response()?.errorBody()
                        )
                    }
                    is SocketTimeoutException -> {
                        Logger.log("socket timeout")
                        // A timeout has no HTTP status, so 408 is used as its code and "timeout"
                        // as its body.
                        Result.Failure(true, 408, "timeout")
                    }
                    else -> {
                        Logger.log(tag, "Failure-->${throwable.message}")
                        Result.Failure(true, null, throwable.message)
                    }
                }
            }
        }
    }

    /**
     * Maps exceptions like safeApiCall, but for HTTP errors it tries to replace the raw error body
     * with a readable message.
     */
    suspend fun <T> safeApiCallE(apiCall: suspend () -> T): Result<T> {
        val tag = "Api Response"
        return withContext(Dispatchers.IO) {
            try {
                Logger.i(tag, "Success")
                Result.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                when (throwable) {
                    is HttpException -> {
                        val requestUrl = throwable.response()?.raw()?.request?.url?.toString()
                        Logger.log(
                            "Http Failure:${throwable.response()},\n" +
                                    "requestUrl:${requestUrl},\n" +
                                    "Error Code:${throwable.code()},\n" +
                                    "Error Message:${throwable.message}"
                        )
                        val errorBody = throwable.response()?.errorBody()
                        var rawError: String? = null
                        // Try to read the "error.message" field from the JSON error body
                        val errorMessage = try {
                            // A null error body throws here and is caught below, leaving
                            // errorMessage null. Reading the text consumes the one-shot OkHttp
                            // body, so the text is kept in rawError.
                            val message = errorBody!!.charStream().readText()
                            rawError = message
                            val errorObject = JSONObject(message)
                            Logger.log("Json object", errorObject.toString())
                            val errorJson = errorObject.getJSONObject("error")
                            Logger.log("Error message", errorJson.toString())
                            // For a body of {"error":{"message":"Invalid token"}} this returns
                            // "Invalid token". A body that is not JSON or has no "error" object
                            // throws and yields null.
                            errorJson.getString("message")
                        } catch (exc: Exception) {
                            Logger.log("Error message", exc.message.toString())
                            null
                        }
                        // Prefers the parsed message. Otherwise it rebuilds a fresh body from
                        // rawError with the original content type, because the original body was
                        // already read. It falls back to the original body only if nothing was
                        // read.
                        Result.Failure(
                            false,
                            throwable.code(),
                            errorMessage ?: rawError?.toResponseBody(errorBody?.contentType()) ?: errorBody
                        )
                    }
                    is SocketTimeoutException -> {
                        Result.Failure(true, 408, "timeout")
                    }
                    else -> {
                        Logger.d(
                            tag,
                            "Failure-->${throwable.message}"
                        )
                        Result.Failure(true, null, throwable.message)
                    }
                }
            }
        }
    }

    /**
     * Switches to the IO dispatcher and returns the given model wrapped in Success.
     */
    suspend fun <T> safeDatabaseCall(model: T): Result<T> {
        val tag = "Db Response"
        return withContext(Dispatchers.IO) {
            try {
                Result.Success(model)
            } catch (throwable: Throwable) {
                Logger.d(
                    tag,
                    "Failure-->${throwable.message}"
                )
                Result.Failure(true, 1, null)
            }
        }
    }

    /**
     * Has the same body as safeDatabaseCall and returns the model wrapped in Success.
     */
    suspend fun <T> safeDbCall(model: T): Result<T> {
        val tag = "Db Response"
        return withContext(Dispatchers.IO) {
            try {
                Result.Success(model)
            } catch (throwable: Throwable) {
                Logger.d(
                    tag,
                    "Failure-->${throwable.message}"
                )
                Result.Failure(true, 1, null)
            }
        }
    }
}
