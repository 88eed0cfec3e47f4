/*
 * Gson binding for the authorize reply. A body without a response object leaves getResponse null,
 * so callers must check it before reading the code.
 */
package com.miteria.ssolib.Model.Authorize;

import com.google.gson.annotations.SerializedName;

/**
 * Social authorize response: {"response":{"code":...}}.
 */
public class ModelAuthorize {
    @SerializedName("response")
    private Response response;

    public Response getResponse() { return response; }

    public static class Response {
        @SerializedName("code")
        private String code;

        public String getCode() { return code; }
    }
}
