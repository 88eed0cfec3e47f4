/*
 * Data holder of eight string fields with getters and setters; no field is derived from or kept in
 * step with another. It is Serializable, so Java serialization can write a list of related
 * articles whole.
 */
package com.online.AndroidJalratix.beans;

import java.io.Serializable;

/**
 * An article related to an article detail (ArticleDetailMainObject.relatedArticles).
 */
public class RelatedArticle implements Serializable {

    private String title;
    private String articleUrl;
    /**
     * imgMob, imgWeb and thumbnail are separate image variants. This class does not choose between
     * them, so the caller picks which one to show and must handle any that are null.
     */
    private String imgMob;
    private String imgWeb;
    private String thumbnail;
    /**
     * lastModified is kept as raw text, and no date parsing happens here.
     */
    private String lastModified;
    /**
     * relatedArticleUrl and relatedArticleThumbnailUrl sit beside articleUrl and thumbnail, and no
     * rule here says which pair gets filled. A reader should be ready for either pair to be null.
     */
    private String relatedArticleUrl;
    private String relatedArticleThumbnailUrl;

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

    public String getImgMob() {
        return imgMob;
    }

    public void setImgMob(String imgMob) {
        this.imgMob = imgMob;
    }

    public String getImgWeb() {
        return imgWeb;
    }

    public void setImgWeb(String imgWeb) {
        this.imgWeb = imgWeb;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getRelatedArticleUrl() {
        return relatedArticleUrl;
    }

    public void setRelatedArticleUrl(String relatedArticleUrl) {
        this.relatedArticleUrl = relatedArticleUrl;
    }

    public String getRelatedArticleThumbnailUrl() {
        return relatedArticleThumbnailUrl;
    }

    public void setRelatedArticleThumbnailUrl(String relatedArticleThumbnailUrl) {
        this.relatedArticleThumbnailUrl = relatedArticleThumbnailUrl;
    }
}
