/*
 * Holds one party's row from a party-wise result payload, with Gson mapping each field to its JSON
 * key via @SerializedName. It carries two seat counts, a rank, a change figure, two status ids and
 * display text such as color and highlight. It does no computation of its own.
 */
package com.renvofen.election.model.PartyWise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelPartyWise {

    @SerializedName("party_wise_result_id")
    @Expose
    private Integer partyWiseResultId;
    @SerializedName("party_name")
    @Expose
    private String partyName;
    /**
     * The year appears in both the JSON key and the field name, so a payload whose keys use other
     * years leaves both counts null instead of failing.
     */
    @SerializedName("no_of_seats_2014")
    @Expose
    private Integer noOfSeats2014;
    @SerializedName("no_of_seats_2019")
    @Expose
    private Integer noOfSeats2019;
    @SerializedName("rank")
    @Expose
    private Integer rank;
    /**
     * change is read from its own key and not computed from the two seat counts, so nothing here
     * keeps them consistent; a caller that expects 12 for seat counts of 40 and 52 must get that
     * 12 from the payload.
     */
    @SerializedName("change")
    @Expose
    private Integer change;
    @SerializedName("fk_national_level_status_id")
    @Expose
    private Integer fkNationalLevelStatusId;
    @SerializedName("status_text")
    @Expose
    private String statusText;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("highlight")
    @Expose
    private String highlight;
    /**
     * myClassName, color and highlight are plain text passed through unchanged.
     */
    @SerializedName("myClassName")
    @Expose
    private String myClassName;
    @SerializedName("alliance")
    @Expose
    private String alliance;
    /**
     * A second status id read from the separate key "fk_national_level_status_id_1"; it is
     * independent of fkNationalLevelStatusId, and either one may be null on its own.
     */
    @SerializedName("fk_national_level_status_id_1")
    @Expose
    private Integer fkNationalLevelStatusId1;

    /**
     * Each Integer getter here returns a boxed value that is null when its key was missing, so
     * unboxing it to int throws NullPointerException.
     */
    public Integer getPartyWiseResultId() {
        return partyWiseResultId;
    }

    public void setPartyWiseResultId(Integer partyWiseResultId) {
        this.partyWiseResultId = partyWiseResultId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public Integer getNoOfSeats2014() {
        return noOfSeats2014;
    }

    public void setNoOfSeats2014(Integer noOfSeats2014) {
        this.noOfSeats2014 = noOfSeats2014;
    }

    public Integer getNoOfSeats2019() {
        return noOfSeats2019;
    }

    public void setNoOfSeats2019(Integer noOfSeats2019) {
        this.noOfSeats2019 = noOfSeats2019;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getChange() {
        return change;
    }

    public void setChange(Integer change) {
        this.change = change;
    }

    public Integer getFkNationalLevelStatusId() {
        return fkNationalLevelStatusId;
    }

    public void setFkNationalLevelStatusId(Integer fkNationalLevelStatusId) {
        this.fkNationalLevelStatusId = fkNationalLevelStatusId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getMyClassName() {
        return myClassName;
    }

    public void setMyClassName(String myClassName) {
        this.myClassName = myClassName;
    }

    public String getAlliance() {
        return alliance;
    }

    public void setAlliance(String alliance) {
        this.alliance = alliance;
    }

    public Integer getFkNationalLevelStatusId1() {
        return fkNationalLevelStatusId1;
    }

    public void setFkNationalLevelStatusId1(Integer fkNationalLevelStatusId1) {
        this.fkNationalLevelStatusId1 = fkNationalLevelStatusId1;
    }

}
