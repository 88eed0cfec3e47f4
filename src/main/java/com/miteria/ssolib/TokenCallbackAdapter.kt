package com.miteria.ssolib

/**
 * Turns a login result into a phone-update OTP request for source's user.
 */
class TokenCallbackAdapter(private val source: OtpVerificationFragment) : PhoneChangeListener {

    override fun onLoginResult(uid: String?, token: String?) {

        source.presenter!!.requestMobileOtp(
            source.userId!!,
            uid!!,
            token!!,
            isForSlave = false,
            isUpdatePhone = true
        )
    }
}
