/*
 * Holds one city's weather as text values. There are no setters, so each getter returns whatever
 * its field already holds, or null.
 */
package com.online.AndroidJalratix.beans;

/**
 * The weather of a city, as the weather page's feed gives it.
 */
public class WeatherGson {
    /**
     * The temperature is held as a String, so any arithmetic on it needs a parse first.
     */
    private String tempCelcius;
    private String desc;
    private String humidity;
    private String visibility;
    private String cloudCover;
    private String iconClass;

    public String getTempCelcius() {
        return tempCelcius;
    }

    public String getDesc() {
        return desc;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getCloudCover() {
        return cloudCover;
    }

    public String getIconClass() {
        return iconClass;
    }
}
