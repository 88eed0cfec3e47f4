/*
 * View contract for loading state, messages, snackbar text and a success signal.
 */
package com.miteria.ssolib;

public interface VerifyAuthCodeView extends BaseView {
    void setLoading(boolean loading);

    void showMessage(String message);

    void showSnackbar(String message);

    void success();
}
