/*
 * Plain data holder for a channel page's header: every member is a field with a getter and setter,
 * and nothing validates or derives a value. It implements Serializable, and its tag list is an
 * ArrayList of TagBean, which is Serializable too. So Java serialization can write the whole
 * header, tags included.
 */
package com.online.AndroidJalratix.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The header of a channel page (ArticleMainObject.articles): its code, names, paging (as strings) and tags.
 */
public class Articles implements Serializable {

    private String code;
    private String name;
    private String title;
    /**
     * Count, page and total pages stay as text exactly as received. A caller doing paging
     * arithmetic must parse them and handle null or non-numeric values itself.
     */
    private String count;
    private String page;
    private String totalPages;
    private String lastModified;
    /**
     * No initializer, so this stays null when no tags were set; check before iterating.
     */
    private ArrayList<TagBean> tags;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public ArrayList<TagBean> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagBean> tags) {
        this.tags = tags;
    }
}
