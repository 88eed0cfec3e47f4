/*
 * Gson model of one entry in the user's contest list: contest type, logo, title, total points and
 * participations, the plays list, a next-attempt value and a sponsor. It also keeps tempPosition,
 * a plain int that lives only in the object and is read and set through its own accessors. Fields
 * are declared in between methods, but the Gson mapping depends only on each field's annotations,
 * not on where it sits in the class.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.Sponsor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyContestsResponse {

    @SerializedName("contestType")
    @Expose
    private String contestType;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * totalPoints and totalParticipations are boxed Integers and null when their keys are absent.
     * MyParticipation holds similar totals as strings instead.
     */
    @SerializedName("totalPoints")
    @Expose
    private Integer totalPoints;
    @SerializedName("totalParticipations")
    @Expose
    private Integer totalParticipations;
    /**
     * plays stays null when "plays" is missing. An empty JSON array yields an empty list.
     */
    @SerializedName("plays")
    @Expose
    private List<Play> plays = null;

    private int tempPosition;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * nextAttemptPossible is kept as the raw string, with no date or number parsing.
     */
    @SerializedName("nextAttemptPossible")
    @Expose
    private String nextAttemptPossible;

    public String getContestType() {
        return contestType;
    }

    public void setContestType(String contestType) {
        this.contestType = contestType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    public Integer getTotalParticipations() {
        return totalParticipations;
    }

    public void setTotalParticipations(Integer totalParticipations) {
        this.totalParticipations = totalParticipations;
    }

    public List<Play> getPlays() {
        return plays;
    }

    public void setPlays(List<Play> plays) {
        this.plays = plays;
    }

    public String getNextAttemptPossible() {
        return nextAttemptPossible;
    }

    public void setNextAttemptPossible(String nextAttemptPossible) {
        this.nextAttemptPossible = nextAttemptPossible;
    }

    public int getTempPosition() {
        return tempPosition;
    }

    public void setTempPosition(int tempPosition) {
        this.tempPosition = tempPosition;
    }
    @SerializedName("sponsor")
    @Expose
    private Sponsor sponsor;

    public Sponsor getSponsor(){
        return sponsor;
    }

    public void setSponsor(Sponsor sponsor) {
        this.sponsor = sponsor;
    }
}
