/*
 * Keeps process-wide mutable state (video, article and tag lists plus two hyperlink strings) so
 * one caller can store values and a later caller can read them. It also maps home, editors' pick,
 * notification and offline web records onto a single Article shape. Each stored value stays until
 * it is overwritten, and a list reads as null before its first set. The converters do not touch
 * the stored state; each builds and returns a new Article from its input.
 */
package com.online.androidJalratix.ui.main.detail

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.OfflineWebData
import com.online.androidJalratix.data.models.channelfeed.Tag
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson
import com.online.androidJalratix.data.models.home.HomeArticle
import com.online.androidJalratix.data.models.notificationHub.Notification
import com.online.androidJalratix.data.models.video.VideoFeedEngItem

/**
 * As an object, this holds a single instance for the whole process, and its fields have no
 * synchronization.
 */
object DataHolder {
    private var listVideo: List<VideoFeedEngItem>? = null
    private var listArticle: List<Article>? = null
    private var tagList: List<Tag>? = null
    var hyperlinkRefURL:String=""
    private var hyperlinkStringValue:String=""

    /**
     * Reads and writes go straight through to the private backing field, with no checks.
     */
    var hyperlinkString: String
        get() = hyperlinkStringValue
        set(value) {
            hyperlinkStringValue=value

        }


    var videoList: List<VideoFeedEngItem>?
        get() = listVideo
        set(value) {
            listVideo = value
        }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up through
     * getArticleList.
     */
    fun setArticleList(list: List<Article>) {
        listArticle = list
    }

    fun getArticleList(): List<Article>? {
        return listArticle
    }

    fun getTags(): List<Tag>? {
        return tagList
    }

    fun setTags(list: List<Tag>) {
        tagList = list
    }


    /**
     * The first three arguments are positional: id, title and url. code takes the home article's
     * channel, and lang takes the app's current language. shortUrl has ".firstpar." replaced by
     * ".preview.", so "a.firstpar.b" becomes "a.preview.b". Any Article field not passed keeps its
     * default.
     */
    fun homeArticleToArticle(it: HomeArticle): Article {
        return Article(
            it.articleId, it.title,it.url,
            commentsEnabled = it.commentsEnabled,
            hybridContent = it.hybridContent,
            thumbnail = it.thumbnail,
            lastModified = it.lastModifiedAt.toString(),
            lang = JalratixApp.get().lang,
            code = it.channel,
            squareImageUrl = it.squareImageUrl,
            slugName = it.slugName,
            shortUrl = it.shortUrl.replace(".firstpar.",".preview."),
            isPremium = it.isPremium,
            shareUrl = it.shareUrl,
            slugPath = it.slugPath,
            tornerenId = it.tornerenId)

    }

    /**
     * articleUrl is filled from hybridContent, because this input type provides no separate
     * article URL. The flag fields are stored as their string forms. code takes the app language,
     * not a channel.
     */
    fun editorsPickToArticle(it: EditorsPickJson): Article {

        return Article(
            articleId = it.articleId ,
            title = it.title,
            articleUrl = it.hybridContent,
            shareUrl = it.shareUrl,
            commentsEnabled = it.commentsEnabled.toString(),
            hybridContent = it.hybridContent,
            thumbnail = it.image,
            video = it.videoIcon.toString(),
            commentIcon = it.commentIcon.toString(),
            carouselIcon = it.carouselIcon.toString(),
            code = JalratixApp.get().lang,
            isPremium = it.isPremium,
            shortUrl = it.shortUrl,
            tornerenId = it.tornerenId
        )

    }


    /**
     * Starts from a default Article and copies only non-null fields, so every missing value keeps
     * the Article default. The notification's message becomes the title.
     */
    fun notificationToArticle(it: Notification): Article {
        val article = Article()

        if (it.articleId != null) {
            article.articleId = it.articleId
        }
        if (it.articleUrl != null) {
            article.articleUrl = it.articleUrl
        }
        if (it.commentsEnabled != null) {
            article.commentsEnabled = it.commentsEnabled
        }
        if (it.hybridContent != null) {
            article.hybridContent = it.hybridContent
        }
        if (it.isPremium != null) {
            // The string becomes true only for "true" in any letter case. Any other text, such as
            // "1" or "yes", gives false.
            article.isPremium = it.isPremium.toBoolean()
        }
        if (it.language != null) {
            article.lang = it.language
        }
        if (it.lastModified != null) {
            article.lastModified = it.lastModified
        }
        if (it.shareUrl != null) {
            article.shareUrl = it.shareUrl
        }
        if (it.shortUrl != null) {
            article.shortUrl = it.shortUrl
        }
        if (it.tornerenId != null) {
            article.tornerenId = it.tornerenId
        }
        if (it.message != null) {
            article.title = it.message
        }
        if (it.lastModified != null) {
            article.lastModified = it.lastModified
        }
        if (it.thumbnail != null) {
            article.thumbnail = it.thumbnail
        }
        if (it.imgMob != null) {
            article.imgMob = it.imgMob
        }
        if (it.imgWeb != null) {
            article.imgWeb = it.imgWeb
        }
        if (it.otherImages != null) {
            article.otherImages = it.otherImages
        }
        if (it.video != null) {
            article.video = it.video
        }
        if (it.carouselIcon != null) {
            article.carouselIcon = it.carouselIcon
        }
        if (it.audioIcon != null) {
            article.audioIcon = it.audioIcon
        }

        if (it.webExclusive != null) {
            article.webExclusive = it.webExclusive
        }

        if (it.tags != null) {
            // Null entries are dropped from the tag list. An empty list is still assigned.
            article.tags = it.tags.filterNotNull()
        }

        // Unlike the fields above, channelName is always assigned and becomes null when
        // channelCode is null. code always takes the app language.
        article.channelName = it.channelCode?.name
        article.code = JalratixApp.get().lang
        return article


    }

    /**
     * Copies the offline record field by field. The fourth positional argument joins code and
     * articleUrl with a hyphen, so code "en" and url "x" give "en-x". channelName is not a
     * constructor argument, so it is set afterwards from albumCode inside also.
     */
    fun webDataToArticle(it: OfflineWebData): Article {
        return Article(
            articleId = it.articleId,
            title = it.title,
            articleUrl = it.articleUrl,
            "${it.code}-${it.articleUrl}",
            commentsEnabled = it.commentsEnabled,
            hybridContent = it.hybridContent,
            pagePath = it.pagePath,
            imagePath = it.imagePath,
            webExclusive = it.webExclusive,
            thumbnail = it.thumbnail,
            portThumbnail = it.portThumbnail,
            imgWeb = it.imgWeb,
            imgMob = it.imgMob,
            lastModified = it.lastModified,
            otherImages = it.otherImages,

            video = it.video,
            slugPath = it.slugPath,
            audioIcon = it.audioIcon,
            commentIcon = it.commentIcon,
            imageIcon = it.imageIcon,
            carouselIcon = it.carouselIcon,
            lang = it.lang,
            content = it.content,
            paidvalue = it.paidValue,
            slugName = it.slugName,
            squareImageUrl = it.squareImageUrl,
            image = it.image,

            videoYoutube = it.videoYoutube,
            brightcoveId = it.brightcoveId,
            brightcoveStartTime = it.brightcoveStartTime,
            brightcoveAccountId = it.brightcoveAccountId,
            brightcovePosterImg = it.brightcovePosterImg,
            youTubePosterImg = it.youTubePosterImg,
            expiry = it.expiry,

            code = it.code,
            shareUrl = it.shareUrl
            ).also { article -> article.channelName = it.albumCode }

    }

}
