package com.miteria.ssolib;

import com.miteria.ssolib.Model.DialogPattern;

/**
 * What every SSO screen shows for its presenter; BaseFragment implements it.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showToast(String message);

    void onError(String message);

    void showDialog(DialogPattern pattern);

    void showSnackbar(String message);
}
