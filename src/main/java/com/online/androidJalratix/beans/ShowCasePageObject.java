package com.online.AndroidJalratix.beans;

import java.util.List;

/**
 * A showcase page of a section feed: its page counts ("articles") and its sections.
 */
public class ShowCasePageObject {
    private Articles articles;
    private List<Section> sections;

    public Articles getArticles() {
        return articles;
    }

    public List<Section> getSections() {
        return sections;
    }
}
