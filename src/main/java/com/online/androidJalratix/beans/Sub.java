/*
 * Data holder for a sub-section: all members are fields with getters and setters, and nothing here
 * computes anything. It nests, since multimediaSub is a list of Sub, so it can hold a tree of any
 * depth. Because that list is an ArrayList of this Serializable type, Java serialization can write
 * the whole tree.
 */
package com.online.AndroidJalratix.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A sub-section of a channel; multimediaSub holds the sub-sections of a multimedia sub-section.
 */
public class Sub implements Serializable {

    private String code;
    private String name;
    private String title;
    private String type;
    private String path;
    /**
     * offline is a string flag, as in Channel; its values are not checked here.
     */
    private String offline;
    /**
     * parentCode links to the parent only through its code string, not by object reference.
     * Nothing here keeps it in step with the parent's actual code.
     */
    private String parentCode;
    /**
     * No initializer, so this stays null unless set; check it before iterating or recursing.
     */
    private ArrayList<Sub> multimediaSub;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public ArrayList<Sub> getMultimediaSub() {
        return multimediaSub;
    }

    public void setMultimediaSub(ArrayList<Sub> multimediaSub) {
        this.multimediaSub = multimediaSub;
    }
}
