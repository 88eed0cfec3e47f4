package com.miteria.ssolib.Model;

/**
 * Result of the login screen: the tokens, or an error message.
 */
public interface SSOcallback {
    void AccessToken(String accessToken, String experyTime, String idToken);

    void ErrorMessage(String errorMessage);
}
