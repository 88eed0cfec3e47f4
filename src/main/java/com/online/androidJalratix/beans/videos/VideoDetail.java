/*
 * The four fields have getters but no setters, so a built object is read-only here; being
 * Serializable, it can be passed in serialized form.
 */
package com.online.AndroidJalratix.beans.videos;

/**
 * One video of a video feed section.
 */
public class VideoDetail implements java.io.Serializable {
    private String videoId;
    private String title;
    private String thumbnail;
    private String updatedDate;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }
}
