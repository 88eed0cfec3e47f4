package com.online.AndroidJalratix.game.service.events.noticeboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one winner of a lucky draw on the winners' notice board. */
public class Winner {
    @SerializedName("winnerName")
    @Expose
    private String winnerName;
    @SerializedName("userPoints")
    @Expose
    private String userPoints;
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getWinnerName() {
        return winnerName;
    }

    public String getUserPoints() {
        return userPoints;
    }

    public String getDuration() {
        return duration;
    }
}
