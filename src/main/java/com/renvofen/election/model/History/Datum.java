/*
 * Holds one message record from a JSON payload, with Gson binding each field to the key in its
 * @SerializedName. The fields cover text, link, image, language, a nested Table and a send time.
 * Values are only stored and returned; none is checked or converted.
 */
package com.renvofen.election.model.History;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * msgid is a String, so comparing ids between records needs equals rather than ==.
     */
    @SerializedName("msgid")
    @Expose
    private String msgid;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("table")
    @Expose
    private Table table;
    /**
     * A boxed Long, so an absent "sendTime" key leaves it null and unboxing it to long throws;
     * this class does not fix its unit.
     */
    @SerializedName("sendTime")
    @Expose
    private Long sendTime;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Table getTable() {
        return table;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

}
