/*
 * Forwards an email chosen in the change-email dialog to the fragment's presenter to resend
 * verification.
 */
package com.miteria.ssolib

class SsoLoginCallback(val session: EmailVerificationFragment) :
    ChangeEmailDialogFragment.EmailChangeListener {

    override fun onEmailChosen(email: String) {
        session.presenter!!.resendVerificationEmail(session.userId!!, email!!, true, true)
    }
}
