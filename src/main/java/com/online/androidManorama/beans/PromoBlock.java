/*
 * Pairs a paragraph number with a list of promoStories entries, which Gson maps from "paraNumber"
 * and "promoStories".
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.online.AndroidJalratix.beans.promoarticle.promoStories;

import java.util.ArrayList;

public class PromoBlock {
    @SerializedName("paraNumber")
    @Expose
    private String paraNumber;
    @SerializedName("promoStories")
    @Expose
    private ArrayList<promoStories> promoStories = null;

    public String getParaNumber() {
        return paraNumber;
    }

    public void setParaNumber(String paraNumber) {
        this.paraNumber = paraNumber;
    }

    public ArrayList<promoStories> getPromoStories() {
        return promoStories;
    }

    public void setPromoStories(ArrayList<promoStories> promoStories) {
        this.promoStories = promoStories;
    }
}
