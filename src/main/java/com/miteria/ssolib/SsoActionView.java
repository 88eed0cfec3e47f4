/*
 * Extends BaseView with the calls made on an action screen: visibility, snackbar, alert, token
 * confirmation, navigation and clearing.
 */
package com.miteria.ssolib;

public interface SsoActionView extends BaseView {

    void setVisible(boolean b);
    void showSnackbar(String s);

    void navigateWith(String s, String parentActivity);

    void clearAll();

    void showConfirm(String accessToken, String expiryTime, String idToken);

    void showAlert(String done, String s);

    void navigate(String s);
}
