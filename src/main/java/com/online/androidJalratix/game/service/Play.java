package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one play of a contest: its date, points and the hash key its answers are asked by. */
public class Play {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("points")
    @Expose
    private String points;
    @SerializedName("hashkey")
    @Expose
    private String hashkey;

    public String getDate() {
        return date;
    }

    public String getPoints() {
        return points;
    }

    public String getHashkey() {
        return hashkey;
    }
}
