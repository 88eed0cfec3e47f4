/*
 * Gson target for a JSON object that mixes strings, one boolean and four nested objects (User,
 * Sponsored, Theme, LiveDetails), which Gson fills through their own field mappings. The class
 * only stores values. GameRequestSuccess posts an instance as a GameSuccessEvent with the request
 * id and sender, the same event its other branches post.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.Sponsored;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.online.AndroidJalratix.beans.User;

public class GameInitialResponseWithoutLogin  {

    @SerializedName("contestType")
    @Expose
    private String contestType;
    @SerializedName("contestRules")
    @Expose
    private String contestRules;
    @SerializedName("contestHelp")
    @Expose
    private String contestHelp;
    /**
     * Held as a String, not a boolean: a JSON true becomes "true", so checks on it must compare
     * text.
     */
    @SerializedName("multipleAllowed")
    @Expose
    private String multipleAllowed;
    @SerializedName("gameType")
    @Expose
    private String gameType;
    /**
     * A JSON 3 here reads back as "3"; the class does no parsing, so turning it into a count is
     * left to the caller.
     */
    @SerializedName("maximumPlayTimes")
    @Expose
    private String maximumPlayTimes;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * Nested objects stay null when their key is missing or null, so callers reading user,
     * sponsored, theme or liveDetails must handle null.
     */
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("sponsored")
    @Expose
    private Sponsored sponsored;
    @SerializedName("theme")
    @Expose
    private Theme theme;
    /**
     * The JSON key is "live_details" with an underscore; renaming the Java field is harmless, but
     * changing the annotation changes which key is read.
     */
    @SerializedName("live_details")
    @Expose
    private LiveDetails liveDetails;
    /**
     * Primitive boolean, so an absent key leaves it false; Gson skips a JSON null for primitives,
     * which also leaves it false.
     */
    @SerializedName("joinButton")
    @Expose
    private boolean joinButton;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("descriptions")
    @Expose
    private String descriptions;
    /**
     * Read from "hash_key"; this class stores it as given and never checks or derives it.
     */
    @SerializedName("hash_key")
    @Expose
    private String hashKey;
    @SerializedName("sponsoredImage")
    @Expose
    private String sponsoredImage;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getHashKey() {
        return hashKey;
    }

    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }

    public String getSponsoredImage() {
        return sponsoredImage;
    }

    public void setSponsoredImage(String sponsoredImage) {
        this.sponsoredImage = sponsoredImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getContestType() {
        return contestType;
    }

    public void setContestType(String contestType) {
        this.contestType = contestType;
    }

    public String getContestRules() {
        return contestRules;
    }

    public void setContestRules(String contestRules) {
        this.contestRules = contestRules;
    }

    public String getContestHelp() {
        return contestHelp;
    }

    public void setContestHelp(String contestHelp) {
        this.contestHelp = contestHelp;
    }

    public String getMultipleAllowed() {
        return multipleAllowed;
    }

    public void setMultipleAllowed(String multipleAllowed) {
        this.multipleAllowed = multipleAllowed;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getMaximumPlayTimes() {
        return maximumPlayTimes;
    }

    public void setMaximumPlayTimes(String maximumPlayTimes) {
        this.maximumPlayTimes = maximumPlayTimes;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Sponsored getSponsored() {
        return sponsored;
    }

    public void setSponsored(Sponsored sponsored) {
        this.sponsored = sponsored;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public LiveDetails getLiveDetails() {
        return liveDetails;
    }

    public void setLiveDetails(LiveDetails liveDetails) {
        this.liveDetails = liveDetails;
    }

    public boolean isJoinButton() {
        return joinButton;
    }

    public void setJoinButton(boolean joinButton) {
        this.joinButton = joinButton;
    }

}
