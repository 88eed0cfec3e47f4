package com.online.AndroidJalratix.beans;

/**
 * A video section's title and the path of its feed.
 */
public class VideoFeedsSectionTitles implements java.io.Serializable {

    private String title;
    private String sectionPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSectionPath() {
        return sectionPath;
    }

    public void setSectionPath(String sectionPath) {
        this.sectionPath = sectionPath;
    }
}
