/*
 * Data holder for a channel entry: every member is a plain field with a getter and setter, and
 * none validate or derive values. The fields fall into three groups: the channel's own description
 * (code through ext), its sub-sections, and the client-side ad and position fields. Because sub is
 * an ArrayList of the Serializable Sub, Java serialization can write the whole tree of channel and
 * sub-sections.
 */
package com.online.AndroidJalratix.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A channel of the channel list (MainJsonObj.channel), with its sub-sections; stored as JSON for offline reading. The ad fields are set on the client where a promotional advert takes the channel's place in a list.
 */
public class Channel implements Serializable {

    private String code;
    private String name;
    private String title;
    private String type;
    /**
     * offline is a string flag rather than a boolean. Its accepted values are not checked here, so
     * any comparison belongs to callers.
     */
    private String offline;
    private String ext;
    /**
     * No initializer, so this is null when the channel has no sub-sections; callers must
     * null-check before iterating.
     */
    private ArrayList<Sub> sub;
    /**
     * The fields from adType through customerId are only filled through their setters on the
     * client. For an ordinary channel they stay null, which is how such a channel differs from an
     * ad entry.
     */
    private String adType;
    private String adId;
    private String adImage;
    private String adUrl;
    private String adeventType;
    private String adtitle;
    private String adDes;
    private String customerId;
    /**
     * parentPosition and childPosition are ints, so an object whose positions were never set
     * reports 0 for both. That cannot be told apart from the first position; a caller that needs
     * to know whether they were set must track it elsewhere.
     */
    private int parentPosition;
    private int childPosition;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public ArrayList<Sub> getSub() {
        return sub;
    }

    public void setSub(ArrayList<Sub> sub) {
        this.sub = sub;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdeventType() {
        return adeventType;
    }

    public void setAdeventType(String adeventType) {
        this.adeventType = adeventType;
    }

    public String getAdtitle() {
        return adtitle;
    }

    public void setAdtitle(String adtitle) {
        this.adtitle = adtitle;
    }

    public String getAdDes() {
        return adDes;
    }

    public void setAdDes(String adDes) {
        this.adDes = adDes;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
