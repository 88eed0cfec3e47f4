/*
 * Holds one candidate entry from a JSON payload, with Gson binding each field to the key named in
 * its @SerializedName. It only stores values, and its getters and setters pass them through
 * unchanged. Numbers arrive in two forms: canId, rank and bfiRanking are boxed Integers, while
 * canPoints and leadCount are Strings.
 */
package com.renvofen.election.model.BigFights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelBigFight {
    @SerializedName("canId")
    @Expose
    private Integer canId;
    @SerializedName("canName")
    @Expose
    private String canName;
    @SerializedName("canImage")
    @Expose
    private String canImage;
    @SerializedName("canParty")
    @Expose
    private String canParty;
    /**
     * Typed as String, so any arithmetic on this value needs parsing first, and non-numeric text
     * would fail at that parse rather than when Gson reads the payload.
     */
    @SerializedName("canPoints")
    @Expose
    private String canPoints;
    @SerializedName("canStatus")
    @Expose
    private String canStatus;
    @SerializedName("STATE")
    @Expose
    private String sTATE;
    @SerializedName("homePage")
    @Expose
    private String homePage;
    @SerializedName("partyImage")
    @Expose
    private String partyImage;
    /**
     * Stored as a String like canPoints, so comparing two entries with compareTo orders them as
     * text, which puts "9" after "10".
     */
    @SerializedName("leadCount")
    @Expose
    private String leadCount;
    /**
     * rank and bfiRanking come from separate keys, and nothing here relates them; either is null
     * when its key is absent, so unboxing needs a null check first.
     */
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("candidateWonStatus")
    @Expose
    private String candidateWonStatus;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("arrow_class")
    @Expose
    private String arrowClass;
    /**
     * switchstat keeps the JSON key's spelling as it is and is passed through as plain text.
     */
    @SerializedName("switchstat")
    @Expose
    private String switchstat;
    @SerializedName("bfi_ranking")
    @Expose
    private Integer bfiRanking;

    public Integer getCanId() {
        return canId;
    }

    public void setCanId(Integer canId) {
        this.canId = canId;
    }

    public String getCanName() {
        return canName;
    }

    public void setCanName(String canName) {
        this.canName = canName;
    }

    public String getCanImage() {
        return canImage;
    }

    public void setCanImage(String canImage) {
        this.canImage = canImage;
    }

    public String getCanParty() {
        return canParty;
    }

    public void setCanParty(String canParty) {
        this.canParty = canParty;
    }

    public String getCanPoints() {
        return canPoints;
    }

    public void setCanPoints(String canPoints) {
        this.canPoints = canPoints;
    }

    public String getCanStatus() {
        return canStatus;
    }

    public void setCanStatus(String canStatus) {
        this.canStatus = canStatus;
    }

    public String getSTATE() {
        return sTATE;
    }

    public void setSTATE(String sTATE) {
        this.sTATE = sTATE;
    }

    public String getHomePage() {
        return homePage;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public String getPartyImage() {
        return partyImage;
    }

    public void setPartyImage(String partyImage) {
        this.partyImage = partyImage;
    }

    public String getLeadCount() {
        return leadCount;
    }

    public void setLeadCount(String leadCount) {
        this.leadCount = leadCount;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getCandidateWonStatus() {
        return candidateWonStatus;
    }

    public void setCandidateWonStatus(String candidateWonStatus) {
        this.candidateWonStatus = candidateWonStatus;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getArrowClass() {
        return arrowClass;
    }

    public void setArrowClass(String arrowClass) {
        this.arrowClass = arrowClass;
    }

    public String getSwitchstat() {
        return switchstat;
    }

    public void setSwitchstat(String switchstat) {
        this.switchstat = switchstat;
    }

    public Integer getBfiRanking() {
        return bfiRanking;
    }

    public void setBfiRanking(Integer bfiRanking) {
        this.bfiRanking = bfiRanking;
    }
}
