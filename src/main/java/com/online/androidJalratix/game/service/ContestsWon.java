package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the dashboard's contests won: the first ones, and whether there are more. */
public class ContestsWon {
    @SerializedName("more")
    @Expose
    private Boolean more;
    @SerializedName("contests")
    @Expose
    private List<Contest> contests;

    public Boolean getMore() {
        return more;
    }

    public List<Contest> getContests() {
        return contests;
    }
}
