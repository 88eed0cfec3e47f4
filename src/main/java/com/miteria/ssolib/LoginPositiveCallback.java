/*
 * On a positive click, reports a login state to the presenter's view with the stored email and
 * rememberMe, passing an empty string where LoginWithPasswordCallback passes its password; a
 * negative click does nothing.
 */
package com.miteria.ssolib;

import com.miteria.ssolib.Model.CommonCallBack;
import com.miteria.ssolib.UI.Activity.Login.LoginPresenterImpl;

public final class LoginPositiveCallback implements CommonCallBack {
    public final String email;
    public final LoginPresenterImpl presenter;
    public final boolean rememberMe;

    public LoginPositiveCallback(LoginPresenterImpl loginPresenterImpl, String email, boolean rememberMe) {
        this.presenter = loginPresenterImpl;
        this.email = email;
        this.rememberMe = rememberMe;
    }

    @Override
    public final void onPositiveClick() {
        // The view is fetched at click time, so it is the presenter's current view, not the one at
        // construction.
        this.presenter.getView().notifyLoginState(false, true, this.email, "", true, this.rememberMe);
    }

    @Override
    public final void onNegativeClick() {
    }
}
