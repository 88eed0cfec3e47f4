/*
 * View contract for showing a remember-me flag, credentials and snackbar text.
 */
package com.miteria.ssolib;

public interface ProfileView extends BaseView {
    void setRememberMe(boolean rememberMe);

    void showCredentials(String email, String password);

    void showSnackbar(String message);
}
