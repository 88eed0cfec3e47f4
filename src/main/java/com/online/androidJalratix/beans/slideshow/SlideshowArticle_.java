/*
 * Holds one slide as plain strings, with getters and setters that store and return values
 * unchanged. Because it is Serializable, a slide can be put whole into a Bundle or Intent extra.
 */
package com.online.AndroidJalratix.beans.slideshow;

/**
 * One slide of an article's slideshow: an image or a video.
 */
public class SlideshowArticle_ implements java.io.Serializable {

    private String title;
    private String description;
    private String image;
    /**
     * type is free text. Nothing here checks it against image, videoPath or videoType, so all of
     * them may be set at once.
     */
    private String type;
    private String videoPath;
    private String videoType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
