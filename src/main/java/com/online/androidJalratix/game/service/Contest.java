/*
 * Maps a JSON object onto nine String fields by their @SerializedName keys. Every accessor is a
 * plain read or write with no checks, so values stay exactly as the server sent them.
 * DashboardWinner has the same keys minus wid and userNotified, and Congratulation adds a sponsor
 * object to these.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contest {

    @SerializedName("wid")
    @Expose
    private String wid;
    /**
     * Kept as raw text; nothing in this class parses it, so any date handling, and knowledge of
     * its format, is left to the reader.
     */
    @SerializedName("drawDate")
    @Expose
    private String drawDate;
    @SerializedName("totalDuration")
    @Expose
    private String totalDuration;
    /**
     * A JSON number is accepted into this String, so "userPoints": 35 reads back as "35";
     * arithmetic needs the caller to parse it.
     */
    @SerializedName("userPoints")
    @Expose
    private String userPoints;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("contestPlayed")
    @Expose
    private String contestPlayed;
    @SerializedName("userNotified")
    @Expose
    private String userNotified;
    @SerializedName("contestName")
    @Expose
    private String contestName;
    @SerializedName("contestType")
    @Expose
    private String contestType;

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(String userPoints) {
        this.userPoints = userPoints;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContestPlayed() {
        return contestPlayed;
    }

    public void setContestPlayed(String contestPlayed) {
        this.contestPlayed = contestPlayed;
    }

    public String getUserNotified() {
        return userNotified;
    }

    public void setUserNotified(String userNotified) {
        this.userNotified = userNotified;
    }

    public String getContestName() {
        return contestName;
    }

    public void setContestName(String contestName) {
        this.contestName = contestName;
    }

    public String getContestType() {
        return contestType;
    }

    public void setContestType(String contestType) {
        this.contestType = contestType;
    }

}
