/*
 * Describes one video feed read from JSON: a title, an account id, a section path and a list of
 * VideoDetail entries, each behind a get/set pair. The keys VideoTitle and AccountId are
 * capitalised while sectionPath and videoDetails are not. Gson matches these names
 * case-sensitively, so each @SerializedName value must equal the payload key exactly.
 */
package com.online.AndroidJalratix.beans.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Video Feed
 */

public class VideoFeed {

    @Expose
    @SerializedName("VideoTitle")
    private String videoTitle;
    @Expose
    @SerializedName("AccountId")
    private String accountId;
    public String getSectionPath() {
        return sectionPath;
    }

    public void setSectionPath(String sectionPath) {
        this.sectionPath = sectionPath;
    }

    @Expose
    @SerializedName("sectionPath")
    private String sectionPath;
    /**
     * Stays null when the payload omits videoDetails, so callers need a null check before
     * iterating.
     */
    @Expose
    @SerializedName("videoDetails")
    private List<VideoDetail> videoDetails = null;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public List<VideoDetail> getVideoDetails() {
        return videoDetails;
    }

    public void setVideoDetails(List<VideoDetail> videoDetails) {
        this.videoDetails = videoDetails;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

}
