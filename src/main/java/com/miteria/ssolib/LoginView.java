/*
 * Screen side of a login presenter: callbacks for token delivery, validation results and errors,
 * progress, the login button and messages.
 */
package com.miteria.ssolib;

/**
 * Login screen, driven by LoginPresenterImpl.
 */
public interface LoginView extends BaseView {
    void onLoginSuccess(String accessToken, String expiry, String idToken);

    void notifyLoginState(boolean isUserNameValid, boolean isPasswordValid, String userName, String password, boolean isPhoneLogin, boolean googleValid);

    void showLoginButton();

    void setEmailValidity(boolean isValid);

    void showProgress();

    void setPasswordError(String error, boolean isValid);

    void showMessage(String message);
}
