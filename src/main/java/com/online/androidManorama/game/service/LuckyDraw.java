/*
 * Gson model of a lucky draw: the draw date as a raw string and the list of Winner entries.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.online.AndroidJalratix.game.service.events.noticeboard.Winner;

import java.util.List;

public class LuckyDraw {
    @SerializedName("drawDate")
    @Expose
    private String drawDate;
    /**
     * winners stays null when the "winners" key is absent. Check for null before iterating.
     */
    @SerializedName("winners")
    @Expose
    private List<Winner> winners = null;

    public String getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    public List<Winner> getWinners() {
        return winners;
    }

    public void setWinners(List<Winner> winners) {
        this.winners = winners;
    }


}
