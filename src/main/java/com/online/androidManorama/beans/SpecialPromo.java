/*
 * Holds one special promo block as Gson maps it. Its fields are text and main image paths, an
 * iFrame channel path, a special-site channel path, a channel image, a selection type, a caption
 * and a paragraph number. Every one is a String whose JSON key matches its field name. The
 * accessors only store and return values, with no checks, so any of them may be null when the JSON
 * leaves a key out.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialPromo {
    @SerializedName("textImagePath")
    @Expose
    private String textImagePath;
    @SerializedName("imagePath")
    @Expose
    private String imagePath;
    @SerializedName("iFrameChannelPath")
    @Expose
    private String iFrameChannelPath;
    /**
     * selType is passed through exactly as received, and nothing here limits it to fixed values.
     * Code that branches on it must therefore handle unknown strings and null.
     */
    @SerializedName("selType")
    @Expose
    private String selType;
    @SerializedName("specialSiteChannelPath")
    @Expose
    private String specialSiteChannelPath;
    @SerializedName("channelImage")
    @Expose
    private String channelImage;
    @SerializedName("paraNumber")
    @Expose
    private String paraNumber;
    @SerializedName("imageCaption")
    @Expose
    private String imageCaption;

    public String getImageCaption() {
        return imageCaption;
    }

    public void setImageCaption(String imageCaption) {
        this.imageCaption = imageCaption;
    }

    public String getTextImagePath() {
        return textImagePath;
    }

    public void setTextImagePath(String textImagePath) {
        this.textImagePath = textImagePath;
    }

    /**
     * The getter and setter keep the lowercase i after get and set, so JavaBean introspection sees
     * the property as iFrameChannelPath.
     */
    public String getiFrameChannelPath() {
        return iFrameChannelPath;
    }

    public void setiFrameChannelPath(String iFrameChannelPath) {
        this.iFrameChannelPath = iFrameChannelPath;
    }

    public String getSelType() {
        return selType;
    }

    public void setSelType(String selType) {
        this.selType = selType;
    }

    public String getSpecialSiteChannelPath() {
        return specialSiteChannelPath;
    }

    public void setSpecialSiteChannelPath(String specialSiteChannelPath) {
        this.specialSiteChannelPath = specialSiteChannelPath;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public void setChannelImage(String channelImage) {
        this.channelImage = channelImage;
    }

    public String getParaNumber() {
        return paraNumber;
    }

    public void setParaNumber(String paraNumber) {
        this.paraNumber = paraNumber;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
