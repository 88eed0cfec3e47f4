package com.online.AndroidJalratix.Offline;

import com.online.AndroidJalratix.beans.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel page downloaded for offline reading, as the offline table keeps it: its "article" list.
 */
public class OfflineList {

    private List<Article> article = new ArrayList<>();

    public List<Article> getArticle() {
        return article;
    }
}
