/*
 * Holds one winners-list entry that Gson fills from JSON, binding each annotated field to the key
 * named in its @SerializedName; plain getters and setters expose every field.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.Coupon;

import com.online.quizGame.data.model.Sponsor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinnersListResponse {


    @SerializedName("logo")
    @Expose
    private String logo;

    /**
     * An Integer rather than an int, so it stays null when the key is absent, and unboxing it then
     * throws.
     */
    @SerializedName("totalWon")
    @Expose
    private Integer totalWon;
    /**
     * Stays null, not empty, when the response has no luckyDraw key.
     */
    @SerializedName("luckyDraw")
    @Expose
    private List<LuckyDraw> luckyDraw = null;
    @SerializedName("name")
    @Expose
    private String name;
    private int tempPosition;
    @SerializedName("sponsor")
    @Expose
    private Sponsor sponsor;
    @SerializedName("coupon")
    @Expose
    private Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getTotalWon() {
        return totalWon;
    }

    public void setTotalWon(Integer totalWon) {
        this.totalWon = totalWon;
    }

    public List<LuckyDraw> getLuckyDraw() {
        return luckyDraw;
    }

    public void setLuckyDraw(List<LuckyDraw> luckyDraw) {
        this.luckyDraw = luckyDraw;
    }

    public int getTempPosition() {
        return tempPosition;
    }

    public void setTempPosition(int tempPosition) {
        this.tempPosition = tempPosition;
    }

    public Sponsor getSponsor() {
        return sponsor;
    }

    public void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
    }

}
