/*
 * Maps a JSON object with a paragraph number and an update URL onto two string fields through
 * Gson.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveUpdate {

    /**
     * Kept as a String, so any numeric use needs parsing, and a value that is not a number would
     * fail there.
     */
    @SerializedName("paraNumber")
    @Expose
    private String paraNumber;
    @SerializedName("liveUpdateUrl")
    @Expose
    private String liveUpdateUrl;

    /**
     *
     * @return
     * The paraNumber
     */
    public String getParaNumber() {
        return paraNumber;
    }

    /**
     * @param paraNumber
     * The paraNumber
     */
    public void setParaNumber(String paraNumber) {
        this.paraNumber = paraNumber;
    }

    /**
     * @return
     * The liveUpdateUrl
     */
    public String getLiveUpdateUrl() {
        return liveUpdateUrl;
    }

    /**
     * @param liveUpdateUrl
     * The liveUpdateUrl
     */
    public void setLiveUpdateUrl(String liveUpdateUrl) {
        this.liveUpdateUrl = liveUpdateUrl;
    }

}
