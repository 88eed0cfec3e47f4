/*
 * Gson model of one play in a participation list: a game date as a raw string, points, a cidhash
 * value, a duration and the dynomo flag.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participation {
    @SerializedName("gameDate")
    @Expose
    private String gameDate;
    @SerializedName("points")
    @Expose
    private Integer points;
    /**
     * The key "cidhash" has no underscore, unlike "cid_hash" in LiveDetails. Gson matches names
     * exactly, so the JSON must use this spelling.
     */
    @SerializedName("cidhash")
    @Expose
    private String cidhash;
    /**
     * duration, points and dynomo are all boxed types and each is null when its key is missing.
     * Unboxing them without a check can throw NullPointerException.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("dynomo")
    @Expose
    private Boolean dynomo;

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * gameDate is returned as the raw string, with no date parsing.
     */
    public String getGameDate() {
        return gameDate;
    }

    public void setGameDate(String gameDate) {
        this.gameDate = gameDate;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getCidhash() {
        return cidhash;
    }

    public void setCidhash(String cidhash) {
        this.cidhash = cidhash;
    }

    public Boolean getDynomo() {
        return dynomo;
    }

    public void setDynomo(Boolean dynomo) {
        this.dynomo = dynomo;
    }

}
