/*
 * Groups offline article data as Gson maps it: an ArticlesOffline object under the JSON key
 * "Articles" and a list of ArticleOffline under the key "article".
 */
package com.online.AndroidJalratix.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfflineObject {






        @SerializedName("Articles")
        @Expose
        private ArticlesOffline articles;
        /**
         * The list starts empty, so getArticle returns an empty list rather than null when the key
         * is absent. The getter hands out this same list, so changes made by a caller alter this
         * object.
         */
        @Expose
        private List<ArticleOffline> article = new ArrayList<ArticleOffline>();

        /**
         *
         * @return
         * The articles
         */
        public ArticlesOffline getArticles() {
            return articles;
        }

        /**
         *
         * @param articles
         * The Articles
         */
        public void setArticles(ArticlesOffline articles) {
            this.articles = articles;
        }

        /**
         *
         * @return
         * The article
         */
        public List<ArticleOffline> getArticle() {
            return article;
        }

        /**
         *
         * @param article
         * The article
         */
        public void setArticle(List<ArticleOffline> article) {
            this.article = article;
        }



}
