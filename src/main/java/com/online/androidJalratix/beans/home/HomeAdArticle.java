/*
 * Extends the home article bean with advertising fields: a text flag ext, ids, a description,
 * image and URL strings, a news type and screen density string, and two integer positions. Every
 * field is a plain get/set pair with no validation. Because HomeArticle is Serializable, these
 * fields are written out along with the inherited article fields. None carries a Gson annotation,
 * so with Gson's default naming each maps only from a JSON key spelled like the field.
 */
package com.online.AndroidJalratix.beans.home;

import java.io.Serializable;

public class HomeAdArticle extends HomeArticle implements Serializable {

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Kept as the text "false" rather than a boolean, so callers compare strings; it stays
     * non-null unless setExt is given null.
     */
    private String ext = "false";
    private String adId;
    private String description;
    private String customerId;
    private String imgMob;
    private String articleUrl;
    private String newsType;
    private String screenDpiS;
    /**
     * Both positions start at 0, which cannot be told apart from a real first slot until a setter
     * runs.
     */
    private int childPosition;
    private int parentPosition;
    private String nativeadImage;

    public String getAdId() {
        return adId;
    }

    public String getImgMob() {
        return imgMob;
    }

    public String getDescription() {
        return description;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getScreenDpiS() {
        return screenDpiS;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setImgMob(String imgMob) {
        this.imgMob = imgMob;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public void setScreenDpiS(String screenDpiS) {
        this.screenDpiS = screenDpiS;
    }

    public String getNativeadImage() {
        return nativeadImage;
    }

    public void setNativeadImage(String nativeadImage) {
        this.nativeadImage = nativeadImage;
    }
}
