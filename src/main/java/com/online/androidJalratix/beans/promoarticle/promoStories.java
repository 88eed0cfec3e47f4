/*
 * A mutable holder for one promoted story. Each field has a plain getter and setter with no
 * checks, so any value, null included, is stored and returned unchanged.
 */
package com.online.AndroidJalratix.beans.promoarticle;

/**
 * One promoted story of an article's promo block (PromoBlock.promoStories).
 */
public class promoStories {

    private String title;
    private String imagePath;
    /**
     * type and articleType are separate fields, and nothing here ties one to the other or limits
     * their values.
     */
    private String type;
    private String articleType;
    private String articlePath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getArticlePath() {
        return articlePath;
    }

    public void setArticlePath(String articlePath) {
        this.articlePath = articlePath;
    }
}
