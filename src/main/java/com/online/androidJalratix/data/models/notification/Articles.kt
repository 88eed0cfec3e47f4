/*
 * Gson model for one article in the notification data, covering identifiers, URLs, image and icon
 * paths, flags and tags. Every field except the tag list is a nullable string, so flags such as
 * isPremium or commentsEnabled reach callers as text to be compared or parsed.
 */
package com.online.androidJalratix.data.models.notification

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so Kotlin emits a no-arg constructor and Gson leaves any key absent
 * from the JSON as null. Each field binds by its SerializedName key, so renaming a property keeps
 * the mapping but editing an annotation changes it.
 */
data class Articles(
    @SerializedName("commentsEnabled") val commentsEnabled: String? = null,
    @SerializedName("imagePath") val imagePath: String? = null,
    @SerializedName("carouselIcon") val carouselIcon: String? = null,
    @SerializedName("shortUrl") val shortUrl: String? = null,
    @SerializedName("tornerenId") val tornerenId: String? = null,
    @SerializedName("video") val video: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("imgWeb") val imgWeb: String? = null,
    @SerializedName("articleUrl") val articleUrl: String? = null,
    @SerializedName("webExclusive") val webExclusive: String? = null,
    @SerializedName("portThumbnail") val portThumbnail: String? = null,
    @SerializedName("imageIcon") val imageIcon: String? = null,
    @SerializedName("audioIcon") val audioIcon: String? = null,
    @SerializedName("imgMob") val imgMob: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("commentIcon") val commentIcon: String? = null,
    @SerializedName("articleId") val articleId: String? = null,
    @SerializedName("pagePath") val pagePath: String? = null,
    @SerializedName("tags") val tags: List<TagsItem>? = null,
    @SerializedName("otherImages") val otherImages: String? = null,
    @SerializedName("hybridContent") val hybridContent: String? = null,
    @SerializedName("shareUrl") val shareUrl: String? = null,
    @SerializedName("paidValue") val paidValue: String? = null,
    @SerializedName("lastModified") val lastModified: String? = null,
    @SerializedName("isPremium") val isPremium: String? = null
)
