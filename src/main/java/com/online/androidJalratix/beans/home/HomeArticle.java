/*
 * Maps one home-screen article from JSON through Gson, pairing keys such as url, title, views and
 * channel with m-prefixed or plain fields. Several fields have two accessor pairs, getmTitle and
 * getTitle for example, that read and write the same field, so either pair sees the other's
 * changes. getUsers turns the raw view count into short display text. Fields without @Expose, such
 * as podcast, slugPath and hybridContent, are skipped whenever Gson is set to honour only exposed
 * fields.
 */
package com.online.AndroidJalratix.beans.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Home Article Bean
 */

public class HomeArticle implements Serializable {

    @Expose
    @SerializedName("url")
    private String mUrl;
    /**
     * A JSON number is read into a boxed Double, so it stays null when the key is absent.
     */
    @Expose
    @SerializedName("last_modified_at")
    private Double mLastModifiedAt;
    @Expose
    @SerializedName("thumbnail")
    private String mThumbnail;
    @Expose
    @SerializedName("title")
    private String mTitle;
    /**
     * The JSON key views fills mUsers; getUsers formats it and setUsers stores the raw count.
     */
    @Expose
    @SerializedName("views")
    private Long mUsers;

    @Expose
    @SerializedName("channel")
    private String channel;



    public String getSquareImageUrl() {
        return squareImageUrl;
    }

    public void setSquareImageUrl(String squareImageUrl) {
        this.squareImageUrl = squareImageUrl;
    }

    @Expose
    @SerializedName("squareImageUrl")
    private String squareImageUrl;




    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("video")
    private String video;

    @SerializedName("podcast")
    String podcast;

    public String getSlideshowIcon() {
        return slideshowIcon;
    }

    public void setSlideshowIcon(String slideshowIcon) {
        this.slideshowIcon = slideshowIcon;
    }

    @Expose
    @SerializedName("slideshowIcon")
    private String slideshowIcon;

    public String getPodcast() {
        return podcast;
    }

    public void setPodcast(String podcast) {
        this.podcast = podcast;
    }



    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public Double getmLastModifiedAt() {
        return mLastModifiedAt;
    }

    public void setmLastModifiedAt(Double mLastModifiedAt) {
        this.mLastModifiedAt = mLastModifiedAt;
    }

    public String getmThumbnail() {
        return mThumbnail;
    }

    public void setmThumbnail(String mThumbnail) {
        this.mThumbnail = mThumbnail;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public Long getmUsers() {
        return mUsers;
    }

    public void setmUsers(Long mUsers) {
        this.mUsers = mUsers;
    }

    @SerializedName("infographics")
    String infographics;

    public String getInfographics() {
        return infographics;
    }

    public void setInfographics(String infographics) {
        this.infographics = infographics;
    }

    @SerializedName("sectionColorName")
    private String sectionColorName;

    public String getSectionColorName() {
        return sectionColorName;
    }

    public void setSectionColorName(String sectionColorName) {
        this.sectionColorName = sectionColorName;
    }

    @SerializedName("slugPath")
    private String slugPath;

    public String getSlugPath() {
        return slugPath;
    }

    public void setSlugPath(String slugPath) {
        this.slugPath = slugPath;
    }



    public void setSlugName(String slugName) {
        this.slugName = slugName;
    }


    public String getSlugName() {
        return slugName;
    }

    @SerializedName("slugName")
    private String slugName;



    @SerializedName("hybridContent")
    private String hybridContent;

    public String getHybridContent() {
        return hybridContent;
    }

    public void setHybridContent(String hybridContent) {
        this.hybridContent = hybridContent;
    }


    /**
     * Shares mLastModifiedAt with getmLastModifiedAt and setmLastModifiedAt.
     */
    public Double getLastModifiedAt() {
        return mLastModifiedAt;
    }

    public void setLastModifiedAt(Double lastModifiedAt) {
        this.mLastModifiedAt = lastModifiedAt;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.mThumbnail = thumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    // View count formatted with M / K suffix
    public String getUsers() {
        // Uses integer division, so 2,500,000 gives "2 M" and 1,500 gives "1 K". Exactly 1000 is
        // not above 1000 and returns "1000", 999,999 gives "999 K", and null gives an empty
        // string.
        if (mUsers != null && mUsers >= 1000000) {
            return (mUsers/1000000) + " M";
        } else if (mUsers != null && mUsers > 1000) {
            return (mUsers/1000) + " K";
        } else {
            return mUsers == null ? "" : "" + mUsers;
        }
    }

    public void setUsers(Long views) {
        this.mUsers = views;
    }
}
