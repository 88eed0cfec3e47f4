/*
 * Holds the details of a live game as Gson decodes them from JSON: a cid_hash value, a schedule,
 * start and end times, a Brightcove object, sponsor, help and coupon objects, and three flags.
 * Each field is tied to its JSON key by @SerializedName and is read and written only through plain
 * getters and setters, with no checks or derived values. The time and schedule values stay as the
 * raw JSON strings and are never parsed here.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.Help;

import com.online.quizGame.data.model.Coupon;

import com.online.quizGame.data.model.Sponsor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveDetails {
    @SerializedName("cid_hash")
    @Expose
    private String cidHash;
    @SerializedName("schedule")
    @Expose
    private String schedule;
    @SerializedName("brightcove")
    @Expose
    private Brightcove brightcove;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("sponsor")
    @Expose
    private Sponsor sponsor;
    /**
     * gameToday is a primitive boolean, so a missing "gameToday" key leaves it false. A caller
     * cannot tell an absent key from an explicit false. The showTimer field below behaves the same
     * way.
     */
    @SerializedName("gameToday")
    @Expose
    private boolean gameToday;
    /**
     * playToday is a boxed Boolean, so it stays null when "playToday" is absent. Check for null
     * before unboxing it into a boolean, or the unboxing throws NullPointerException.
     */
    @SerializedName("playToday")
    @Expose
    private Boolean playToday;
    @SerializedName("showTimer")
    @Expose
    private boolean showTimer;
    @SerializedName("help")
    @Expose
    private Help help;

    @SerializedName("coupon")
    @Expose
    private Coupon coupon;

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public Help getHelp() {
        return help;
    }

    public void setHelp(Help help) {
        this.help = help;
    }

    public boolean isShowTimer() {
        return showTimer;
    }

    public void setShowTimer(boolean showTimer) {
        this.showTimer = showTimer;
    }

    public boolean isGameToday() {
        return gameToday;
    }

    public void setGameToday(boolean gameToday) {
        this.gameToday = gameToday;
    }

    public String getCidHash() {
        return cidHash;
    }

    public void setCidHash(String cidHash) {
        this.cidHash = cidHash;
    }

    public Brightcove getBrightcove() {
        return brightcove;
    }

    public void setBrightcove(Brightcove brightcove) {
        this.brightcove = brightcove;
    }

    /**
     * startTime and endTime are returned exactly as received. Any date or time parsing, and
     * handling of a null value, falls to the caller.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }
    public Sponsor getSponsor(){
        return sponsor;
    }

    public void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored Boolean unchanged, including null when the key was missing.
     */
    public Boolean getPlayToday() {
        return playToday;
    }

    public void setPlayToday(Boolean playToday) {
        this.playToday = playToday;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
