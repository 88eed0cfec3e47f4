/*
 * Provides suspend wrappers that run work on Dispatchers.IO and turn the outcome into the Result
 * type from this package. safeApiCall invokes a supplied lambda and maps thrown exceptions into
 * Failure values, keeping HTTP errors apart from all others. The two database helpers wrap an
 * already-built model in Success. Implementers inherit these as default methods, so callers only
 * inspect the returned Result.
 */
package com.jalratix.evolok.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

interface SafeApiCall {

    suspend fun <T>safeApiCall(apiCall: suspend () -> T):Result<T>{
        val tag="Api Response"
        return withContext(Dispatchers.IO) {
            try {
                // Logged before apiCall runs, so it appears even when the call then throws.
                Logger.i(tag,"Success")
                Result.Success(apiCall.invoke())
            }catch (throwable:Throwable){
                return@withContext when(throwable){
                    is HttpException -> {
                        Logger.d(tag, "Http Failure:${throwable.response()}\n," +
                                "Error code:${throwable.code()}")

                        // HTTP errors are not flagged as network errors. The status code is kept,
                        // and the body is the error body text prefixed with a colon.
                        Result.Failure(false, throwable.code(), ":${throwable.response()?.errorBody()?.string()}")
                    }
                    else -> {
                        var errorMessage=throwable.message
                        Logger.d(tag, "Failure-->${throwable.printStackTrace()}")

                        Logger.d(tag, "Failure-->${throwable.message}")
                        // Any non-HTTP throwable becomes a network-error Failure with no code, and
                        // its message may be null.
                        Result.Failure(true, null, throwable.message)
                    }
                }

            }
        }
    }

    suspend fun <T>safeDatabaseCall(model:T):Result<T>{
        val tag="Db Response"
        return withContext(Dispatchers.IO) {
            try {
                Logger.i(tag,"Success")
                Result.Success(model)
            }catch (throwable:Throwable){
                return@withContext when(throwable){
                    else -> {
                        var errorMessage=throwable.message
                        Logger.e(tag, "Failure-->$errorMessage")

                        // Failure here carries network flag true, code 1 and no body, the same
                        // shape safeDbCall returns.
                        Result.Failure(true,1,null)
                    }
                }

            }
        }
    }

    suspend fun <T>safeDbCall(model: T): Result<T> = withContext(Dispatchers.IO) {
        val tag="Db Response"
         try {
            Result.Success(model)
        }catch (throwable:Throwable){
            return@withContext when(throwable){
                else -> {
                    var errorMessage=throwable.message
                    Logger.e(tag, "Failure-->$errorMessage")

                    Result.Failure(true,1,null)

                }
            }

        }
    }



}
