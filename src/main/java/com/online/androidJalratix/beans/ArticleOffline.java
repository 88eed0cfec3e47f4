/*
 * Holds a reduced set of an item's title, link, images, timestamp and video references, with plain
 * accessors and no logic. Every field has @Expose but no @SerializedName, so each JSON key is the
 * field's own name. These names match the keys Article uses for the same ten values, so JSON for
 * either class fills these fields in the other.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;

public class ArticleOffline {

	@Expose
	private String title;
	@Expose
	private String articleUrl;
	@Expose
	private String thumbnail;
	@Expose
	private String imgWeb;
	@Expose
	private String imgMob;
	@Expose
	private String lastModified;
	@Expose
	private String otherImages;
	@Expose
	private String video;
	@Expose
	private String videoMM;
	@Expose
	private String mmPosterImg;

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

	public String getImgWeb() {
		return imgWeb;
	}

	public void setImgWeb(String imgWeb) {
		this.imgWeb = imgWeb;
	}

	public String getImgMob() {
		return imgMob;
	}

	public void setImgMob(String imgMob) {
		this.imgMob = imgMob;
	}

	public String getLastModified() {
		return lastModified;
	}

	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}

	public String getOtherImages() {
		return otherImages;
	}

	public void setOtherImages(String otherImages) {
		this.otherImages = otherImages;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getVideoMM() {
		return videoMM;
	}

	public void setVideoMM(String videoMM) {
		this.videoMM = videoMM;
	}

	public String getMmPosterImg() {
		return mmPosterImg;
	}

	public void setMmPosterImg(String mmPosterImg) {
		this.mmPosterImg = mmPosterImg;
	}

}
