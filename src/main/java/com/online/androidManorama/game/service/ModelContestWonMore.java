/*
 * Gson model of a page of won contests: the "pages" value, the current page number and the list of
 * contests under "contests_won".
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paged response with more contests won.
 */

public class ModelContestWonMore {

    /**
     * The field is named page, but it reads the JSON key "pages", so getPage returns that value
     * and not current_page. Both fields are boxed Integers and are null when their keys are
     * missing.
     */
    @SerializedName("pages")
    @Expose
    private Integer page;

    @SerializedName("current_page")
    @Expose
    private Integer current_page;

    /**
     * contests stays null when "contests_won" is absent.
     */
    @SerializedName("contests_won")
    @Expose
    private List<Contest> contests = null;

    public List<Contest> getContests() {
        return contests;
    }

    public void setContests(List<Contest> contests) {
        this.contests = contests;
    }
    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }
}
