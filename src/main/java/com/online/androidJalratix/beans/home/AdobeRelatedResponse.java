/*
 * Holds a single background colour code string behind a plain getter and setter.
 */
package com.online.AndroidJalratix.beans.home;

public class AdobeRelatedResponse {

    public String getBgColorCode() {
        return bgColorCode;
    }

    public void setBgColorCode(String bgColorCode) {
        this.bgColorCode = bgColorCode;
    }

    private String bgColorCode;
}
