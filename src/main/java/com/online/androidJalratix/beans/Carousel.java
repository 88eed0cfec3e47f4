/*
 * Holds one carousel entry as six text fields with getters and setters and no logic. It is
 * Serializable, so Java serialization can write a list of these whole.
 */
package com.online.AndroidJalratix.beans;

import java.io.Serializable;

/**
 * One item of an article's carousel: an image, or a video with its preview image.
 */
public class Carousel implements Serializable {

    /**
     * type is kept as a raw string, and no set of allowed values is checked here.
     */
    private String type;
    private String title;
    private String description;
    private String path;
    /**
     * Nothing here ties this field or videoPreviewImage to type. Both stay null unless the source
     * or a setter fills them.
     */
    private String mobVideoPath;
    private String videoPreviewImage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMobVideoPath() {
        return mobVideoPath;
    }

    public void setMobVideoPath(String mobVideoPath) {
        this.mobVideoPath = mobVideoPath;
    }

    public String getVideoPreviewImage() {
        return videoPreviewImage;
    }

    public void setVideoPreviewImage(String videoPreviewImage) {
        this.videoPreviewImage = videoPreviewImage;
    }
}
