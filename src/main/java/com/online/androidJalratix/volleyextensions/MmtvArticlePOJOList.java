/*
 * Plain data holder for one article or video entry in a JSON list, filled by Gson. Each field is
 * bound to the JSON key named in its SerializedName annotation. The getters and setters store and
 * return the raw values without parsing or validation, so links, dates and types stay exactly as
 * the server sent them.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MmtvArticlePOJOList {

    /**
     * The JSON key is fixed by the annotation, so renaming the Java field does not change which
     * key it reads.
     */
    @SerializedName("articleLink")
    @Expose
    private String articleLink;
    @SerializedName("articleType")
    @Expose
    private String articleType;
    @SerializedName("imageIcon")
    @Expose
    private String imageIcon;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Boxed Integer, so it is null when the key is missing or null in the JSON.
     */
    @SerializedName("uniqueId")
    @Expose
    private Integer uniqueId;
    @SerializedName("videoIcon")
    @Expose
    private String videoIcon;
    @SerializedName("videoImage")
    @Expose
    private String videoImage;
    @SerializedName("videoType")
    @Expose
    private String videoType;
    /**
     * Kept as the raw string from the JSON; it is never parsed into a date here, so its format is
     * whatever the server sends.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("videoLink")
    @Expose
    private String videoLink;

    public String getArticleLink() {
        return articleLink;
    }

    public void setArticleLink(String articleLink) {
        this.articleLink = articleLink;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The result may be null; unboxing it into an int in that case throws a NullPointerException.
     */
    public Integer getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(Integer uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getVideoIcon() {
        return videoIcon;
    }

    public void setVideoIcon(String videoIcon) {
        this.videoIcon = videoIcon;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

}
