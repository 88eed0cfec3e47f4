/*
 * Gson target that pairs a list of ImageFileData, read from the "list" key, with an attempt number
 * string.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.game.ImageFileData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageSequence {

    /**
     * Stays null when "list" is absent or null, while an empty JSON array gives an empty list
     * rather than null.
     */
    @SerializedName("list")
    @Expose
    private List<ImageFileData> list = null;
    @SerializedName("attemptNumber")
    @Expose
    private String attemptNumber;

    public String getAttemptNumber() {
        return attemptNumber;
    }

    public void setAttemptNumber(String attemptNumber) {
        this.attemptNumber = attemptNumber;
    }

    public List<ImageFileData> getList() {
        return list;
    }

    public void setList(List<ImageFileData> list) {
        this.list = list;
    }

}
