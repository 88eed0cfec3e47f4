/*
 * Builds the API key and vendor headers for the FAQ web view from the token held on the
 * JalratixApp instance. A fetch through AuthRepository runs only when no unexpired token is held
 * there, and its result is saved to UserPreferences and copied onto the app object.
 */
package com.online.androidJalratix.ui.myaccount

import androidx.lifecycle.ViewModel
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences
import java.util.HashMap
import javax.inject.Inject

class FaqViewModel @Inject constructor(
    val repository: AuthRepository,
    val userPreferences: UserPreferences
) : ViewModel() {


    suspend fun getToken(): HashMap<String, String> {
        val headerMap = HashMap<String, String>()
        val feedExpiry = JalratixApp.get().feedExpiry
        // The expiry is compared with System.currentTimeMillis. Zero means nothing is cached, so
        // zero or any past value, such as now minus 1, triggers a fetch.
        if (feedExpiry != 0L && feedExpiry - System.currentTimeMillis() > 0L) {
            // cached feed token is still valid
        } else {
            // On any non-success result the headers fall back to whatever the app object already
            // holds.
            when (val response = repository.getFeedToken()) {
                is Result.Success -> {
                    val getFeedToken =
                        response.value
                    getFeedToken?.let {
                        userPreferences.saveFeedTokens(
                            getFeedToken.token,
                            getFeedToken.vendor, getFeedToken.exp
                        )
                        with(JalratixApp.get()){
                            this.feedExpiry = getFeedToken.exp
                            feedToken = getFeedToken.token
                            feedVendor = getFeedToken.vendor
                        }
                    }
                }
                else -> {}
            }
        }
        headerMap["X-MMONLINE-API-KEY"] = JalratixApp.get().feedToken
        headerMap["X-MMONLINE-API-VENDOR"] = JalratixApp.get().feedVendor
        return headerMap
    }

}
