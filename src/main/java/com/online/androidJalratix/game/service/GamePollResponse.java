/*
 * Gson target holding a cid_hash string, an Integer and two Boolean flags, with plain accessors.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GamePollResponse {

    @SerializedName("cid_hash")
    @Expose
    private String cidHash;
    /**
     * Boxed type, so an absent key gives null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("timeElapsed")
    @Expose
    private Integer timeElapsed;
    @SerializedName("startGame")
    @Expose
    private Boolean startGame;

    /**
     * The false initializer survives when the key is absent, because Gson starts from the default
     * constructor; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("showTimer")
    @Expose
    private Boolean showTimer = false;

    public String getCidHash() {
        return cidHash;
    }

    public void setCidHash(String cidHash) {
        this.cidHash = cidHash;
    }

    public Integer getTimeElapsed() {
        return timeElapsed;
    }

    public void setTimeElapsed(Integer timeElapsed) {
        this.timeElapsed = timeElapsed;
    }

    public Boolean getStartGame() {
        return startGame;
    }

    public void setStartGame(Boolean startGame) {
        this.startGame = startGame;
    }

    public Boolean getShowTimer() {
        return showTimer;
    }

    public void setShowTimer(Boolean showTimer) {
        this.showTimer = showTimer;
    }
}
