/*
 * Holds one pushed message as a Gson-mapped data object. The fields marked @Expose form its JSON
 * shape, and the rest are filled and read only through the getters and setters. Every getter and
 * setter stores or returns the field as is, with no checks or conversion, so any field may be null
 * until it is set or when its key is absent from the JSON.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {
    @Expose
    private String message;
    /**
     * The Java name differs from the JSON key, so this value is read from and written to
     * "fk_device". Renaming the field keeps the wire format, but editing the annotation changes
     * it.
     */
    @Expose
    @SerializedName("fk_device")
    private String fkDevice;
    @Expose
    @SerializedName("pushedOn")
    private String pushedOn;
    @Expose
    private String language;
    @Expose
    private ChannelCode channelCode;
    @Expose
    private String articleUrl;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("video")
    private String video;
    @Expose
    @SerializedName("slideshowIcon")
    private String slideshowIcon;
    @Expose
    @SerializedName("squareImageUrl")
    private String squareImageUrl;
    private String pushedDate;
    private String adId;
    /**
     * Unlike its neighbours, this field has package access, so classes in the same package can
     * read or assign it without going through getAdUrl or setAdUrl.
     */
    String adUrl;
    private String hybrid;
    private String hybridContent;
    private String url;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHybridContent() {
        return hybridContent;
    }

    public void setHybridContent(String hybridContent) {
        this.hybridContent = hybridContent;
    }

    public String getHybrid() {
        return hybrid;
    }



    public void setHybrid(String hybrid) {
        this.hybrid = hybrid;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getSquareImageUrl() {
        return squareImageUrl;
    }

    public void setSquareImageUrl(String squareImageUrl) {
        this.squareImageUrl = squareImageUrl;
    }

    public String getSlideshowIcon() {
        return slideshowIcon;
    }

    public void setSlideshowIcon(String slideshowIcon) {
        this.slideshowIcon = slideshowIcon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPushedOn() {
        return pushedOn;
    }

    public void setPushedOn(String pushedOn) {
        this.pushedOn = pushedOn;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getPushedDate() {
        return pushedDate;
    }

    public void setPushedDate(String pushedDate) {
        this.pushedDate = pushedDate;
    }

    public String getFkDevice() {
        return fkDevice;
    }

    public void setFkDevice(String fkDevice) {
        this.fkDevice = fkDevice;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public ChannelCode getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(ChannelCode channelCode) {
        this.channelCode = channelCode;
    }
}
