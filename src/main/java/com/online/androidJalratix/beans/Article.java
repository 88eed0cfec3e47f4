/*
 * Holds one content item as decoded from JSON by Gson, with each field's key given by its
 * @SerializedName and a plain getter and setter for nearly every field. It implements
 * Serializable, and every field is a String or an int, so an instance can be put whole into an
 * Intent extra or Bundle. Apart from ext, which starts as "false", fields start as null or 0 and
 * keep that value when the JSON omits their key. The class has no logic, so flag-like fields such
 * as isLive and webExclusive are strings that callers compare themselves.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Article implements Serializable{
	@SerializedName("channelcode")
	private String channelcode;
	@SerializedName("channeltitle")
	private String channeltitle;
	@SerializedName("slugName")
	private String slugName;
	@SerializedName("imgMob")
	private String imgMob;
	@SerializedName("imgWeb")
	private String imgWeb;
	@SerializedName("thumbnail")
	private String thumbnail;
	@SerializedName("infographics")
	private String infographics;
	@SerializedName("podcast")
	private String podcast;
	@SerializedName("engUrl")
	private String engUrl;

	@SerializedName("lastModified")
	private String lastModified;
	@SerializedName("adId")
	private String adId;
	@SerializedName("otherImages")
	private String otherImages;
	/**
	 * Stored as an int: a missing key leaves 0, and a non-numeric JSON value makes the whole
	 * decode fail rather than just this field.
	 */
	@SerializedName("parentPosition")
	private int parentPosition;
	/**
	 * Brightcove id, poster and account id arrive per item here. VideoFeedsListAdapter instead
	 * takes the account id from a string resource.
	 */
	@SerializedName("brightcoveId")
	private String brightcoveId;
	@SerializedName("brightcovePosterImg")
	private String brightcovePosterImg;
	
	@SerializedName("brightcoveAccountId")
	private String brightcoveAccountId;
	/**
	 * Three separate video sources, video, videoMM and videoYoutube, sit side by side. mmPosterImg
	 * and youTubePosterImg hold the matching posters.
	 */
	@SerializedName("video")
	private String video;
	@SerializedName("videoMM")
	private String videoMM;
	@SerializedName("videoYoutube")
	private String videoYoutube;
	@SerializedName("description")
	private String description;
	@SerializedName("channelparentcode")
	private String channelparentcode;
	/**
	 * Package-private, like squareImageUrl, image, albumCode, newsType, screenDpiS and
	 * slideshowIcon. Gson reads these the same way as the private fields, because it reflects over
	 * declared fields.
	 */
	@SerializedName("customerId")
	String customerId;
	@SerializedName("title")
	private String title;
	@SerializedName("portThumbnail")
	private String portThumbnail;
	@SerializedName("mmPosterImg")
	private String mmPosterImg;
	@SerializedName("hybridContent")
	private String hybridContent;
	@SerializedName("squareImageUrl")
	String squareImageUrl;

	@SerializedName("image")
	String image;

	@SerializedName("url")
	private String url;
	@SerializedName("code")
	private String code;
	@SerializedName("liveLabel")
	private String liveLabel;
	@SerializedName("mmNotification")
	private String mmNotification;
	private String notificationPowered;
	@SerializedName("mmNotificationTitle")
	private String mmNotificationTitle;
	@SerializedName("articleUrl")
	private String articleUrl;
	@SerializedName("articleType")
	private String articleType;
	@SerializedName("albumCode")
	String albumCode;
	/**
	 * Native-ad fields. Key matching is case-sensitive, so nativeadURl only reads a key with that
	 * exact mixed case.
	 */
	@SerializedName("nativeadTitle")
	private String nativeadTitle;
	@SerializedName("sectionColorName")
	private String sectionColorName;
	@SerializedName("nativeadImage")
	private String nativeadImage;
	@SerializedName("nativeadURl")
	private String nativeadURl;
	@SerializedName("nativeadDescription")
	private String nativeadDescription;
	/**
	 * Gson's String adapter turns a JSON boolean into text. A value of true arrives here as
	 * "true", and a number arrives as its decimal string.
	 */
	@SerializedName("webExclusive")
	private String webExclusive;
	@SerializedName("bookAuthor")
	private String bookAuthor;
	@SerializedName("bookPublication")
	private String bookPublication;
	@SerializedName("bookPrice")
	private String bookPrice;
	@SerializedName("newsType")
	String newsType;
	/**
	 * Like parentPosition, this defaults to 0, so getChildPosition cannot tell an absent key from
	 * an explicit 0.
	 */
	@SerializedName("childPosition")
	private int childPosition;
	@SerializedName("screenDpiS")
	String screenDpiS;
	@SerializedName("slugPath")
	private String slugPath;


	/**
	 * A String rather than a boolean. Callers test it by text, for example
	 * "true".equals(getIsLive()).
	 */
	@SerializedName("isLive")
	private String isLive;
	@SerializedName("isExternalUrl")
	private String isExternalUrl;
	@SerializedName("slideshowIcon")
	String slideshowIcon;
	/**
	 * Starts as "false", so getExt returns "false" when the key is absent. An explicit JSON null
	 * still overwrites it with null.
	 */
	@SerializedName("ext")
	private String ext = "false";

	/**
	 * The key is mPid, and the accessors getmPid and setmPid keep the field's lower-case first
	 * letter.
	 */
	@SerializedName("mPid")
	private String mPid;

	/**
	 * slugPath's setter is here, and its getter is at the end of the class.
	 */
	public void setSlugPath(String slugPath) {
		this.slugPath = slugPath;
	}

	public void setSlugName(String slugName) {
		this.slugName = slugName;
	}

	public String getSlugName() {
		return slugName;
	}

	public String getArticleType() {
		return articleType;
	}

	public void setArticleType(String articleType) {
		this.articleType = articleType;
	}

	public String getHybridContent() {
		return hybridContent;
	}

	public void setHybridContent(String hybridContent) {
		this.hybridContent = hybridContent;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSlideshowIcon() {
		return slideshowIcon;
	}

	public void setSlideshowIcon(String slideshowIcon) {
		this.slideshowIcon = slideshowIcon;
	}

	public String getSquareImageUrl() {
		return squareImageUrl;
	}

	public void setSquareImageUrl(String squareImageUrl) {
		this.squareImageUrl = squareImageUrl;
	}

	public String getAlbumCode() {
		return albumCode;
	}

	public void setAlbumCode(String albumCode) {
		this.albumCode = albumCode;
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

	public String getEngUrl() {
		return engUrl;
	}

	public void setEngUrl(String engUrl) {
		this.engUrl = engUrl;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getmPid() {
		return mPid;
	}

	public void setmPid(String mPid) {
		this.mPid = mPid;
	}

	public String getInfographics() {
		return infographics;
	}

	public void setInfographics(String infographics) {
		this.infographics = infographics;
	}

	public String getPodcast() {
		return podcast;
	}

	public void setPodcast(String podcast) {
		this.podcast = podcast;
	}

	public String getIsLive() {
		return isLive;
	}

	public void setIsLive(String isLive) {
		this.isLive = isLive;
	}

	public String getLiveLabel() {
		return liveLabel;
	}

	public void setLiveLabel(String liveLabel) {
		this.liveLabel = liveLabel;
	}

	public String getSectionColorName() {
		return sectionColorName;
	}

	public void setSectionColorName(String sectionColorName) {
		this.sectionColorName = sectionColorName;
	}

	/**
	 * Returns the raw string; no conversion to a boolean happens here.
	 */
	public String getIsExternalUrl() {
		return isExternalUrl;
	}

	public void setIsExternalUrl(String isExternalUrl) {
		this.isExternalUrl = isExternalUrl;
	}

	/**
	 * Returns the field's initial "false" unless a setter call or the decoded JSON replaced it.
	 */
	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getAdId() {
		return adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public String getBrightcoveId() {
		return brightcoveId;
	}

	public void setBrightcoveId(String brightcoveId) {
		this.brightcoveId = brightcoveId;
	}
	public String getBrightcoveAccountId() {
		return brightcoveAccountId;
	}

	public void setBrightcoveAccountId(String brightcoveAccountId) {
		this.brightcoveAccountId = brightcoveAccountId;
	}

	public String getBrightcovePosterImg() {
		return brightcovePosterImg;
	}

	public void setBrightcovePosterImg(String brightcovePosterImg) {
		this.brightcovePosterImg = brightcovePosterImg;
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

	public String getBookAuthor() {
		return bookAuthor;
	}

	public void setBookAuthor(String bookAuthor) {
		this.bookAuthor = bookAuthor;
	}
	public String getBookPublication() {
		return bookPublication;
	}

	public void setBookPublication(String bookPublication) {
		this.bookPublication = bookPublication;
	}
	public String getBookPrice() {
		return bookPrice;
	}

	public void setBookPrice(String bookPrice) {
		this.bookPrice = bookPrice;
	}

	public String getPortThumbnail() {
		return portThumbnail;
	}

	public void setPortThumbnail(String portThumbnail) {
		this.portThumbnail = portThumbnail;
	}

	/**
	 * Returns 0 both when the key was missing and when it held 0.
	 */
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

	public String getChannelparentcode() {
		return channelparentcode;
	}

	public void setChannelparentcode(String channelparentcode) {
		this.channelparentcode = channelparentcode;
	}

	public String getChannelcode() {
		return channelcode;
	}

	public void setChannelcode(String channelcode) {
		this.channelcode = channelcode;
	}

	public String getChanneltitle() {
		return channeltitle;
	}

	public void setChanneltitle(String channeltitle) {
		this.channeltitle = channeltitle;
	}

	public String getWebExclusive() {
		return webExclusive;
	}

	public void setWebExclusive(String webExclusive) {
		this.webExclusive = webExclusive;
	}

	public String getMmNotification() {
		return mmNotification;
	}

	public void setMmNotification(String mmNotification) {
		this.mmNotification = mmNotification;
	}

	public String getNotificationPowered() {
		return notificationPowered;
	}

	public void setNotificationPowered(String notificationPowered) {
		this.notificationPowered = notificationPowered;
	}

	public String getMmNotificationTitle() {
		return mmNotificationTitle;
	}

	public void setMmNotificationTitle(String mmNotificationTitle) {
		this.mmNotificationTitle = mmNotificationTitle;
	}

	public String getVideoYoutube() {
		return videoYoutube;
	}

	public void setVideoYoutube(String videoYoutube) {
		this.videoYoutube = videoYoutube;
	}

	/**
	 * These accessors come before the youTubePosterImg field, which is declared just below.
	 * Declaration order does not limit access within a class.
	 */
	public String getYouTubePosterImg() {
		return youTubePosterImg;
	}

	public void setYouTubePosterImg(String youTubePosterImg) {
		this.youTubePosterImg = youTubePosterImg;
	}

	/**
	 * Mapped like the other poster fields, from a key spelled the same as the field.
	 */
	@SerializedName("youTubePosterImg")
	private String youTubePosterImg;

	public String getNewsType() {
		return newsType;
	}

	public void setNewsType(String newsType) {
		this.newsType = newsType;
	}

	public String getMmPosterImg() {
		return mmPosterImg;
	}

	public void setMmPosterImg(String mmPosterImg) {
		this.mmPosterImg = mmPosterImg;
	}
	public String getVideoMM() {
		return videoMM;
	}

	public void setVideoMM(String videoMM) {
		this.videoMM = videoMM;
	}

	public String getScreenDpiS() {
		return screenDpiS;
	}

	public void setScreenDpiS(String screenDpiS) {
		this.screenDpiS = screenDpiS;
	}

	/**
	 * Returns the raw title string; any HTML in it is left as it was received.
	 */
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

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * The only accessor for slugPath after its setter near the top. It returns null until
	 * setSlugPath runs or the key is decoded.
	 */
	public String getSlugPath() {
		return slugPath;
	}

}
