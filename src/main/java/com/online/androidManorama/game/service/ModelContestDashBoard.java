/*
 * Decoded by Gson from the dashboard JSON, it groups a ContestsWon object, a Meta object, a list
 * of congratulation entries and a list of the user's participations. Every value is exposed
 * through a getter and setter pair, with no logic beyond storage.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.dashboard.Congratulation;
import com.online.quizGame.data.model.dashboard.Meta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model for the contests dashboard response.
 */

public class ModelContestDashBoard {
    @SerializedName("contests_won")
    @Expose
    private ContestsWon contestsWon;
    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * congratulations starts null and stays null when its key is missing, so check before
     * iterating. An empty JSON array gives an empty list.
     */
    @SerializedName("congratulations")
    @Expose
    private List<Congratulation> congratulations = null;
    /**
     * Here "my_participations" must be a JSON array. ModelParticipationMore maps the same key to a
     * single object instead, and Gson rejects JSON whose shape does not match the field type.
     */
    @SerializedName("my_participations")
    @Expose
    private List<MyParticipation> myParticipations = null;

    public List<Congratulation> getCongratulations() {
        return congratulations;
    }

    public void setCongratulations(List<Congratulation> congratulations) {
        this.congratulations = congratulations;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public ContestsWon getContestsWon() {
        return contestsWon;
    }

    public void setContestsWon(ContestsWon contestsWon) {
        this.contestsWon = contestsWon;
    }

    public List<MyParticipation> getMyParticipations() {
        return myParticipations;
    }

    public void setMyParticipations(List<MyParticipation> myParticipations) {
        this.myParticipations = myParticipations;
    }

}
