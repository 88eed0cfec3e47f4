/*
 * Describes one section entry as Gson maps it from JSON: section codes and names, title,
 * description, author details, native ad fields, image and link URLs, two positions and a list of
 * Article objects. Every field carries @SerializedName with its own field name as the key, so
 * renaming a field without touching its annotation keeps the JSON key. Two fields start non-null:
 * ext as "false" and article as an empty list. Gson builds the object through the no-argument
 * constructor, so those defaults survive when the JSON lacks those keys. Being Serializable, the
 * object can also travel through Java serialization.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Section implements Serializable {

    /**
     * customerId, newsType and screenDpiS have package access, so code in this package may read or
     * write them without the accessors.
     */
    @SerializedName("customerId")
    String customerId;

    @SerializedName("newsType")
    String newsType;

    @SerializedName("webExclusive")
    private String webExclusive;


    @SerializedName("categoryCode")
    private String categoryCode;
    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * The default is the string "false", not a boolean. If the JSON omits "ext" the default stays,
     * while an explicit value in the JSON replaces it, so compare with "false".equals(...) rather
     * than relying on a boolean type.
     */
    @SerializedName("ext")
    private String ext ="false";

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getScreenDpiS() {
        return screenDpiS;
    }

    public void setScreenDpiS(String screenDpiS) {
        this.screenDpiS = screenDpiS;
    }

    @SerializedName("screenDpiS")
    String screenDpiS;


    @SerializedName("sectioncode")
    private String sectioncode;

    @SerializedName("sectionname")
    private String sectionname;
    @SerializedName("title")
    private String title;


    @SerializedName("description")
    private String description;

    /**
     * The four author fields are public as well as having accessors, so other code can change them
     * directly.
     */
    @SerializedName("authorName")
    public String authorName;
    @SerializedName("authorEmail")
    public String authorEmail;


    /**
     * The native ad fields are plain strings copied from JSON. nativeadURl keeps its mixed case in
     * both the field name and the JSON key, so the key must match exactly.
     */
    @SerializedName("nativeadTitle")
    private String nativeadTitle;
    @SerializedName("nativeadImage")
    private String nativeadImage;
    @SerializedName("nativeadURl")
    private String nativeadURl;
    @SerializedName("nativeadDescription")
    private String nativeadDescription;

    @SerializedName("imgMob")
    private String imgMob;
    @SerializedName("url")
    private String url;

    @SerializedName("sectiontitle")
    private String sectiontitle;

    @SerializedName("adId")
    private String adId;

    /**
     * parentPosition and childPosition are primitive ints, so a missing key leaves them at 0,
     * which cannot be told apart from a real position 0.
     */
    @SerializedName("parentPosition")
    private int parentPosition;

    public String getAuthorImage() {
        return authorImage;
    }

    public void setAuthorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    @SerializedName("authorImage")
    public String authorImage;

    public String getAuthorBio() {
        return authorBio;
    }

    public void setAuthorBio(String authorBio) {
        this.authorBio = authorBio;
    }

    @SerializedName("authorBio")
    public String authorBio;

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getNativeadDescription() {
        return nativeadDescription;
    }

    public void setNativeadDescription(String nativeadDescription) {
        this.nativeadDescription = nativeadDescription;
    }

    public String getNativeadTitle() {
        return nativeadTitle;
    }

    public void setNativeadTitle(String nativeadTitle) {
        this.nativeadTitle = nativeadTitle;
    }

    public String getNativeadImage() {
        return nativeadImage;
    }

    public void setNativeadImage(String nativeadImage) {
        this.nativeadImage = nativeadImage;
    }

    public String getNativeadURl() {
        return nativeadURl;
    }

    public void setNativeadURl(String nativeadURl) {
        this.nativeadURl = nativeadURl;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getWebExclusive() {
        return webExclusive;
    }

    public void setWebExclusive( String webExclusive) {
        this.webExclusive = webExclusive;
    }

    @SerializedName("childPosition")
    private int childPosition;
    @SerializedName("articleUrl")
    private String articleUrl;

    /**
     * Holds one String, not a collection, read as text from the "subsections" key.
     */
    @SerializedName("subsections")

    private String subsections;

    /**
     * The list starts as an empty ArrayList, so getArticle is non-null for objects built by either
     * constructor, or by Gson when the key is absent. setArticle replaces the reference, and
     * passing null there makes getArticle return null. Java-serializing a Section whose list holds
     * Article objects requires Article to be Serializable too.
     */
    @SerializedName("article")
    private List<Article> article = new ArrayList<Article>();

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getSubsections() {
        return subsections;
    }

    public String getAuthorEmail() {
        return authorEmail;
    }

    public void setAuthorEmail(String authorEmail) {
        this.authorEmail = authorEmail;
    }

    public void setSubsections(String subsections) {
        this.subsections = subsections;
    }




    public String getSectiontitle() {
        return sectiontitle;
    }

    public void setSectiontitle(String sectiontitle) {
        this.sectiontitle = sectiontitle;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    /**
     * Leaves every field at its declared default: ext is "false", article is an empty list, both
     * positions are 0 and the rest are null. Gson also creates instances through this constructor.
     */
    public Section() {
    }

    /**
     *
     * @param title
     * The title
     */
    public Section(String title) {
        // Only the title is set; all other fields keep the same defaults as with the no-argument
        // constructor.
        this.title = title;
    }

    public String getSectioncode() {
        return sectioncode;
    }

    public void setSectioncode(String sectioncode) {
        this.sectioncode = sectioncode;
    }

    /**
     *
     * @return
     * The sectionname
     */
    public String getSectionname() {
        return sectionname;
    }

    /**
     *
     * @param sectionname
     * The sectionname
     */
    public void setSectionname(String sectionname) {
        this.sectionname = sectionname;
    }

    /**
     *
     * @return
     * The article
     */
    public List<Article> getArticle() {
        // Returns the stored list itself, so adding or removing items through it changes this
        // Section.
        return article;
    }

    /**
     *
     * @param article
     * The article
     */
    public void setArticle(List<Article> article) {
        this.article = article;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     * The title
     */
    public void setTitle(String title) {
        this.title = title;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgMob() {
        return imgMob;
    }

    public void setImgMob(String imgMob) {
        this.imgMob = imgMob;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }
}
