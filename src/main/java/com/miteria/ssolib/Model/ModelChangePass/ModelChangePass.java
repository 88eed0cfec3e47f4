package com.miteria.ssolib.Model.ModelChangePass;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the code, password, email and mobile endpoints: {"response":"message"}.
 */
public class ModelChangePass {
    @SerializedName("response")
    private String response;

    public String getResponse() { return response; }
}
