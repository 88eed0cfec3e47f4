/*
 * Gson binding that exposes only the userId nested under response. Without a response object,
 * getResponse is null, so reading the id needs a check.
 */
package com.miteria.ssolib.Model.ForgotPass;

import com.google.gson.annotations.SerializedName;

/**
 * Response of reset-password and register: {"response":{"userId":...}}.
 */
public class ModelForgotPass {
    @SerializedName("response")
    private Response response;

    public Response getResponse() { return response; }

    public static class Response {
        @SerializedName("userId")
        private String userId;

        public String getUserId() { return userId; }
    }
}
