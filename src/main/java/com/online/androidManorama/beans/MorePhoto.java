/*
 * Carries one photo entry: four path variants, a description, a paragraph number, a position and a
 * rank. Every field is a String, so implementing Serializable lets the whole object go through
 * Java serialization without further requirements. No Gson annotations are present, so any JSON
 * mapping uses the field names as keys.
 */
package com.online.AndroidJalratix.beans;

import java.io.Serializable;

public class MorePhoto implements Serializable {
    private String position;
    private String photoPath;
    private String photoPathWeb;
    private String photoPathMob;
    private String photoParaNumber;
    private String photoDesc;
    /**
     * Position and rank are text, so comparing them as strings orders "10" before "2"; convert
     * them to numbers before sorting.
     */
    private String rank;

    public String getPhotoParaNumber() {
        return photoParaNumber;
    }

    public void setPhotoParaNumber(String photoParaNumber) {
        this.photoParaNumber = photoParaNumber;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhotoPathWeb() {
        return photoPathWeb;
    }

    public void setPhotoPathWeb(String photoPathWeb) {
        this.photoPathWeb = photoPathWeb;
    }

    public String getPhotoPathMob() {
        return photoPathMob;
    }

    public void setPhotoPathMob(String photoPathMob) {
        this.photoPathMob = photoPathMob;
    }

    public String getPhotoDesc() {
        return photoDesc;
    }

    public void setPhotoDesc(String photoDesc) {
        this.photoDesc = photoDesc;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
