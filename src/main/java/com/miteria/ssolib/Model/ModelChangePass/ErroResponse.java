/*
 * Gson binding for a three-level error body whose only leaf is an OTP message. Any level is null
 * if the body lacks it, so readers must check getError, then getMessage, then getOtp.
 */
package com.miteria.ssolib.Model.ModelChangePass;

import com.google.gson.annotations.SerializedName;

/**
 * Error body {"error":{"message":{"otp":"..."}}}.
 */
public class ErroResponse {
    @SerializedName("error")
    private Error error;

    public Error getError() { return error; }

    public static class Error {
        @SerializedName("message")
        private Message message;

        public Message getMessage() { return message; }
    }

    public static class Message {
        @SerializedName("otp")
        private String otp;

        public String getOtp() { return otp; }
    }
}
