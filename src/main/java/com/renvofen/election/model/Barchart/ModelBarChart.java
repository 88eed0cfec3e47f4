/*
 * Wraps the JSON "partyChart" array as a list filled by Gson; it stays null when the key is
 * missing, so check it before iterating.
 */
package com.renvofen.election.model.Barchart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelBarChart {

    @SerializedName("partyChart")
    @Expose
    private ArrayList<PartyChart> partyChart = null;

    public ArrayList<PartyChart> getPartyChart() {
        return partyChart;
    }

    public void setPartyChart(ArrayList<PartyChart> partyChart) {
        this.partyChart = partyChart;
    }

}
