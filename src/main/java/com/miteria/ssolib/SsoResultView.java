/*
 * Extends BaseView with busy state, snackbar, warning and success calls.
 */
package com.miteria.ssolib;

public interface SsoResultView extends BaseView {
    void setBusy(boolean b);
    void showSnackbar(String msg);
    void showWarning(String msg);
    void success();
}
