/*
 * Holds one team's score line (team, teamScore, teamWkts and teamOvers), each as text under a JSON
 * key that matches its field name.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.SerializedName;

public class ModelCricketSub {

    @SerializedName("team")
    private String team;
    /**
     * Score values are kept as strings exactly as received, so parse them before any arithmetic or
     * numeric comparison.
     */
    @SerializedName("teamScore")
    private String teamScore;
    @SerializedName("teamWkts")
    private String teamWkts;
    @SerializedName("teamOvers")
    private String teamOvers;

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getTeamScore() {
        return teamScore;
    }

    public void setTeamScore(String teamScore) {
        this.teamScore = teamScore;
    }

    public String getTeamWkts() {
        return teamWkts;
    }

    public void setTeamWkts(String teamWkts) {
        this.teamWkts = teamWkts;
    }

    public String getTeamOvers() {
        return teamOvers;
    }

    public void setTeamOvers(String teamOvers) {
        this.teamOvers = teamOvers;
    }
}
