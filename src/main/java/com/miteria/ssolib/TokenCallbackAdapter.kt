/*
 * Turns a phone-change callback into an OTP request on the fragment's presenter, marked as a phone
 * update and not as a slave request.
 */
package com.miteria.ssolib

internal class TokenCallbackAdapter(private val source: OtpVerificationFragment) : ChangeMobileDialog.PhoneChangeListener {

    override fun onPhoneChange(uid: String, token: String?) {

        source.presenter!!.requestMobileOtp(
            source.userId!!,
            uid,
            token!!,
            isForSlave = false,
            isUpdatePhone = true
        )
    }
}
