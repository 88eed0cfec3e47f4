/*
 * Confirm-button listener that hides the keyboard, then passes the owning RegistrationFragment's
 * entered fields and photo part to its presenter; nothing is submitted when the presenter is null.
 */
package com.miteria.ssolib

import android.content.DialogInterface

class ConfirmClickListener(fragment: RegistrationFragment) : DialogInterface.OnClickListener {
    private val owner: RegistrationFragment = fragment

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        owner.hideKeyboard()

        owner.presenter?.submitRegistration(
            owner.firstName,
            owner.lastName,
            owner.email,
            owner.mobile,
            owner.countryCode,
            owner.password,
            owner.getPhotoPart()
        )
    }
}
