package com.miteria.ssolib;

/**
 * Host of LoginFragment (LoginActivity): routes by name, and the verification screens.
 */
public interface LoginActions {
    void navigateTo(String name);
    void openMaskedOrVerifyFragment(boolean email_verified, boolean mobile_verified, String username, String email, boolean isSocial);
}
