/*
 * Gson binding for a JSON object with a nested sponsor object and nine string fields. The string
 * fields use the same keys as Contest, so the same payload fields can be read into either class.
 * Accessors only read and write fields, with no validation or conversion.
 */
package com.online.AndroidJalratix.game.service;

import com.online.quizGame.data.model.Sponsor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Congratulation {

/**
 * Bound to the nested "sponsor" object through Sponsor's own mappings; it stays null when the key
 * is absent or null.
 */
@SerializedName("sponsor")
@Expose
private Sponsor sponsor;
/**
 * Each string field takes the JSON value as text; Gson also accepts a JSON number or boolean here,
 * so {"wid": 42} yields "42".
 */
@SerializedName("wid")
@Expose
private String wid;
@SerializedName("drawDate")
@Expose
private String drawDate;
@SerializedName("totalDuration")
@Expose
private String totalDuration;
@SerializedName("userPoints")
@Expose
private String userPoints;
@SerializedName("type")
@Expose
private String type;
@SerializedName("contestPlayed")
@Expose
private String contestPlayed;
@SerializedName("userNotified")
@Expose
private String userNotified;
/**
 * Keys are matched exactly, including case, so a payload that sends "contestname" leaves this
 * null.
 */
@SerializedName("contestName")
@Expose
private String contestName;
@SerializedName("contestType")
@Expose
private String contestType;



public Sponsor getSponsor() {
return sponsor;
}

public void setSponsor(Sponsor sponsor) {
this.sponsor = sponsor;
}

public String getWid() {
return wid;
}

public void setWid(String wid) {
this.wid = wid;
}

public String getDrawDate() {
return drawDate;
}

public void setDrawDate(String drawDate) {
this.drawDate = drawDate;
}

public String getTotalDuration() {
return totalDuration;
}

public void setTotalDuration(String totalDuration) {
this.totalDuration = totalDuration;
}

public String getUserPoints() {
return userPoints;
}

public void setUserPoints(String userPoints) {
this.userPoints = userPoints;
}

public String getType() {
return type;
}

public void setType(String type) {
this.type = type;
}

public String getContestPlayed() {
return contestPlayed;
}

public void setContestPlayed(String contestPlayed) {
this.contestPlayed = contestPlayed;
}

public String getUserNotified() {
return userNotified;
}

public void setUserNotified(String userNotified) {
this.userNotified = userNotified;
}

public String getContestName() {
return contestName;
}

public void setContestName(String contestName) {
this.contestName = contestName;
}

public String getContestType() {
return contestType;
}

public void setContestType(String contestType) {
this.contestType = contestType;
}

}
