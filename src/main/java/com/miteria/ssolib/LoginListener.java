package com.miteria.ssolib;

/**
 * Host of the screens that add a missing email or mobile number.
 */
public interface LoginListener {
    void openPasswordFragment(String sub, String userEmail, boolean IsLogin);
    void openVerificationFragment(String sub, String userEmail, String email, boolean IsLogin);
}
