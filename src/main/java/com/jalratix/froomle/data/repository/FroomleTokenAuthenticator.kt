/*
 * Supplies an OkHttp Authenticator that fetches a fresh token through getFroomleToken, inherited
 * from AuthRepository, and retries the rejected request with an Authorization header. Tokens and
 * their expiry are persisted in UserPreferences under "FroomleToken" and "FroomleExpiry". getToken
 * reads those keys so callers reuse the stored token until its expiry passes. Both authenticate
 * and getToken run getFroomleToken on Dispatchers.Default and store a successful result through
 * updateToken before using it.
 */
package com.jalratix.froomle.data.repository

import android.content.Context
import com.jalratix.froomle.data.api.FroomleAuthApiService
import com.jalratix.froomle.data.models.FroomleTokenResponse
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class FroomleTokenAuthenticator(
    context: Context,
    private val tokenApi: FroomleAuthApiService
) : AuthRepository(tokenApi), Authenticator {

    private val appContext = context.applicationContext

    private val userPreferences = UserPreferences(appContext)

    override fun authenticate(route: Route?, response: Response): Request? {
        // runBlocking lets OkHttp's synchronous callback wait for the suspend token call, holding
        // the OkHttp thread until the token request finishes.
        return runBlocking {
            Logger.d("froomle", "froomle get  Token in authenticator before calling");
            // A prior response means this request was already a retry, so returning null makes
            // OkHttp give up rather than fetch tokens in a loop on repeated refusals.
            if (response.priorResponse != null) return@runBlocking null
            val result = withContext(Dispatchers.Default) {
                getFroomleToken()
            }
            Logger.d("froomle", "froomle after getting Token in authenticator ${result}");

            if (result is Result.Success) {
                val tokenResponse = result.value
                updateToken(userPreferences, tokenResponse)
                Logger.d("froomle", "getFeedToken success");
                // With tokenType "Bearer" and accessToken "abc", the header becomes "Bearer abc".
                // A missing accessToken makes the let yield null, so no retry is made.
                tokenResponse.accessToken?.let {accessToken ->
                    response.request.newBuilder()
                        .header("Authorization", "${tokenResponse.tokenType} $accessToken")
                        .build()
                }
            } else {
                Logger.d("froomle", "getFeedToken failure");
                null
            }
        }
    }

    private suspend fun updateToken(
        userPreferences: UserPreferences?,
        tokenResponse: FroomleTokenResponse
    ) {
        // Without an access token nothing is written, and the previously stored token and expiry
        // stay in place.
        val token = tokenResponse.accessToken ?: return
        userPreferences?.storeString("FroomleToken", token)
        // The expiry is only rewritten when expiresIn is present, so otherwise the old expiry
        // remains beside the new token.
        tokenResponse.expiresIn?.let { expires_in ->
            userPreferences?.let {
                val expiry = DateUtils.getExpiry(expires_in)
                it.storeLong("FroomleExpiry", expiry)
            }
        }
    }

    private suspend fun isTokenNotExpired(userPreferences: UserPreferences): Boolean {
        Logger.e("froomle token expiry check token:${userPreferences.getStoredLong("FroomleExpiry", 0L)}, current timestamp:${DateUtils.getCurrentTimeStamp()}")
        // A missing expiry reads as 0, so with no stored expiry the token counts as expired and
        // getToken fetches a new one.
        return userPreferences.getStoredLong("FroomleExpiry", 0L) > DateUtils.getCurrentTimeStamp()
    }

    fun getStoredToken(userPreferences: UserPreferences): String? {
        return userPreferences.getStoredString("FroomleToken")
    }

    suspend fun getToken(userPreferences: UserPreferences): String? {
        Logger.d("froomle", "getToken call ");
        return if (isTokenNotExpired(userPreferences)) {
            Logger.d("froomle", "token  not expired ");
            getStoredToken(userPreferences)
        } else {
            Logger.d("froomle", "token  expired ");
            val result = withContext(Dispatchers.Default) {
                getFroomleToken()
            }
            Logger.d("froomle", "froomle after getting Token in authenticator ${result}");

            // Failure and any other Result subtype both return null, so callers only get a token
            // on success.
            when(result) {
                is Result.Success -> {
                    val tokenResponse = result.value
                    updateToken(userPreferences, tokenResponse)
                    Logger.d("froomle", "getFeedToken success");
                    tokenResponse.accessToken
                }
                is Result.Failure -> {
                    Logger.d("froomle", "token  failure ");
                    null
                }
                else -> {
                    Logger.d("froomle", "token  else ");
                    null
                }
            }
        }
    }

    companion object {

    }

}
