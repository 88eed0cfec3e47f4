/*
 * Holds one row of a search result list as seven strings with getters and setters. The first four
 * describe the result. The three nativead fields are filled through their setters for ad rows and
 * stay null otherwise, so a single list can mix both kinds of row.
 */
package com.online.AndroidJalratix.beans;

/**
 * One search result (SearchArticle.results); the native-ad fields are filled on the client for ad rows.
 */
public class Result {

    private String title;
    private String articleUrl;
    private String image;
    /**
     * articleType is kept as raw text, and no set of allowed values is checked here.
     */
    private String articleType;
    /**
     * An ordinary result leaves all three native-ad fields null, while an ad row may leave title,
     * articleUrl and image null. Code that reads a row should null-check whichever group it uses.
     */
    private String nativeadTitle;
    private String nativeadDescription;
    private String nativeadImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getNativeadTitle() {
        return nativeadTitle;
    }

    public void setNativeadTitle(String nativeadTitle) {
        this.nativeadTitle = nativeadTitle;
    }

    public String getNativeadDescription() {
        return nativeadDescription;
    }

    public void setNativeadDescription(String nativeadDescription) {
        this.nativeadDescription = nativeadDescription;
    }

    public String getNativeadImage() {
        return nativeadImage;
    }

    public void setNativeadImage(String nativeadImage) {
        this.nativeadImage = nativeadImage;
    }
}
