package com.online.AndroidJalratix.beans;

import java.io.Serializable;

/**
 * A video category of the video detail screen's spinner: its title and category code.
 */
public class Video implements Serializable {
    private String unicodeTitle;
    private String categoryCode;

    public String getUnicodeTitle() {
        return unicodeTitle;
    }

    public String getCategoryCode() {
        return categoryCode;
    }
}
