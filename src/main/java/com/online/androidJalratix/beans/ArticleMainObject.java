package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A channel page of the feeds (arrays of them): its header ("articles"), its articles ("article") and its sections.
 */
public class ArticleMainObject {
    @SerializedName("articles")
    private Articles articles;
    @SerializedName("article")
    private ArrayList<Article> articleList = new ArrayList<>();
    @SerializedName("sections")
    private ArrayList<Section> sections = new ArrayList<>();

    public Articles getArticles() {
        return articles;
    }

    public ArrayList<Article> getArticleList() {
        return articleList;
    }

    public ArrayList<Section> getSections() {
        return sections;
    }
}
