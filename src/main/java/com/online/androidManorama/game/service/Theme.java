/*
 * Gson model of a display theme: an active flag, heading, background, button and text colour
 * strings, a theme image and a status string. Colours are held as the raw JSON strings and are
 * never parsed or validated here.
 */
package com.online.AndroidJalratix.game.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Theme {

    /**
     * active is a boxed Boolean and is null when "active" is missing, so a caller must handle null
     * separately from false.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * Every colour field is returned exactly as received. If the JSON omits a key, that colour
     * comes back null.
     */
    @SerializedName("headingColor")
    @Expose
    private String headingColor;
    @SerializedName("backgroundColor")
    @Expose
    private String backgroundColor;
    @SerializedName("buttonColor")
    @Expose
    private String buttonColor;
    @SerializedName("textColor")
    @Expose
    private String textColor;
    /**
     * themeImage and status are also plain strings, stored and returned unchanged.
     */
    @SerializedName("themeImage")
    @Expose
    private String themeImage;
    @SerializedName("status")
    @Expose
    private String status;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getHeadingColor() {
        return headingColor;
    }

    public void setHeadingColor(String headingColor) {
        this.headingColor = headingColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getThemeImage() {
        return themeImage;
    }

    public void setThemeImage(String themeImage) {
        this.themeImage = themeImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
