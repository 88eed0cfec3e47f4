/*
 * Gson model pairing a Meta object with a single MyParticipation. The MyParticipation object
 * carries its own participations list and paging fields.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.dashboard.Meta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response with more participations.
 */

public class ModelParticipationMore {
    @SerializedName("meta")
    @Expose
    private Meta meta;

    /**
     * Unlike ModelContestDashBoard, "my_participations" maps to one object here. The JSON must
     * hold an object under that key, because Gson fails on an array for this field.
     */
    @SerializedName("my_participations")
    @Expose
    private MyParticipation myParticipations = null;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public MyParticipation getMyParticipations() {
        return myParticipations;
    }

    public void setMyParticipations(MyParticipation myParticipations) {
        this.myParticipations = myParticipations;
    }


}
