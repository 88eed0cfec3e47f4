/*
 * Gson binding exposing the object under the response key, which is null when that key is absent.
 */
package com.miteria.ssolib.Model.requireMents;

import com.google.gson.annotations.SerializedName;

public class ModelClientRequireMents {
    @SerializedName("response")
    private Response response;

    public Response getResponse() { return response; }
}
