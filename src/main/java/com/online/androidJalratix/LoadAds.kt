/*
 * Asks the EV SDK whether the user gets ads, passing the stored country, region and city, and
 * applies the answer through the handler, AdUtils flags and preferences. An allow-access answer
 * marks the handler ad-free on the main thread. A login-required answer re-logs into EV with the
 * SSO id token, or clears the EV login. Any other answer turns ads on. Every ad status answer then
 * cancels the caller's scope, while errors are only reported and auth failures retry the EV login
 * inside that same scope.
 */
package com.online.androidJalratix

import android.content.Context
import com.miteria.ssolib.SSO
import com.miteria.ssolib.Util.LoginStatus
import com.jalratix.evolok.EV
import com.jalratix.evolok.listeners.AdsListener
import com.jalratix.evolok.listeners.AuthListener
import com.jalratix.evolok.listeners.EvTYPES
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Checks the user's ad status through Evolok
 */
suspend fun loadAds(context: Context, handler: SplashApiHandler, scope: CoroutineScope) {
    val ev = EV.activity(context)
    // If EV.activity returns null, no check runs, no listener fires and the scope is left active.
    ev?.checkAds(
        handler.userPreferences?.getStoredString("country_code"),
        handler.userPreferences?.getStoredString("region_code"),
        handler.userPreferences?.getStoredString("city"), object : AdsListener {
            override fun adFree(types: EvTYPES) {

                if (types == EvTYPES.ALLOW_ACCESS) {
                    Logger.g("evolok adfree getting allow access")
                    Logger.report("ev_ad_free_success_status:$types")
                    Coroutines.main {
                        handler.markAdFree()
                    }
                } else {
                    Coroutines.main {

                        if (types == EvTYPES.REQUIRE_LOGIN) {
                            Logger.e("evolok:sso logged in status" + SSO.ssoConfig
                                .isLoggedIn())
                            val ssoResponse = SSO.ssoConfig.getIdToken()
                            val loginStatus = SSO.ssoConfig.isLoggedIn()
                            // Re-login needs both a LOGGED_IN SSO status and a non-empty id token;
                            // anything less falls through to clearing the EV login.
                            if (loginStatus != null && loginStatus == LoginStatus.LOGGED_IN && ssoResponse?.idToken != null && !ssoResponse?.idToken.isNullOrEmpty()) {
                                Logger.e("evolok logged in status even if logged in")
                                // The token is saved before loginEvolok is called with it.
                                EV.saveIdToken(ssoResponse.idToken)
                                Logger.e("evolok <--evolok  trying to get new token")
                                EV.activity(context)
                                    ?.loginEvolok(ssoResponse.idToken, null, true)
                            } else {
                                EV.clearLogin()
                            }

                        } else {
                            // Reached for every type except ALLOW_ACCESS and REQUIRE_LOGIN, so ads
                            // are enabled and not-ad-free is recorded in preferences and
                            // LensTracker.
                            AdUtils.showAd = true
                            AdUtils.isAdEnabled = true
                            handler.userPreferences?.saveADfree(false)
                            LensTracker.trackUserSubscription(false)
                            println("<<<AdFree>>>${AdUtils.isAdEnabled.not()}")
                            Logger.d("evolok ad enabled", "${AdUtils.isAdEnabled}")
                        }
                    }
                }

                // Runs after the main-thread work is only posted, not finished; once the scope is
                // cancelled, a later authFailed launch on it does not run.
                scope.cancel()
            }

            override fun adError(code: Int?, message: String?) {


                Logger.report("ev_ad_error:" + code)
                // The error is logged to Firebase only when the handler has an analytics instance;
                // the scope is not cancelled here.
                handler.mFirebaseAnalytics?.let {
                    FirebaseDataAnalytics.addEvolokErrorMessage(code = code, message = message,
                        mFirebaseAnalytics = it)
                }
            }
        }, object : AuthListener {
            override fun authFailed() {
                scope.launch {
                    val ssoResponse = SSO.ssoConfig.getIdToken()
                    // A null response or an empty token clears the EV login instead of retrying.
                    if (ssoResponse != null && !ssoResponse.idToken.isNullOrEmpty()) {
                        EV.saveIdToken(ssoResponse.idToken)
                        Logger.e("sso auth failed sso1")
                        Logger.report("ev_ad_auth_failed:" + ssoResponse + ".idToken")

                        EV.activity(context)?.loginEvolok(ssoResponse.idToken)
                    } else {
                        Logger.report("ev_ad_auth_failed:clear login")
                        EV.clearLogin()
                    }
                }
            }
        })

}
