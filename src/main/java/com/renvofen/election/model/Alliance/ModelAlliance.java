/*
 * Holds one alliance entry read by Gson from a JSON payload, with each field bound to its JSON key
 * through @SerializedName so the Java names can differ from the wire names. There is no logic
 * beyond plain getters and setters: Gson fills the fields and callers read them back unchanged.
 */
package com.renvofen.election.model.Alliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelAlliance {

    @SerializedName("national_alliance_id")
    @Expose
    private Integer nationalAllianceId;
    @SerializedName("alliance_name")
    @Expose
    private String allianceName;
    @SerializedName("no_of_seats")
    @Expose
    private Integer noOfSeats;
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("fk_national_level_status_id")
    @Expose
    private Integer fkNationalLevelStatusId;
    /**
     * color and colorClass come from separate keys, and neither is derived from the other.
     */
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("status_text")
    @Expose
    private String statusText;
    @SerializedName("totalConstituency")
    @Expose
    private Integer totalConstituency;
    @SerializedName("actualConstituency")
    @Expose
    private Integer actualConstituency;
    @SerializedName("colorClass")
    @Expose
    private String colorClass;

    public Integer getNationalAllianceId() {
        return nationalAllianceId;
    }

    public void setNationalAllianceId(Integer nationalAllianceId) {
        this.nationalAllianceId = nationalAllianceId;
    }

    public String getAllianceName() {
        return allianceName;
    }

    public void setAllianceName(String allianceName) {
        this.allianceName = allianceName;
    }

    /**
     * Returns a boxed Integer that is null when "no_of_seats" was absent, so unboxing it into an
     * int throws NullPointerException.
     */
    public Integer getNoOfSeats() {
        return noOfSeats;
    }

    public void setNoOfSeats(Integer noOfSeats) {
        this.noOfSeats = noOfSeats;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getFkNationalLevelStatusId() {
        return fkNationalLevelStatusId;
    }

    public void setFkNationalLevelStatusId(Integer fkNationalLevelStatusId) {
        this.fkNationalLevelStatusId = fkNationalLevelStatusId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public Integer getTotalConstituency() {
        return totalConstituency;
    }

    public void setTotalConstituency(Integer totalConstituency) {
        this.totalConstituency = totalConstituency;
    }

    public Integer getActualConstituency() {
        return actualConstituency;
    }

    public void setActualConstituency(Integer actualConstituency) {
        this.actualConstituency = actualConstituency;
    }

    public String getColorClass() {
        return colorClass;
    }

    public void setColorClass(String colorClass) {
        this.colorClass = colorClass;
    }

}
