/*
 * Plain data holder that Gson fills from a JSON object describing a block of latest videos: a list
 * of article entries plus display settings for the section. Each field is bound to the JSON key
 * named in its SerializedName annotation, and the getters and setters only read and write those
 * fields, with no checks or conversion.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LatestVideos {

    /**
     * The list starts as null, and it stays null when the JSON has no mmtvArticlePOJOList key, so
     * callers must check for null before iterating.
     */
    @SerializedName("mmtvArticlePOJOList")
    @Expose
    private List<MmtvArticlePOJOList> mmtvArticlePOJOList = null;
    @SerializedName("variant")
    @Expose
    private String variant;
    @SerializedName("sectionName")
    @Expose
    private String sectionName;
    @SerializedName("moreLink")
    @Expose
    private String moreLink;
    @SerializedName("moreLinkNewTab")
    @Expose
    private String moreLinkNewTab;
    @SerializedName("firstVideo")
    @Expose
    private String firstVideo;
    /**
     * Boxed Integer, so it is null when the key is absent; unboxing it into an int in that case
     * throws a NullPointerException.
     */
    @SerializedName("displayCount")
    @Expose
    private Integer displayCount;

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }


    public String getMoreLinkNewTab() {
        return moreLinkNewTab;
    }

    public void setMoreLinkNewTab(String moreLinkNewTab) {
        this.moreLinkNewTab = moreLinkNewTab;
    }

    public String getFirstVideo() {
        return firstVideo;
    }

    public void setFirstVideo(String firstVideo) {
        this.firstVideo = firstVideo;
    }

    public Integer getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(Integer displayCount) {
        this.displayCount = displayCount;
    }


    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<MmtvArticlePOJOList> getMmtvArticlePOJOList() {
        return mmtvArticlePOJOList;
    }

    public void setMmtvArticlePOJOList(List<MmtvArticlePOJOList> mmtvArticlePOJOList) {
        this.mmtvArticlePOJOList = mmtvArticlePOJOList;
    }

}
