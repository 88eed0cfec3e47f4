/*
 * Holds the topic list and a language. lang has a setter but no getter here, so this class only
 * writes it, and topics stays null until set.
 */
package com.online.AndroidJalratix.beans;

import java.util.List;

/**
 * The push topics the notification service offers.
 */
public class GcmTopics {

    private List<Topic> topics;
    private String lang;

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
