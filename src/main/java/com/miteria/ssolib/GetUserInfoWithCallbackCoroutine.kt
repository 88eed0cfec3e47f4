/*
 * Resolves the current user's info for a callback. A cached session value goes to loaded, a user
 * fetched with the stored userSub goes to success, and a missing userSub goes to failure. Every
 * callback runs on the main dispatcher, while the lookup itself runs in the caller's context.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.UserInfo
import com.miteria.ssolib.Model.UserInfoCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetUserInfoWithCallbackCoroutine(private val callback: UserInfoCallback) {

    private suspend fun notifyUserInfoLoaded(callback: UserInfoCallback, info: UserInfo) {
        callback.loaded(info)
    }

    private suspend fun notifyUserInfoMissing(callback: UserInfoCallback) {
        callback.failure(LibError("No userSub found", RequestCode.REQUEST_FAILED))
    }

    private suspend fun notifyUserInfoReady(callback: UserInfoCallback, userInfoRef: UserInfo) {
        callback.success(userInfoRef)
    }

    suspend operator fun invoke() {
        var userInfoRef = UserInfo()

        // The cached path returns early, so the DAO is not read and fetchUserFromToken is not
        // called.
        SsoSession.getInstance().userInfo?.let { cachedInfo ->
            userInfoRef = cachedInfo
            withContext(Dispatchers.Main) {
                notifyUserInfoLoaded(callback, userInfoRef)
            }
            return
        }

        val clientInfo: TokenResponse? = SSO.getSsoConfig()?.db?.ssoDao?.getClientInfo()
        val userSub = clientInfo?.userSub
        // A null or empty userSub ends here with REQUEST_FAILED, so the fetch below never receives
        // an empty sub.
        if (userSub.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                notifyUserInfoMissing(callback)
            }
            return
        }

        SsoSession.getInstance().let { errorMapper ->
            userInfoRef.user = errorMapper.fetchUserFromToken(userSub)
        }

        withContext(Dispatchers.Main) {
            notifyUserInfoReady(callback, userInfoRef)
        }
    }

}
