/*
 * Seven string fields read from or written to JSON through Gson key mappings. Three Java names
 * differ from their keys, so the annotations, not the field names, decide the wire format.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameReport {

    /**
     * The JSON key is "questionsNumber", while the field and its accessors use "NUmber"; only the
     * annotation string matters for JSON.
     */
    @SerializedName("questionsNumber")
    @Expose
    private String questionsNUmber;
    @SerializedName("background")
    @Expose
    private String background;
    /**
     * The key is exactly "mesage"; the JSON must use that spelling for this field to be filled or
     * written.
     */
    @SerializedName("mesage")
    @Expose
    private String mesage;
    @SerializedName("retry")
    @Expose
    private String retry;
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * Held as a String; a JSON number is accepted and kept in its text form.
     */
    @SerializedName("questionLoadTime")
    @Expose
    private String questionLoadTime;

    /**
     * Stored in a field named os but keyed "device" in JSON.
     */
    @SerializedName("device")
    @Expose
    private String os;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getQuestionsNUmber() {
        return questionsNUmber;
    }

    public void setQuestionsNUmber(String questionsNUmber) {
        this.questionsNUmber = questionsNUmber;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getMesage() {
        return mesage;
    }

    public void setMesage(String mesage) {
        this.mesage = mesage;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public String getQuestionLoadTime() {
        return questionLoadTime;
    }

    public void setQuestionLoadTime(String questionLoadTime) {
        this.questionLoadTime = questionLoadTime;
    }

}
