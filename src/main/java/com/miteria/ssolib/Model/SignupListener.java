/*
 * Two argument-free actions: one starts sign-up and one switches to login.
 */
package com.miteria.ssolib.Model;

public interface SignupListener {
    void onSignUpClicked();

    void onLoginClicked();
}
