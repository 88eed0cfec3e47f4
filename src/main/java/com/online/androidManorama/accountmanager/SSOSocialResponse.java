/*
 * Gson fills the private continueId field from the JSON key named in @SerializedName. The setter
 * and getter read and write that one field, and toString prints it.
 */
package com.online.AndroidJalratix.accountmanager;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for socialResponseContinueID
 */
public class SSOSocialResponse {

    @SerializedName("continueId")
    private String continueId;


    public void setContinueId(String continueId) {
        this.continueId = continueId;
    }

    public String getContinueId() {
        return continueId;
    }


    @Override
    public String toString() {
        return "SSOSocialResponse{" +
                "continueId = '" + continueId + '\'' +
                "}";
    }
}
