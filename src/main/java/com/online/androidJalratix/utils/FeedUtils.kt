package com.online.androidJalratix.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article

/**
 * Link and feed helpers shared by the list screens, deep links and recommendations.
 */
object FeedUtils {

    /**
     * Colours a section's slug card: a colour value ("#RRGGBB") as given, anything else in the
     * app's section colour.
     */
    fun color(view: CardView, colorName: String?) {
        val color = try {
            Color.parseColor(colorName)
        } catch (e: Exception) {
            ContextCompat.getColor(view.context, R.color.section_color)
        }
        view.setCardBackgroundColor(color)
    }

    /**
     * The JSON form of an article page: a page link "…/story.html" is read as "…/story.json".
     */
    fun htmlToJsonConversion(url: String, context: Context): String =
        url.substringBefore("?").replace(".html", ".json")

    /**
     * The web form of a video page that the video detail screen shows.
     */
    fun htmlToVideoDetail(url: String, context: Context): String =
        url.substringBefore("?").replace(".html", ".articlefeed.html")

    /**
     * A link of the other edition's site opens the article with a language switch.
     */
    fun switchAppLanguage(url: String, intent: Intent) {
        val app = JalratixApp.get()
        val english = url.contains(app.getString(R.string.onmanorama)) || url.contains(app.getString(R.string.feeds_onmanorama))
        val linkLang = if (english) "us" else "cy"
        if (linkLang != app.lang) {
            intent.putExtra("language_switcher", true)
            intent.putExtra("lang", linkLang)
        }
    }

    /**
     * Web address of a section, from its channel code ("parent<>child" codes are one path).
     */
    fun getSectionUrlFromCode(code: String): String {
        val app = JalratixApp.get()
        val host = app.getString(if (JalratixApp.isMalayalam) R.string.renvofen_com else R.string.onmanorama)
        return "https://" + host + code.replace("<>", "") + ".html"
    }

    /**
     * Ids of the sticky articles, comma separated, which the recommendation request leaves out.
     */
    fun getStickyArticleIds(articles: List<Article>): String =
        articles.filter { it.isSticky }.joinToString(",") { it.articleId }

    /**
     * Keeps the sticky articles where they stand and fills the other places, in order, with the
     * recommended articles; a place stays as it was when the recommendations run out.
     */
    fun replaceNonStickyArticles(articles: List<Article>, recommended: List<Article>): ArrayList<Article>? {
        val next = recommended.iterator()
        return articles.mapTo(ArrayList()) { if (!it.isSticky && next.hasNext()) next.next() else it }
    }
}
