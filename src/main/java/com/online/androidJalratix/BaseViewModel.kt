/*
 * Hilt-injected view model that saves the chosen default language to user preferences and builds
 * the two feed API headers. getToken reads the stored expiry once. It asks the repository for a
 * new token when forced or when the stored token is missing or expired, then writes the result to
 * both preferences and the shared JalratixApp fields. Headers are built from those JalratixApp
 * fields on every path.
 */
package com.online.androidJalratix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class BaseViewModel @Inject constructor(
    val repository: AuthRepository,
    val userPreferences: UserPreferences,
) : ViewModel() {

    fun setDefaultLanguage(defaultLanguage: String) {
        // Launched in viewModelScope, so the write is cancelled if the view model is cleared
        // first.
        viewModelScope.launch(Dispatchers.Main) {
            Logger.e("langfix value$defaultLanguage")
            userPreferences.storeString(UserPreferences.DEFAULT_LANGUAGE, defaultLanguage)
        }
    }

    suspend fun getToken(override: Boolean): HashMap<String, String> {
        var map: HashMap<String, String> = HashMap()
        // first() takes a single emitted value, so the expiry check uses one snapshot rather than
        // following later changes.
        val expiry = userPreferences.feedExpiry.first()

        Logger.e("detail token expiry $expiry")

        // Fetch a new token when forced, or when the stored one is missing or expired
        if (override || expiry == null || (expiry == 0L || ((expiry - System.currentTimeMillis()) <= 0))) {
            // Example: an expiry of 1000 with a current time of 2000 gives -1000, which is <= 0,
            // so a new token is fetched.
            val response = repository.getFeedToken()
            // On failure or a null value nothing is saved, and the headers below use whatever
            // JalratixApp already holds.
            if (response is Result.Success) {
                response.value?.let { token ->
                    userPreferences.saveFeedTokens(
                        token.token, token.vendor, token.exp
                    )
                    Logger.e("detail token expiry ${token.exp}")
                    // Both branches read the headers from these in-memory fields, not from
                    // preferences.
                    JalratixApp.get().feedExpiry = token.exp
                    JalratixApp.get().feedToken = token.token
                    JalratixApp.get().feedVendor = token.vendor
                }
            }
        } else {
            Logger.i(
                "detail map existing " +
                        "\nfeed vendor:${JalratixApp.get().feedVendor}\nfeed expiry:${JalratixApp.get().feedExpiry}" +
                        "\ncurrent:${System.currentTimeMillis()}"
            )
            map["X-MMONLINE-API-KEY"] = JalratixApp.get().feedToken
            map["X-MMONLINE-API-VENDOR"] = JalratixApp.get().feedVendor
            return map
        }
        Logger.e(
            "detail map new " +
                    "\nfeed vendor:${JalratixApp.get().feedVendor}\nfeed expiry:${JalratixApp.get().feedExpiry}" +
                    "\ncurrent:${System.currentTimeMillis()}"
        )
        map["X-MMONLINE-API-KEY"] = JalratixApp.get().feedToken
        map["X-MMONLINE-API-VENDOR"] = JalratixApp.get().feedVendor
        return map
    }
}
