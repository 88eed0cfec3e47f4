/*
 * Gson fills each field from the JSON key named in its annotation, and the getters return the
 * fields unchanged; a key missing from the answer leaves its field null.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.online.quizGame.data.model.winners.DrawnOn;
import com.online.quizGame.data.model.winners.Winner;

import java.util.List;

/** Gson model for a page of district winners, with the draw periods one can pick. */
public class Districtwinners {
    @SerializedName("drawn_on")
    @Expose
    private DrawnOn drawnOn;
    @SerializedName("winners")
    @Expose
    private List<Winner> winners;
    /**
     * These are boxed Integers, so a missing "pages" or "current_page" stays null, and unboxing it
     * into an int throws NullPointerException; check for null before any paging arithmetic.
     */
    @SerializedName("pages")
    @Expose
    private Integer pages;
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("dates")
    @Expose
    private List<Date> dates;

    public DrawnOn getDrawnOn() {
        return drawnOn;
    }

    public List<Winner> getWinners() {
        return winners;
    }

    public Integer getPages() {
        return pages;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Date> getDates() {
        return dates;
    }
}
