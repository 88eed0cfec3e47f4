/*
 * Gson target for seven string keys, which are the Contest set without wid and userNotified, so a
 * payload read with this class drops those two values. Getters return null for any key the JSON
 * omits.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardWinner {

    /**
     * Stored as the server sends it, with no parsing; comparing or sorting these strings orders
     * them by text, not by time.
     */
    @SerializedName("drawDate")
    @Expose
    private String drawDate;
    @SerializedName("totalDuration")
    @Expose
    private String totalDuration;
    /**
     * Held as a String: a JSON value of 7 reads as "7", and sums need an explicit parse, which
     * throws on non-numeric text.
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
    @SerializedName("contestName")
    @Expose
    private String contestName;
    /**
     * Setters store their argument unchanged, null included.
     */
    @SerializedName("contestType")
    @Expose
    private String contestType;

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
