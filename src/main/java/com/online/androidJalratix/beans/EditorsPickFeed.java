/*
 * Maps a section JSON object onto Java fields through Gson. Each @SerializedName key equals its
 * field name, so renaming a field keeps the JSON key working. The object carries section title,
 * link, link tab, display flag, an article count and a list of EditorsPickJson items. The getters
 * and setters only read and write fields, and the list is handed out by reference.
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EditorsPickFeed {

    @SerializedName("sectionTitle")
    @Expose
    private String sectionTitle;
    @SerializedName("sectionLink")
    @Expose
    private String sectionLink;
    @SerializedName("sectionLinkTab")
    @Expose
    private String sectionLinkTab;
    @SerializedName("displayViewFlag")
    @Expose
    private String displayViewFlag;
    /**
     * This is a boxed Integer, so it is null when the key is absent. Nothing ties it to the size
     * of editorsPickJson, so the two can disagree.
     */
    @SerializedName("totalNoOfArticles")
    @Expose
    private Integer totalNoOfArticles;
    /**
     * Starting with an empty list means the getter returns an empty list, not null, when the JSON
     * has no such key. An explicit JSON null or a null passed to the setter still leaves it null.
     */
    @SerializedName("editorsPickJson")
    @Expose
    private List<EditorsPickJson> editorsPickJson = new ArrayList<EditorsPickJson>();

    /**
     * @return The editorsPickJson
     */
    public List<EditorsPickJson> getEditorsPickJson() {
        return editorsPickJson;
    }

    /**
     * @param editorsPickJson The editorsPickJson
     */
    public void setEditorsPickJson(List<EditorsPickJson> editorsPickJson) {
        this.editorsPickJson = editorsPickJson;
    }

    /**
     * @return The sectionTitle
     */
    public String getSectionTitle() {
        return sectionTitle;
    }

    /**
     * @param sectionTitle The sectionTitle
     */
    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    /**
     * @return The sectionLink
     */
    public String getSectionLink() {
        return sectionLink;
    }

    /**
     * @param sectionLink The sectionLink
     */
    public void setSectionLink(String sectionLink) {
        this.sectionLink = sectionLink;
    }

    /**
     * @return The sectionLinkTab
     */
    public String getSectionLinkTab() {
        return sectionLinkTab;
    }

    /**
     * @param sectionLinkTab The sectionLinkTab
     */
    public void setSectionLinkTab(String sectionLinkTab) {
        this.sectionLinkTab = sectionLinkTab;
    }

    /**
     * @return The displayViewFlag
     */
    public String getDisplayViewFlag() {
        return displayViewFlag;
    }

    /**
     * @param displayViewFlag The displayViewFlag
     */
    public void setDisplayViewFlag(String displayViewFlag) {
        this.displayViewFlag = displayViewFlag;
    }

    /**
     * @return The totalNoOfArticles
     */
    public Integer getTotalNoOfArticles() {
        return totalNoOfArticles;
    }

    /**
     * @param totalNoOfArticles The totalNoOfArticles
     */
    public void setTotalNoOfArticles(Integer totalNoOfArticles) {
        this.totalNoOfArticles = totalNoOfArticles;
    }


}
