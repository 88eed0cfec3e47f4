/*
 * Holds one ad-parameter entry, with a getter and setter for each field and no logic. Gson reads
 * type, imgHeight, url, adParameterDetail, paraNumber and textImagePath from keys spelled as their
 * @SerializedName values. imgHeight and paraNumber are stored as strings, so callers parse them
 * themselves.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdParameter {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("imgHeight")
    @Expose
    private String imgHeight;
    private String faceBookVideoUrl;
    private String twitterId;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("adParameterDetail")
    @Expose
    private String adParameterDetail;
    @SerializedName("paraNumber")
    @Expose
    private String paraNumber;
    @SerializedName("textImagePath")
    @Expose
    private String textImagePath;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getFaceBookVideoUrl() {
        return faceBookVideoUrl;
    }

    public void setFaceBookVideoUrl(String faceBookVideoUrl) {
        this.faceBookVideoUrl = faceBookVideoUrl;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    public String getAdParameterDetail() {
        return adParameterDetail;
    }

    public void setAdParameterDetail(String adParameterDetail) {
        this.adParameterDetail = adParameterDetail;
    }

    public String getParaNumber() {
        return paraNumber;
    }

    public void setParaNumber(String paraNumber) {
        this.paraNumber = paraNumber;
    }

    public String getTextImagePath() {
        return textImagePath;
    }

    public void setTextImagePath(String textImagePath) {
        this.textImagePath = textImagePath;
    }
}
