/*
 * A holder of thirteen article strings that can travel between screens either as a Parcelable or
 * by Java serialization. List screens build it with the empty constructor and setters. The Parcel
 * constructor and writeToParcel turn it into a Parcel and back, and CREATOR is the hook Android
 * uses to rebuild it on the receiving side.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One article as the English article pager pages it: the list screens copy their items into it.
 */
public class ArticleItem implements Parcelable, Serializable {
    private String title;
    private String articleUrl;
    private String thumbnail;
    private String slugName;
    private String lastModified;
    private String hybridContent;
    private String squareImageUrl;
    private String image;
    private String video;
    private String podcast;
    private String infographics;
    private String slideshowIcon;
    private String isLive;

    /**
     * Leaves every field null; callers fill only the fields they have, as the topic list does with
     * four of them.
     */
    public ArticleItem() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. The Parcel holds no field
     * names, so adding, removing or reordering a field in one method but not the other shifts
     * every later value into the wrong field.
     */
    protected ArticleItem(Parcel in) {
        title = in.readString();
        articleUrl = in.readString();
        thumbnail = in.readString();
        slugName = in.readString();
        lastModified = in.readString();
        hybridContent = in.readString();
        squareImageUrl = in.readString();
        image = in.readString();
        video = in.readString();
        podcast = in.readString();
        infographics = in.readString();
        slideshowIcon = in.readString();
        isLive = in.readString();
    }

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

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSlugName() {
        return slugName;
    }

    public void setSlugName(String slugName) {
        this.slugName = slugName;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getHybridContent() {
        return hybridContent;
    }

    public void setHybridContent(String hybridContent) {
        this.hybridContent = hybridContent;
    }

    public String getSquareImageUrl() {
        return squareImageUrl;
    }

    public void setSquareImageUrl(String squareImageUrl) {
        this.squareImageUrl = squareImageUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getPodcast() {
        return podcast;
    }

    public void setPodcast(String podcast) {
        this.podcast = podcast;
    }

    public String getInfographics() {
        return infographics;
    }

    public void setInfographics(String infographics) {
        this.infographics = infographics;
    }

    public String getSlideshowIcon() {
        return slideshowIcon;
    }

    public void setSlideshowIcon(String slideshowIcon) {
        this.slideshowIcon = slideshowIcon;
    }

    /**
     * isLive is kept as a string, not a boolean, and passes through unchanged.
     */
    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nulls are allowed here: writeString records a null marker and readString gives null
        // back, so unset fields stay null after the round trip. Keep this order identical to the
        // Parcel constructor.
        dest.writeString(title);
        dest.writeString(articleUrl);
        dest.writeString(thumbnail);
        dest.writeString(slugName);
        dest.writeString(lastModified);
        dest.writeString(hybridContent);
        dest.writeString(squareImageUrl);
        dest.writeString(image);
        dest.writeString(video);
        dest.writeString(podcast);
        dest.writeString(infographics);
        dest.writeString(slideshowIcon);
        dest.writeString(isLive);
    }

    @Override
    public int describeContents() {
        // Zero, since the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR. createFromParcel hands off to the Parcel constructor,
     * and newArray gives typed arrays for Parcel's array readers.
     */
    public static final Creator<ArticleItem> CREATOR = new Creator<ArticleItem>() {
        @Override
        public ArticleItem createFromParcel(Parcel in) {
            return new ArticleItem(in);
        }

        @Override
        public ArticleItem[] newArray(int size) {
            return new ArticleItem[size];
        }
    };
}
