/*
 * Gson model for one contest in the user's participation history: contest id, name, type, logo and
 * url, point and attempt settings, paging values and a list of Participation entries. Every
 * setting is a string apart from more, pages and current_page, and the class returns values
 * unchanged, so any conversion to numbers or flags is up to the caller. more, pages and
 * current_page describe the paging of the participations list, but this class only stores them.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyParticipation {

    @SerializedName("cid")
    @Expose
    private String cid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contestType")
    @Expose
    private String contestType;
    /**
     * totalPoints is a String. Integer.parseInt on it throws NumberFormatException for null or
     * non-numeric text, for example an empty string.
     */
    @SerializedName("totalPoints")
    @Expose
    private String totalPoints;
    @SerializedName("contestLogo")
    @Expose
    private String contestLogo;
    @SerializedName("nextAttemptPossible")
    @Expose
    private String nextAttemptPossible;
    /**
     * multipleAllowed and multipleAllowedRestrictions are strings, not booleans, so callers must
     * compare them as text.
     */
    @SerializedName("multipleAllowed")
    @Expose
    private String multipleAllowed;

    @SerializedName("url")
    @Expose
    private String url;
    /**
     * maxAttempts is also a String and needs parsing before it can be compared with a count.
     */
    @SerializedName("maxAttempts")
    @Expose
    private String maxAttempts;
    @SerializedName("multipleAllowedRestrictions")
    @Expose
    private String multipleAllowedRestrictions;
    /**
     * The key "totalparticipations" is all lower case, unlike "totalParticipations" in
     * MyContestsResponse. Gson matches names case-sensitively, so the JSON must use exactly this
     * spelling or the field stays null.
     */
    @SerializedName("totalparticipations")
    @Expose
    private String totalparticipations;

    /**
     * more is a boxed Boolean and is null when the key is missing, which is distinct from false.
     */
    @SerializedName("more")
    @Expose
    private Boolean more;
    /**
     * pages and current_page are boxed Integers and null when absent, so unboxing them without a
     * check can throw NullPointerException.
     */
    @SerializedName("pages")
    @Expose
    private Integer pages;
    @SerializedName("current_page")
    @Expose
    private Integer current_page;

    /**
     * participations starts null and stays null when "participations" is missing from the JSON.
     */
    @SerializedName("participations")
    @Expose
    private List<Participation> participations = null;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getContestType() {
        return contestType;
    }

    public void setContestType(String contestType) {
        this.contestType = contestType;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }
    public String getMultipleAllowed() {
        return multipleAllowed;
    }

    public void setMultipleAllowed(String multipleAllowed) {
        this.multipleAllowed = multipleAllowed;
    }

    public String getMaxAttempts() {
        return maxAttempts;
    }

    public void setMaxAttempts(String maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public String getMultipleAllowedRestrictions() {
        return multipleAllowedRestrictions;
    }

    public void setMultipleAllowedRestrictions(String multipleAllowedRestrictions) {
        this.multipleAllowedRestrictions = multipleAllowedRestrictions;
    }

    /**
     * The accessor names keep the field's lower-case "participations" spelling.
     */
    public String getTotalparticipations() {
        return totalparticipations;
    }

    public void setTotalparticipations(String totalparticipations) {
        this.totalparticipations = totalparticipations;
    }
    public String getContestLogo() {
        return contestLogo;
    }

    public void setContestLogo(String contestLogo) {
        this.contestLogo = contestLogo;
    }

    public Boolean getMore() {
        return more;
    }

    public void setMore(Boolean more) {
        this.more = more;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public List<Participation> getParticipations() {
        return participations;
    }

    public void setParticipations(List<Participation> participations) {
        this.participations = participations;
    }

    public String getNextAttemptPossible() {
        return nextAttemptPossible;
    }

    public void setNextAttemptPossible(String nextAttemptPossible) {
        this.nextAttemptPossible = nextAttemptPossible;
    }

    public Integer getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }
}
