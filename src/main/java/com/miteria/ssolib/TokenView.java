/*
 * View contract for showing access, id and refresh tokens, a saved flag and snackbar text.
 */
package com.miteria.ssolib;

public interface TokenView extends BaseView {
    void setTokenSaved(boolean saved);

    void showSnackbar(String message);

    void showTokens(String accessToken, String idToken, String refreshToken);
}
