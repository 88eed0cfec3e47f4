/*
 * Extends BaseView with the calls made on a login screen: loading state, email display, dialogs,
 * messages, navigation and reset.
 */
package com.miteria.ssolib;

public interface SsoLoginView extends BaseView {

    void setLoading(boolean loading);
    void showEmailAddress(String email);
    void showDialog(String title, String message, String userId);
    void showMessage(String message, String userId);
    void showSnackbar(String warningPassword);
    void navigateTo(String s);
    void reset();
}
