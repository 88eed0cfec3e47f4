/*
 * Gson binding for the token endpoint's reply, mapping its snake_case keys onto camelCase fields.
 */
package com.miteria.ssolib.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Token endpoint response.
 */
public class LoginResponse {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("id_token")
    private String idToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * Boxed, so a reply without expires_in leaves null rather than 0. Unboxing that null into an
     * int would throw a NullPointerException.
     */
    @SerializedName("expires_in")
    private Integer expiresIn;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("method_used")
    private String methodUsed;
    /**
     * Set only when the body carries an error key.
     */
    @SerializedName("error")
    private String error;

    public String getAccessToken() { return accessToken; }
    public String getIdToken() { return idToken; }
    public String getRefreshToken() { return refreshToken; }
    public Integer getExpiresIn() { return expiresIn; }
    public String getTokenType() { return tokenType; }
    public String getDeviceId() { return deviceId; }
    public String getMethodUsed() { return methodUsed; }
    public String getError() { return error; }
}
