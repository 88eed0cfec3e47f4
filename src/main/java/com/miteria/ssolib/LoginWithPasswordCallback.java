/*
 * On a positive click, forwards the stored email, password and rememberMe to the presenter's view
 * through notifyLoginState, with the same fixed flags false, true and true that
 * LoginPositiveCallback uses; a negative click is ignored.
 */
package com.miteria.ssolib;

import com.miteria.ssolib.Model.CommonCallBack;
import com.miteria.ssolib.UI.Activity.Login.LoginPresenterImpl;

public final class LoginWithPasswordCallback implements CommonCallBack {
    public final String email;
    public final String password;
    public final LoginPresenterImpl presenter;
    public final boolean rememberMe;

    /**
     * Values are captured here, so a click reports what was entered when the callback was built,
     * even if fields change afterwards.
     */
    public LoginWithPasswordCallback(LoginPresenterImpl loginPresenterImpl, String email, String password, boolean rememberMe) {
        this.presenter = loginPresenterImpl;
        this.email = email;
        this.password = password;
        this.rememberMe = rememberMe;
    }

    @Override
    public final void onPositiveClick() {
        this.presenter.getView().notifyLoginState(false, true, this.email, this.password, true, this.rememberMe);
    }

    @Override
    public final void onNegativeClick() {
    }
}
