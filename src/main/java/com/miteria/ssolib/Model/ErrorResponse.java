/*
 * Gson binding for the token endpoint's error body. It carries the error code and description,
 * plus a message and the user's id and masked contact details. Any key missing from the body
 * leaves its getter null.
 */
package com.miteria.ssolib.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the token endpoint.
 */
public class ErrorResponse {
    @SerializedName("error")
    private String error;
    @SerializedName("error_description")
    private String errorDescription;
    @SerializedName("message")
    private String message;
    @SerializedName("userId")
    private String userId;
    @SerializedName("maskedEmail")
    private String maskedEmail;
    @SerializedName("maskedMobile")
    private String maskedMobile;

    public String getError() { return error; }
    public String getErrorDescription() { return errorDescription; }
    public String getMessage() { return message; }
    public String getUserId() { return userId; }
    public String getMaskedEmail() { return maskedEmail; }
    public String getMaskedMobile() { return maskedMobile; }
}
