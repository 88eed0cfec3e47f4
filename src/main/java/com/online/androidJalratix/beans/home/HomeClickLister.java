/*
 * Declares the callbacks the home screen raises when the user taps an article, a breaking or top
 * news item, a see-all link, a category item or another section. Each callback carries an int
 * type, and the breaking and top news callbacks also pass the whole article list with the tapped
 * position.
 */
package com.online.AndroidJalratix.beans.home;

import com.online.AndroidJalratix.beans.Article;

import java.util.ArrayList;

public interface HomeClickLister {
    void onArticleClick(int type, HomeArticle article, int position, HomeSection section);

    void onBreakingNewsArticleClick(int type, Article article, int position, HomeSection section, ArrayList<Article> articles);

    void onTopNewsArticleClick(int type, Article article, int position, HomeSection section, ArrayList<Article> articles);

    void onSeeAllClick(int type, HomeSection section);

    void onAdobeTargetSectionNameClick(int type, AdobeItem itemName);

    void onOtherSectionClick(String eventName);
}
