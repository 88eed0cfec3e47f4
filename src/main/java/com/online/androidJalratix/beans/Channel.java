package com.online.AndroidJalratix.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A channel of the channel list (MainJsonObj.channel), with its sub-sections; stored as JSON for offline reading.
 */
public class Channel implements Serializable {

    private String code;
    private String name;
    private String title;
    private String type;
    private String offline;
    private String ext;
    private ArrayList<Sub> sub;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public ArrayList<Sub> getSub() {
        return sub;
    }

    public void setSub(ArrayList<Sub> sub) {
        this.sub = sub;
    }
}
