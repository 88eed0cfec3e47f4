/*
 * Maps a JSON body holding a list of required field names and an integer server time, with plain
 * getters and setters. When the "requiredFields" key is missing, that list stays null, so callers
 * should check it before iterating.
 */
package com.miteria.ssolib.Model.requireMents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

@SerializedName("requiredFields")
@Expose
private List<String> requiredFields = null;
@SerializedName("serverTime")
@Expose
private Integer serverTime;

    public List<String> getRequiredFields() {
        return requiredFields;
    }

    public Integer getServerTime() {
        return serverTime;
    }

    public void setRequiredFields(List<String> requiredFields) {
        this.requiredFields = requiredFields;
    }

    public void setServerTime(Integer serverTime) {
        this.serverTime = serverTime;
    }
}
