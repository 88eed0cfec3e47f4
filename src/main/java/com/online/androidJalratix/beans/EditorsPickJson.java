package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditorsPickJson {

    /**
     * @return The nativeadDescription
     */
    public String getNativeadDescription() {
        return nativeadDescription;
    }

    /**
     * @param nativeadDescription The nativeadDescription
     */
    public void setNativeadDescription(String nativeadDescription) {
        this.nativeadDescription = nativeadDescription;
    }

    /**
     * title is declared here between accessors, but its annotations still bind it to the "title"
     * key like every other field.
     */
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * @return The nativeadTitle
     */
    public String getNativeadTitle() {
        return nativeadTitle;
    }

    /**
     * @param nativeadTitle The nativeadTitle
     */
    public void setNativeadTitle(String nativeadTitle) {
        this.nativeadTitle = nativeadTitle;
    }

    /**
     * @return The nativeadImage
     */
    public String getNativeadImage() {
        return nativeadImage;
    }

    /**
     * @param nativeadImage The nativeadImage
     */
    public void setNativeadImage(String nativeadImage) {
        this.nativeadImage = nativeadImage;
    }

    /**
     * @return The nativeadURl
     */
    public String getNativeadURl() {
        return nativeadURl;
    }

    /**
     * @param nativeadURl The nativeadURl
     */
    public void setNativeadURl(String nativeadURl) {
        this.nativeadURl = nativeadURl;
    }
    private String nativeadTitle,nativeadImage,nativeadURl,nativeadDescription;

    /**
     * articleType and articleFlag are free-form strings, and nothing here limits them to a fixed
     * set of values.
     */
    @SerializedName("articleType")
    @Expose
    private String articleType;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * commentCount is a String although rateCount and authorRateCount are Integer. Gson accepts a
     * JSON number into a String field, so changing the type changes what counts as valid input.
     */
    @SerializedName("commentCount")
    @Expose
    private String commentCount;
    /**
     * Integer fields need numeric JSON; a non-numeric value makes Gson throw JsonSyntaxException,
     * and the whole item fails to parse. An absent key leaves null, not 0.
     */
    @SerializedName("rateCount")
    @Expose
    private Integer rateCount;
    @SerializedName("authorRateCount")
    @Expose
    private Integer authorRateCount;
    /**
     * Both timestamps use their own types rather than strings, and each stays null when its key is
     * missing.
     */
    @SerializedName("lastModifiedTime")
    @Expose
    private LastModifiedTime lastModifiedTime;
    @SerializedName("createdTime")
    @Expose
    private CreatedTime createdTime;
    /**
     * hyperlink and sectionHyperlink are kept exactly as received, and nothing here checks their
     * form.
     */
    @SerializedName("hyperlink")
    @Expose
    private String hyperlink;
    /**
     * Every flag is a Boolean wrapper, so a missing key leaves null. Test flags with
     * Boolean.TRUE.equals(...) rather than unboxing, which throws NullPointerException.
     */
    @SerializedName("commentIcon")
    @Expose
    private Boolean commentIcon;
    @SerializedName("videoIcon")
    @Expose
    private Boolean videoIcon;
    @SerializedName("photoIcon")
    @Expose
    private Boolean photoIcon;
    @SerializedName("musicIcon")
    @Expose
    private Boolean musicIcon;
    @SerializedName("carouselIcon")
    @Expose
    private Boolean carouselIcon;
    @SerializedName("sectionName")
    @Expose
    private String sectionName;
    @SerializedName("sectionHyperlink")
    @Expose
    private String sectionHyperlink;
    /**
     * externalLink and newTab follow the same rule, since null is neither true nor false.
     */
    @SerializedName("externalLink")
    @Expose
    private Boolean externalLink;
    /**
     * articleRank is a String, so sorting by it compares text: "10" sorts before "9".
     */
    @SerializedName("articleRank")
    @Expose
    private String articleRank;
    @SerializedName("imageTitle")
    @Expose
    private String imageTitle;
    /**
     * portrait and portraitTitle pair like image and imageTitle, and each may be null
     * independently.
     */
    @SerializedName("portrait")
    @Expose
    private String portrait;
    @SerializedName("portraitTitle")
    @Expose
    private String portraitTitle;
    @SerializedName("movieTitle")
    @Expose
    private String movieTitle;

    /**
     * Share flags are per-item Boolean wrappers and are null, not false, when the feed omits them.
     */
    @SerializedName("fbShareFlag")
    @Expose
    private Boolean fbShareFlag;
    @SerializedName("twitterShareFlag")
    @Expose
    private Boolean twitterShareFlag;
    @SerializedName("gplusShareFlag")
    @Expose
    private Boolean gplusShareFlag;
    /**
     * The key keeps its lower-case p while the accessors are named getPInterestFlag and
     * setPInterestFlag. The annotation, not the accessor name, decides the key.
     */
    @SerializedName("pInterestFlag")
    @Expose
    private Boolean pInterestFlag;
    @SerializedName("stumbleUponFlag")
    @Expose
    private Boolean stumbleUponFlag;

    /**
     * parentSectName and parentSectPath arrive as separate strings, and nothing here checks that
     * they describe the same section.
     */
    @SerializedName("parentSectName")
    @Expose
    private String parentSectName;

    @SerializedName("parentSectPath")
    @Expose
    private String parentSectPath;
    @SerializedName("articleFlag")
    @Expose
    private String articleFlag;
    /**
     * uniqueId is an Integer that may be null. Comparing two Integer values with == compares
     * references, so two 1000 values can differ under ==; use equals.
     */
    @SerializedName("uniqueId")
    @Expose
    private Integer uniqueId;
    @SerializedName("newTab")
    @Expose
    private Boolean newTab;
    /**
     *
     * @return
     * The articleType
     */
    public String getArticleType() {
        return articleType;
    }

    /**
     *
     * @param articleType
     * The articleType
     */
    public void setArticleType(String articleType) {
        this.articleType = articleType;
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

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @param description
     * The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @return
     * The image
     */
    public String getImage() {
        return image;
    }

    /**
     *
     * @param image
     * The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     *
     * @return
     * The commentCount
     */
    public String getCommentCount() {
        return commentCount;
    }

    /**
     *
     * @param commentCount
     * The commentCount
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     *
     * @return
     * The rateCount
     */
    public Integer getRateCount() {
        return rateCount;
    }

    /**
     *
     * @param rateCount
     * The rateCount
     */
    public void setRateCount(Integer rateCount) {
        this.rateCount = rateCount;
    }

    /**
     *
     * @return
     * The authorRateCount
     */
    public Integer getAuthorRateCount() {
        return authorRateCount;
    }

    /**
     *
     * @param authorRateCount
     * The authorRateCount
     */
    public void setAuthorRateCount(Integer authorRateCount) {
        this.authorRateCount = authorRateCount;
    }

    /**
     *
     * @return
     * The lastModifiedTime
     */
    public LastModifiedTime getLastModifiedTime() {
        return lastModifiedTime;
    }

    /**
     *
     * @param lastModifiedTime
     * The lastModifiedTime
     */
    public void setLastModifiedTime(LastModifiedTime lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    /**
     *
     * @return
     * The createdTime
     */
    public CreatedTime getCreatedTime() {
        return createdTime;
    }

    /**
     *
     * @param createdTime
     * The createdTime
     */
    public void setCreatedTime(CreatedTime createdTime) {
        this.createdTime = createdTime;
    }

    /**
     *
     * @return
     * The hyperlink
     */
    public String getHyperlink() {
        return hyperlink;
    }

    /**
     *
     * @param hyperlink
     * The hyperlink
     */
    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }

    /**
     *
     * @return
     * The commentIcon
     */
    public Boolean getCommentIcon() {
        return commentIcon;
    }

    /**
     *
     * @param commentIcon
     * The commentIcon
     */
    public void setCommentIcon(Boolean commentIcon) {
        this.commentIcon = commentIcon;
    }

    /**
     *
     * @return
     * The videoIcon
     */
    public Boolean getVideoIcon() {
        return videoIcon;
    }

    /**
     *
     * @param videoIcon
     * The videoIcon
     */
    public void setVideoIcon(Boolean videoIcon) {
        this.videoIcon = videoIcon;
    }

    /**
     *
     * @return
     * The photoIcon
     */
    public Boolean getPhotoIcon() {
        return photoIcon;
    }

    /**
     *
     * @param photoIcon
     * The photoIcon
     */
    public void setPhotoIcon(Boolean photoIcon) {
        this.photoIcon = photoIcon;
    }

    /**
     *
     * @return
     * The musicIcon
     */
    public Boolean getMusicIcon() {
        return musicIcon;
    }

    /**
     *
     * @param musicIcon
     * The musicIcon
     */
    public void setMusicIcon(Boolean musicIcon) {
        this.musicIcon = musicIcon;
    }

    /**
     *
     * @return
     * The carouselIcon
     */
    public Boolean getCarouselIcon() {
        return carouselIcon;
    }

    /**
     *
     * @param carouselIcon
     * The carouselIcon
     */
    public void setCarouselIcon(Boolean carouselIcon) {
        this.carouselIcon = carouselIcon;
    }

    /**
     *
     * @return
     * The sectionName
     */
    public String getSectionName() {
        return sectionName;
    }

    /**
     *
     * @param sectionName
     * The sectionName
     */
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     *
     * @return
     * The sectionHyperlink
     */
    public String getSectionHyperlink() {
        return sectionHyperlink;
    }

    /**
     *
     * @param sectionHyperlink
     * The sectionHyperlink
     */
    public void setSectionHyperlink(String sectionHyperlink) {
        this.sectionHyperlink = sectionHyperlink;
    }

    /**
     *
     * @return
     * The externalLink
     */
    public Boolean getExternalLink() {
        return externalLink;
    }

    /**
     *
     * @param externalLink
     * The externalLink
     */
    public void setExternalLink(Boolean externalLink) {
        this.externalLink = externalLink;
    }

    /**
     *
     * @return
     * The articleRank
     */
    public String getArticleRank() {
        return articleRank;
    }

    /**
     *
     * @param articleRank
     * The articleRank
     */
    public void setArticleRank(String articleRank) {
        this.articleRank = articleRank;
    }

    /**
     *
     * @return
     * The imageTitle
     */
    public String getImageTitle() {
        return imageTitle;
    }

    /**
     *
     * @param imageTitle
     * The imageTitle
     */
    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    /**
     *
     * @return
     * The portrait
     */
    public String getPortrait() {
        return portrait;
    }

    /**
     *
     * @param portrait
     * The portrait
     */
    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     *
     * @return
     * The portraitTitle
     */
    public String getPortraitTitle() {
        return portraitTitle;
    }

    /**
     *
     * @param portraitTitle
     * The portraitTitle
     */
    public void setPortraitTitle(String portraitTitle) {
        this.portraitTitle = portraitTitle;
    }

    /**
     *
     * @return
     * The movieTitle
     */
    public String getMovieTitle() {
        return movieTitle;
    }

    /**
     *
     * @param movieTitle
     * The movieTitle
     */
    public void setMovieTitle(String movieTitle) {
        this.movieTitle = movieTitle;
    }

    /**
     *
     * @return
     * The fbShareFlag
     */
    public Boolean getFbShareFlag() {
        return fbShareFlag;
    }

    /**
     *
     * @param fbShareFlag
     * The fbShareFlag
     */
    public void setFbShareFlag(Boolean fbShareFlag) {
        this.fbShareFlag = fbShareFlag;
    }

    /**
     *
     * @return
     * The twitterShareFlag
     */
    public Boolean getTwitterShareFlag() {
        return twitterShareFlag;
    }

    /**
     *
     * @param twitterShareFlag
     * The twitterShareFlag
     */
    public void setTwitterShareFlag(Boolean twitterShareFlag) {
        this.twitterShareFlag = twitterShareFlag;
    }

    /**
     *
     * @return
     * The gplusShareFlag
     */
    public Boolean getGplusShareFlag() {
        return gplusShareFlag;
    }

    /**
     *
     * @param gplusShareFlag
     * The gplusShareFlag
     */
    public void setGplusShareFlag(Boolean gplusShareFlag) {
        this.gplusShareFlag = gplusShareFlag;
    }

    /**
     *
     * @return
     * The pInterestFlag
     */
    public Boolean getPInterestFlag() {
        return pInterestFlag;
    }

    /**
     *
     * @param pInterestFlag
     * The pInterestFlag
     */
    public void setPInterestFlag(Boolean pInterestFlag) {
        this.pInterestFlag = pInterestFlag;
    }

    /**
     *
     * @return
     * The stumbleUponFlag
     */
    public Boolean getStumbleUponFlag() {
        return stumbleUponFlag;
    }

    /**
     *
     * @param stumbleUponFlag
     * The stumbleUponFlag
     */
    public void setStumbleUponFlag(Boolean stumbleUponFlag) {
        this.stumbleUponFlag = stumbleUponFlag;
    }

    /**
     * @return The parentSectName
     */
    public String getParentSectName() {
        return parentSectName;
    }

    /**
     * @param parentSectName The parentSectName
     */
    public void setParentSectName(String parentSectName) {
        this.parentSectName = parentSectName;
    }

    /**
     * @return The parentSectPath
     */
    public String getParentSectPath() {
        return parentSectPath;
    }

    /**
     * @param parentSectPath The parentSectPath
     */
    public void setParentSectPath(String parentSectPath) {
        this.parentSectPath = parentSectPath;
    }


    /**
     *
     * @return
     * The articleFlag
     */
    public String getArticleFlag() {
        return articleFlag;
    }

    /**
     *
     * @param articleFlag
     * The articleFlag
     */
    public void setArticleFlag(String articleFlag) {
        this.articleFlag = articleFlag;
    }

    /**
     *
     * @return
     * The uniqueId
     */
    public Integer getUniqueId() {
        return uniqueId;
    }

    /**
     *
     * @param uniqueId
     * The uniqueId
     */
    public void setUniqueId(Integer uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     *
     * @return
     * The newTab
     */
    public Boolean getNewTab() {
        return newTab;
    }

    /**
     *
     * @param newTab
     * The newTab
     */
    public void setNewTab(Boolean newTab) {
        this.newTab = newTab;
    }


}
