/*
 * Shows validation errors for the new and confirm password fields, and reports a successful reset
 * with a message and an extra string.
 */
package com.miteria.ssolib;

/**
 * New-password screen, driven by ResetPasswordPresenter.
 */
public interface ChangePasswordView extends BaseView {
    void showNewPassError(String message, boolean isValid);

    void showConfirmPassError(String message, boolean isValid);

    void onPasswordResetSuccess(String message, String extra);
}
