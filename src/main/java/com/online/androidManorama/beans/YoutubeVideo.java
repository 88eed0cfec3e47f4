/*
 * Holds details for one video: a YouTube link, poster, description and paragraph number, plus a
 * Brightcove id, account id, poster image and start time, all as Strings. No field has
 * @SerializedName, so Gson reads and writes each one under its own field name, such as
 * "youTubePosterImg". The accessors only store and return values, so a missing key leaves that
 * field null.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;

public class YoutubeVideo {

    @Expose
    private String youtubeVideo;
    @Expose
    private String youTubePosterImg;
    @Expose
    private String youTubeVideoDescription;
    /**
     * The paragraph number is text, so parse it before using it as a position.
     */
    @Expose
    private String youTubeVideoParaNo;
    @Expose
    private String brightcoveId;
    private String brightcoveStartTime;

    @Expose
    private String brightcoveAccountId;

    public String getBrightcoveStartTime() {
        return brightcoveStartTime;
    }

    public void setBrightcoveStartTime( String brightcoveStartTime) {
        this.brightcoveStartTime = brightcoveStartTime;
    }

    public String getBrightcoveId() {
        return brightcoveId;
    }

    public void setBrightcoveId(String brightcoveId) {
        this.brightcoveId = brightcoveId;
    }

    public String getBrightcoveAccountId() {
        return brightcoveAccountId;
    }

    public void setBrightcoveAccountId(String brightcoveAccountId) {
        this.brightcoveAccountId = brightcoveAccountId;
    }

    public String getBrightcovePosterImg() {
        return brightcovePosterImg;
    }

    public void setBrightcovePosterImg(String brightcovePosterImg) {
        this.brightcovePosterImg = brightcovePosterImg;
    }

    /**
     * This field is declared after its accessors but is mapped like the other fields, because
     * field order has no effect on how Gson matches keys.
     */
    @Expose
    private String brightcovePosterImg;

    /**
     *
     * @return
     * The youtubeVideo
     */
    public String getYoutubeVideo() {
        return youtubeVideo;
    }

    /**
     *
     * @param youtubeVideo
     * The youtubeVideo
     */
    public void setYoutubeVideo(String youtubeVideo) {
        this.youtubeVideo = youtubeVideo;
    }

    /**
     *
     * @return
     * The youTubePosterImg
     */
    public String getYouTubePosterImg() {
        return youTubePosterImg;
    }

    /**
     *
     * @param youTubePosterImg
     * The youTubePosterImg
     */
    public void setYouTubePosterImg(String youTubePosterImg) {
        this.youTubePosterImg = youTubePosterImg;
    }

    /**
     *
     * @return
     * The youTubeVideoDescription
     */
    public String getYouTubeVideoDescription() {
        return youTubeVideoDescription;
    }

    /**
     *
     * @param youTubeVideoDescription
     * The youTubeVideoDescription
     */
    public void setYouTubeVideoDescription(String youTubeVideoDescription) {
        this.youTubeVideoDescription = youTubeVideoDescription;
    }

    /**
     *
     * @return
     * The youTubeVideoParaNo
     */
    public String getYouTubeVideoParaNo() {
        return youTubeVideoParaNo;
    }

    /**
     *
     * @param youTubeVideoParaNo
     * The youTubeVideoParaNo
     */
    public void setYouTubeVideoParaNo(String youTubeVideoParaNo) {
        this.youTubeVideoParaNo = youTubeVideoParaNo;
    }
}
