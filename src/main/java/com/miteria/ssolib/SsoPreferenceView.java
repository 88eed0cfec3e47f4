/*
 * Extends BaseView with option title, checked state and snackbar calls.
 */
package com.miteria.ssolib;

public interface SsoPreferenceView extends BaseView {
    void setOption(String title, boolean b);
    void setChecked(boolean value);

    void showSnackbar(String unable_to_start);
}
