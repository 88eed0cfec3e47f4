/*
 * Pairs a section key with its list of home articles, filled by Gson from the JSON fields key and
 * list.
 */
package com.online.AndroidJalratix.beans.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home Section
 */

public class HomeSection {

    /**
     * The only constructor takes the key; the article list stays null until setArticleList or
     * deserialization fills it.
     */
    public HomeSection(String key){
        this.mKey = key;
    }
    @SerializedName("key")
    @Expose
    private String mKey;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public List<HomeArticle> getArticleList() {
        return mHomeArticle;
    }

    public void setArticleList(List<HomeArticle> homeArticle) {
        mHomeArticle = homeArticle;
    }

    @SerializedName("list")
    @Expose
    private List<HomeArticle> mHomeArticle;

}
