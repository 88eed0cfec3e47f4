/*
 * Holds one article's detail as plain fields, each read and written through its own getter and
 * setter with no checks or conversion. As a Serializable type it can travel in a Bundle or Intent
 * extra. That works only if the Authordetail, TagBean and YoutubeVideo elements of its lists are
 * serializable too; otherwise writing it throws NotSerializableException.
 */
package com.online.AndroidJalratix.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The article of an article-detail response (ArticleDetailMainObject.article): text, images, video, book and author fields.
 */
public class ArticleDetail implements Serializable {

    private String title;
    private String author;
    /**
     * All fields start null; list fields get no empty default, so callers must check for null
     * before iterating.
     */
    private ArrayList<Authordetail> authordetails;
    private String bookAuthor;
    /**
     * Book fields, price included, are kept as text; nothing here parses or validates them.
     */
    private String bookPrice;
    private String bookPublication;
    private String content;
    private String imageDescription;
    private String imgMob;
    private String imgWeb;
    private String image;
    private String thumbnail;
    /**
     * Stays as the text received; nothing here parses it as a date.
     */
    private String lastModified;
    /**
     * links and otherImages are single strings, not lists, so any splitting is up to the reader.
     */
    private String links;
    private String mmPosterImg;
    private String otherImages;
    private String portImage;
    private String shareUrl;
    private ArrayList<TagBean> tags;
    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null in a condition
     * throws NullPointerException.
     */
    private Boolean video;
    private String videoMob;
    private String videoWeb;
    private ArrayList<YoutubeVideo> youtubeVideos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public ArrayList<Authordetail> getAuthordetails() {
        return authordetails;
    }

    public void setAuthordetails(ArrayList<Authordetail> authordetails) {
        this.authordetails = authordetails;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public String getBookPublication() {
        return bookPublication;
    }

    public void setBookPublication(String bookPublication) {
        this.bookPublication = bookPublication;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageDescription() {
        return imageDescription;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public String getImgMob() {
        return imgMob;
    }

    public void setImgMob(String imgMob) {
        this.imgMob = imgMob;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public String getMmPosterImg() {
        return mmPosterImg;
    }

    public void setMmPosterImg(String mmPosterImg) {
        this.mmPosterImg = mmPosterImg;
    }

    public String getOtherImages() {
        return otherImages;
    }

    public void setOtherImages(String otherImages) {
        this.otherImages = otherImages;
    }

    public String getPortImage() {
        return portImage;
    }

    public void setPortImage(String portImage) {
        this.portImage = portImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Like the other list getters, hands out the live list.
     */
    public ArrayList<TagBean> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagBean> tags) {
        this.tags = tags;
    }

    /**
     * May return null; Boolean.TRUE.equals on the result treats a missing flag as false.
     */
    public Boolean getVideo() {
        return video;
    }

    /**
     * Passing null puts the flag back to unknown.
     */
    public void setVideo(Boolean video) {
        this.video = video;
    }

    public String getVideoMob() {
        return videoMob;
    }

    public void setVideoMob(String videoMob) {
        this.videoMob = videoMob;
    }

    public String getVideoWeb() {
        return videoWeb;
    }

    public void setVideoWeb(String videoWeb) {
        this.videoWeb = videoWeb;
    }

    public ArrayList<YoutubeVideo> getYoutubeVideos() {
        return youtubeVideos;
    }

    /**
     * Stores the given list without copying, so the caller and this object share it afterwards.
     */
    public void setYoutubeVideos(ArrayList<YoutubeVideo> youtubeVideos) {
        this.youtubeVideos = youtubeVideos;
    }
}
