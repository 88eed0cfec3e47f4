package com.online.AndroidJalratix.beans;

/**
 * The answer to a mobile-number verification code ({"status":"SUCCESS"}); GameOtpVerifyDialog posts it on the bus
 * once the number is verified.
 */
public class OtpSuccess {

    private String status;

    public String getStatus() {
        return status;
    }
}
