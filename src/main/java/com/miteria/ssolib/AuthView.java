/*
 * Shows per-field validation results on a registration form, plus the outcome of a user
 * verification.
 */
package com.miteria.ssolib;

/**
 * Registration screen, driven by AuthPresenter.
 */
public interface AuthView extends BaseView {
    void setEmailError(String error, boolean valid);

    void setMobileError(String error, boolean valid);

    void setPasswordError(String error, boolean valid);

    /**
     * Unlike its neighbours, this one takes the flag first; isFirstName selects which name field
     * gets it.
     */
    void setNameError(boolean valid, String message, boolean isFirstName);

    void setConfirmPasswordError(String message, boolean valid);

    void sendVerificationResult(String userId, boolean isDuplicated);
}
