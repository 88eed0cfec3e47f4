package com.miteria.ssolib

import com.miteria.ssolib.Model.CommonCallBack
import com.miteria.ssolib.UI.Activity.Login.LoginPresenterImpl

/** "Verify now" for an unverified email: the masked-email screen. */
internal class VerifyEmailCallback(val presenter: LoginPresenterImpl, val userId: String?, val maskedEmail: String?) : CommonCallBack {
    override fun onPositiveClick() = presenter.view.notifyLoginState(true, false, userId, maskedEmail, false, false)
    override fun onNegativeClick() {}
}

/** "Verify now" for an unverified mobile number: the mobile screen. */
internal class VerifyMobileCallback(val presenter: LoginPresenterImpl, val userId: String?, val maskedMobile: String?) : CommonCallBack {
    override fun onPositiveClick() = presenter.view.notifyLoginState(false, true, userId, maskedMobile, false, false)
    override fun onNegativeClick() {}
}

/** "Add now" for a missing mobile number. */
internal class AddMobileCallback(val presenter: LoginPresenterImpl, val userId: String?) : CommonCallBack {
    override fun onPositiveClick() = presenter.view.notifyLoginState(false, true, userId, "", false, false)
    override fun onNegativeClick() {}
}

/** "Add now" for a missing email. */
internal class AddEmailCallback(val presenter: LoginPresenterImpl, val userId: String?) : CommonCallBack {
    override fun onPositiveClick() = presenter.view.notifyLoginState(true, false, userId, "", false, false)
    override fun onNegativeClick() {}
}
