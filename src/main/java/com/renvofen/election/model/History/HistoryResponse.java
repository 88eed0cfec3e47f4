/*
 * Wraps a JSON response holding a "message" string and a "data" array; Gson binds "data" to
 * modelSocketList, so the Java name differs from the key, and a missing key leaves the list null.
 */
package com.renvofen.election.model.History;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<ModelSocket> modelSocketList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ModelSocket> getModelSocketList() {
        return modelSocketList;
    }

    public void setModelSocketList(List<ModelSocket> modelSocketList) {
        this.modelSocketList = modelSocketList;
    }
}
