/*
 * Describes one push topic and whether the reader chose it. The no-argument constructor leaves
 * every string null and selected false, so values are filled in through the setters or by a
 * mapper. The four-argument constructor sets all four fields at once.
 */
package com.online.AndroidJalratix.beans;

/**
 * A push topic of the notification hub; selected is the reader's choice.
 */
public class Topic {

    private String topicId;
    private String name;
    private String fcmName;
    /**
     * Defaults to false with the empty constructor. setSelected changes it in place, so every
     * holder of the same Topic instance sees the change.
     */
    private boolean selected;

    public Topic() {
    }

    public Topic(String topicId, String name, String fcmName, boolean selected) {
        this.topicId = topicId;
        this.name = name;
        this.fcmName = fcmName;
        this.selected = selected;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFcmName() {
        return fcmName;
    }

    public void setFcmName(String fcmName) {
        this.fcmName = fcmName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
