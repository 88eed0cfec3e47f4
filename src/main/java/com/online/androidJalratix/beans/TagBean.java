package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An article tag; the tag cloud gets a list of them as a Serializable extra.
 */
public class TagBean implements Serializable {

    @SerializedName("tagId")
    @Expose
    private String tagId;

    @SerializedName("tagName")
    @Expose
    private String tagName;

    @SerializedName("tagPath")
    @Expose
    private String tagPath;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagPath() {
        return tagPath;
    }
}
