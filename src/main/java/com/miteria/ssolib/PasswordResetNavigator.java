/*
 * Host callbacks the reset flow uses to open either the OTP screen or the mobile verification
 * screen.
 */
package com.miteria.ssolib;

/**
 * Host of the password-reset screens.
 */
public interface PasswordResetNavigator {
    void openOtpFragment(String mobile_url, String sub, boolean isMobile);
    void openMobileVerifyFragment(String userId, String mobile_url, String sub, boolean isSocialLogin);
}
