/*
 * Carries the result of a live draw as decoded by Gson: whether the user won, a message, time
 * taken and time left, a drawn flag, a cid_uid value, the user's score, a coupon and the winners
 * list. Because the class implements Serializable, an instance can also go through Java object
 * serialization. getStatus and setStatus share the message field with getMessage and setMessage,
 * so both pairs always see the same value.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.liveDraw.WinnersList;

import com.online.quizGame.data.model.Coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveDrawResponse implements Serializable {

    @SerializedName("coupon")
    @Expose
    private Coupon coupon;
    /**
     * iWon is a boxed Boolean, so it is null when "i_won" is missing, which is distinct from
     * false.
     */
    @SerializedName("i_won")
    @Expose
    private Boolean iWon;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * time_taken is a primitive int and defaults to 0 when "time_taken" is absent.
     */
    @SerializedName("time_taken")
    @Expose
    private int time_taken;
    /**
     * timeLeft and myScore stay as the raw strings from JSON. Any numeric use needs the caller to
     * parse them.
     */
    @SerializedName("timeLeft")
    @Expose
    private String timeLeft;
    @SerializedName("drawn")
    @Expose
    private boolean drawn;
    @SerializedName("cid_uid")
    @Expose
    private String cidUid;
    @SerializedName("my_score")
    @Expose
    private String myScore;
    /**
     * winnersList starts null and stays null when "winners_list" is missing. An empty JSON array
     * yields an empty list instead.
     */
    @SerializedName("winners_list")
    @Expose
    private List<WinnersList> winnersList = null;

    public int getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(int time_taken) {
        this.time_taken = time_taken;
    }

    public String getCidUid() {
        return cidUid;
    }

    public void setCidUid(String cidUid) {
        this.cidUid = cidUid;
    }
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public boolean isDrawn() {
        return drawn;
    }

    public void setDrawn(boolean drawn) {
        this.drawn = drawn;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }

    public List<WinnersList> getWinnersList() {
        return winnersList;
    }

    public void setWinnersList(List<WinnersList> winnersList) {
        this.winnersList = winnersList;
    }

    public String getMyScore() {
        return myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public Boolean getIWon() {
        return iWon;
    }

    public void setIWon(Boolean iWon) {
        this.iWon = iWon;
    }
    /**
     * Returns the message field, the same value getMessage returns, so a message and a status
     * cannot differ.
     */
    public String getStatus() {
        return message;
    }

    /**
     * Writes the same message field that setMessage writes, so whichever setter runs last wins.
     */
    public void setStatus(String message) {
        this.message = message;
    }

}
