/*
 * Gson binding for the social authorize error body, nested as error, then message. The innermost
 * Message holds the error code and description, plus a user id and a masked mobile number. Each
 * level and each leaf is null when the body lacks it.
 */
package com.miteria.ssolib.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the social authorize endpoint: {"error":{"message":{...}}}.
 */
public class SocialerroResponse {
    @SerializedName("error")
    private Error error;

    public Error getError() { return error; }

    public static class Error {
        @SerializedName("message")
        private Message message;

        public Message getMessage() { return message; }
    }

    public static class Message {
        @SerializedName("error")
        private String error;
        @SerializedName("error_description")
        private String errorDescription;
        @SerializedName("userId")
        private String userId;
        /**
         * Read from the key maskedMobileNumber, while ErrorResponse reads maskedMobile.
         */
        @SerializedName("maskedMobileNumber")
        private String maskedMobileNumber;

        public String getError() { return error; }
        public String getErrorDescription() { return errorDescription; }
        public String getUserId() { return userId; }
        public String getMaskedMobileNumber() { return maskedMobileNumber; }
    }
}
