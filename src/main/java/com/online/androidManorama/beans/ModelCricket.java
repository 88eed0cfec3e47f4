/*
 * Describes one cricket match: two team names, venue, match state and trail status, read from JSON
 * keys spelled like the fields, plus a list of ModelCricketSub entries holding per-team score
 * lines.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelCricket {


    @SerializedName("team1Name")
    private String team1Name;
    @SerializedName("team2Name")
    private String team2Name;
    @SerializedName("venue")
    private String venue;
    @SerializedName("matchState")
    private String matchState;
    @SerializedName("trailStatus")
    private String trailStatus;
    private ArrayList<ModelCricketSub> arrayListModelCricketSub;

    public String getTeam1Name() {
        return team1Name;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public ArrayList<ModelCricketSub> getArrayListModelCricketSub() {
        return arrayListModelCricketSub;
    }

    public void setArrayListModelCricketSub(ArrayList<ModelCricketSub> arrayListModelCricketSub) {
        this.arrayListModelCricketSub = arrayListModelCricketSub;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getMatchState() {
        return matchState;
    }

    public void setMatchState(String matchState) {
        this.matchState = matchState;
    }

    public String getTrailStatus() {
        return trailStatus;
    }

    public void setTrailStatus(String trailStatus) {
        this.trailStatus = trailStatus;
    }
}
