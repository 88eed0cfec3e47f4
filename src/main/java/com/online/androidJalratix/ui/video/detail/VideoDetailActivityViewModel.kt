/*
 * Supplies the video detail screen with the two feed API headers and fetches URL content through
 * the detail repository. getToken reads the stored feed expiry and asks the auth repository for a
 * new token when the stored one is missing, expired or a refresh is forced. A token it receives is
 * saved both to UserPreferences and to the application-wide fields, and the header map is always
 * built from those fields. getDataFromURl passes a URL and a header map straight to the
 * repository, so callers first get the map from getToken.
 */
package com.online.androidJalratix.ui.video.detail

import androidx.lifecycle.ViewModel
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.androidJalratix.data.repository.DetailFragmentRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody
import javax.inject.Inject

class VideoDetailActivityViewModel @Inject constructor(
    val res: DetailFragmentRepository,
    val repository: AuthRepository,
    val userPreferences: UserPreferences

) : ViewModel() {
    /**
     * With override true a network refresh is always attempted; the fragment does this after a
     * 401. If the refresh fails or returns a null value, nothing is saved and the headers fall
     * back to whatever token and vendor the application object already holds.
     */
    suspend fun getToken(override: Boolean): HashMap<String, String> {
        val hashMap: HashMap<String, String> = HashMap<String, String>()

        val exp = userPreferences.feedExpiry.first()
        val current = System.currentTimeMillis()
        // diff is the remaining lifetime in milliseconds: an expiry of 1,000,500 read at 1,000,000
        // gives 500 and keeps the stored token, while an expiry of 999,000 gives -1,000 and
        // triggers a refresh. A null expiry leaves diff null, which also triggers one.
        var diff: Long? = exp?.minus(current)
        Logger.d("token diff getting " + diff)

        if (diff == null || diff <= 0 || (exp != null && exp == 0L) || override) {
            Logger.d("calling new token")
            val feedtoken = repository.getFeedToken()
            when (feedtoken) {
                is Result.Success -> {
                    val token = feedtoken.value

                    if (token != null) {

                        Logger.d("getting new token")
                        userPreferences.saveFeedTokens(
                            token.token,
                            token.vendor,
                            token.exp
                        )
                        JalratixApp.get().feedExpiry = token.exp
                        JalratixApp.get().feedToken = token.token
                        JalratixApp.get().feedVendor = token.vendor

                    }
                }
                else -> {}
            }

            Logger.d("setting  token")
            hashMap["X-MMONLINE-API-KEY"] = JalratixApp.get().feedToken
            hashMap["X-MMONLINE-API-VENDOR"] = JalratixApp.get().feedVendor
            Logger.d("returning token")
        } else {
            // On the unexpired path the app-wide fields are reloaded from preferences on every
            // call; if a stored value is nullable and null, toString turns it into the text
            // "null".
            JalratixApp.get().feedToken = userPreferences.feedToken.first().toString()
            JalratixApp.get().feedVendor = userPreferences.feedVendor.first().toString()
            Logger.d("setting old  token")
            hashMap["X-MMONLINE-API-KEY"] = JalratixApp.get().feedToken
            hashMap["X-MMONLINE-API-VENDOR"] = JalratixApp.get().feedVendor
            Logger.d("returning token")
        }
        return hashMap
    }

    suspend fun getDataFromURl(
        url: String,
        hashMap: HashMap<String, String>
    ): Result<out ResponseBody> =
        res.getDataFromUrl(url, hashMap)


}
