/*
 * Three-string holder for a message's channel, with getters and setters and no logic. Any field
 * absent from the incoming data stays null.
 */
package com.online.AndroidJalratix.beans;

/**
 * The channel of a pushed message (Message.channelCode).
 */
public class ChannelCode {

    private String code;
    private String name;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
