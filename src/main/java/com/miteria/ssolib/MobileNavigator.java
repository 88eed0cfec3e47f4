package com.miteria.ssolib;

/**
 * Host of the sign-up screens: email and mobile verification after registering.
 */
public interface MobileNavigator {
    void openSignupFragment(String userId);
    void openOtpVerificationFragment(String sub);
    void openOtpSignupFragment(String mobile_url, String sub);
    void openMaskedOtpFragment(String mobileNumber, String maskedMobile);
}
