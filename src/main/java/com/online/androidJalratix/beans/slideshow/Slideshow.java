/*
 * Holds a paragraph number kept as a string and a list of SlideshowArticle_ entries, filled by
 * Gson from paraNumber and articles.
 */
package com.online.AndroidJalratix.beans.slideshow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Slideshow {

    @Expose
    @SerializedName("paraNumber")
    private String paraNumber;
    /**
     * Null rather than empty when nothing sets it, so callers must null-check getArticles before
     * iterating.
     */
    @Expose
    @SerializedName("articles")
    private ArrayList<SlideshowArticle_> articles = null;

    public String getParaNumber() {
        return paraNumber;
    }

    public void setParaNumber(String paraNumber) {
        this.paraNumber = paraNumber;
    }

    public ArrayList<SlideshowArticle_> getArticles() {
        return articles;
    }

    public void setArticles(ArrayList<SlideshowArticle_> articles) {
        this.articles = articles;
    }

}
