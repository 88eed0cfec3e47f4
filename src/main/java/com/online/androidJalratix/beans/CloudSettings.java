/*
 * Bundles the program's settings into one object, filled all at once by a 20-argument constructor
 * and then readable or changeable field by field. These cover push state, per-language channel
 * sets and flags, two lists of maps, sound, vibration and font choices, display and weather
 * numbers, and a date string. Getters hand back the stored sets, lists and maps themselves, so a
 * caller that mutates them changes this object's state.
 */
package com.online.AndroidJalratix.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class CloudSettings {
    /**
     * The false default never survives construction, because the only constructor overwrites it
     * with its isPushEnabled argument.
     */
    boolean isPushEnabled=false;
    /**
     * Stored as given; both sets are null if the caller passes null.
     */
    Set<String> selectedChannelsMAL;
    Set<String> selectedChannelsENG;
    boolean isConfiguredEng;
    boolean isEnabledEng;
    boolean isConfiguredMal,isEnabledMal;
    /**
     * One list of maps goes with the MAL settings and hashMapsEng with the ENG ones. Both are
     * assigned by reference with no copying or validation.
     */
    ArrayList<HashMap<String,Object>> hashMaps;

    boolean isVibrate,isSounds,isdisabled_time,isSystemFont;
    /**
     * These are boxed Floats, so they can be null. Unboxing a null one into a float at a call site
     * throws NullPointerException.
     */
    Float eng_font,mal_font;
    /**
     * These are plain ints with no range check, so any value, including 0 or a negative one, is
     * stored as given.
     */
    int disName, weatherRegion,weatherCity;

    String date;
    ArrayList<HashMap<String,Object>> hashMapsEng;
    String pushLanguage;

    public String getPushLanguage() {
        return pushLanguage;
    }

    public void setPushLanguage(String pushLanguage) {
        this.pushLanguage = pushLanguage;
    }

    public ArrayList<HashMap<String, Object>> getHashMapsEng() {
        return hashMapsEng;
    }

    public void setHashMapsEng(ArrayList<HashMap<String, Object>> hashMapsEng) {
        this.hashMapsEng = hashMapsEng;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getWeatherRegion() {
        return weatherRegion;
    }

    public void setWeatherRegion(int weatherRegion) {
        this.weatherRegion = weatherRegion;
    }

    public int getWeatherCity() {
        return weatherCity;
    }

    public void setWeatherCity(int weatherCity) {
        this.weatherCity = weatherCity;
    }

    public Set<String> getSelectedChannelsENG() {
        return selectedChannelsENG;
    }

    public void setSelectedChannelsENG(Set<String> selectedChannelsENG) {
        this.selectedChannelsENG = selectedChannelsENG;
    }

    public boolean isEnabledMal() {
        return isEnabledMal;
    }

    public void setEnabledMal(boolean enabledMal) {
        isEnabledMal = enabledMal;
    }

    public boolean isConfiguredMal() {
        return isConfiguredMal;
    }

    public void setConfiguredMal(boolean configuredMal) {
        isConfiguredMal = configuredMal;
    }

    public boolean isEnabledEng() {
        return isEnabledEng;
    }

    public void setEnabledEng(boolean enabledEng) {
        isEnabledEng = enabledEng;
    }

    public boolean isConfiguredEng() {
        return isConfiguredEng;
    }

    public void setConfiguredEng(boolean configuredEng) {
        isConfiguredEng = configuredEng;
    }

    public int getDisName() {
        return disName;
    }

    public void setDisName(int disName) {
        this.disName = disName;
    }

    public Float getMal_font() {
        return mal_font;
    }

    public void setMal_font(Float mal_font) {
        this.mal_font = mal_font;
    }

    public boolean isSystemFont() {
        return isSystemFont;
    }

    public void setSystemFont(boolean systemFont) {
        isSystemFont = systemFont;
    }

    public Float getEng_font() {
        return eng_font;
    }

    public void setEng_font(Float eng_font) {
        this.eng_font = eng_font;
    }

    public boolean isdisabled_time() {
        return isdisabled_time;
    }

    public void setIsdisabled_time(boolean isdisabled_time) {
        this.isdisabled_time = isdisabled_time;
    }

    public boolean isSounds() {
        return isSounds;
    }

    public void setSounds(boolean sounds) {
        isSounds = sounds;
    }

    public boolean isVibrate() {
        return isVibrate;
    }

    public void setVibrate(boolean vibrate) {
        isVibrate = vibrate;
    }

    public ArrayList<HashMap<String, Object>> getHashMaps() {
        return hashMaps;
    }

    public void setHashMaps(ArrayList<HashMap<String, Object>> hashMaps) {
        this.hashMaps = hashMaps;
    }

    public Set<String> getSelectedChannelsMAL() {
        return selectedChannelsMAL;
    }

    public void setSelectedChannelsMAL(Set<String> selectedChannelsMAL) {
        this.selectedChannelsMAL = selectedChannelsMAL;
    }


    /**
     * Every one of the 20 fields is set from its positional argument. Several runs share a type:
     * four booleans, two lists, four booleans, two Floats and three ints. A swapped pair compiles
     * silently, so keep call sites in this exact order, noting that isPushEnabled and pushLanguage
     * come after date.
     */
    public CloudSettings(Set<String> selectedChannelsMAL, Set<String> selectedChannelsENG, boolean isConfiguredEng, boolean isEnabledEng, boolean isConfiguredMal, boolean isEnabledMal, ArrayList<HashMap<String, Object>> hashMaps, ArrayList<HashMap<String, Object>> hashMapsEng, boolean isVibrate, boolean isSounds, boolean isdisabled_time, boolean isSystemFont, Float eng_font, Float mal_font, int disName, int weatherRegion, int weatherCity, String date,boolean isPushEnabled,String pushLanguage) {
        this.selectedChannelsMAL = selectedChannelsMAL;
        this.selectedChannelsENG = selectedChannelsENG;

        this.isConfiguredEng = isConfiguredEng;
        this.isEnabledEng = isEnabledEng;
        this.isConfiguredMal = isConfiguredMal;
        this.isEnabledMal = isEnabledMal;
        this.hashMaps = hashMaps;
        this.isVibrate = isVibrate;
        this.isSounds = isSounds;
        this.isdisabled_time = isdisabled_time;
        this.isSystemFont = isSystemFont;
        this.eng_font = eng_font;
        this.mal_font = mal_font;
        this.disName = disName;
        this.weatherRegion = weatherRegion;
        this.weatherCity = weatherCity;
        this.date = date;
        this.hashMapsEng=hashMapsEng;
        this.pushLanguage=pushLanguage;
        this.isPushEnabled=isPushEnabled;
    }

    public boolean isPushEnabled() {
        return isPushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        isPushEnabled = pushEnabled;
    }
}
