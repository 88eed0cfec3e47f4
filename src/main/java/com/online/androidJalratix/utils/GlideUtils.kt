package com.online.androidJalratix.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.home.HomeArticle

/**
 * Image loading for the app's lists: rounded corners by default, the noimage drawable while
 * loading and when the load fails.
 */
object GlideUtils {

    @get:JvmName("placeholderId")
    val placeholder: Int
        get() = R.drawable.noimage

    fun getPlaceholder(): Int = placeholder

    fun loadImagesWithGlide(view: ImageView, url: String?) {
        Glide.with(view.context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
            .into(view)
    }

    fun loadImagesWithGlideWithoutCorner(view: ImageView, url: String?) {
        Glide.with(view.context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(view)
    }

    fun loadPlainImagesWithGlide(view: ImageView, url: String?) {
        Glide.with(view.context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(view)
    }

    /**
     * The listener decides what happens when the load fails or succeeds (ad slots hide
     * themselves on failure).
     */
    fun loadImagesWithGlideListener(view: ImageView, url: String?, listener: RequestListener<Drawable>) {
        Glide.with(view.context)
            .load(url)
            .listener(listener)
            .into(view)
    }

    /**
     * Image of a Malayalam item: the mobile image, else the web image, else the thumbnail.
     */
    fun getMalImage(item: Article): String =
        if (item.imgMob != "") item.imgMob else if (item.imgWeb != "") item.imgWeb else item.thumbnail

    /**
     * List image of an English item: the square image, else the thumbnail.
     */
    fun getEngImage(item: Article): String =
        if (item.squareImageUrl != "") item.squareImageUrl else item.thumbnail

    /** The same for a home section's article. */
    fun getEngImage(item: HomeArticle): String =
        if (item.squareImageUrl != "") item.squareImageUrl else item.thumbnail

    /**
     * Header image of an English list: the full image, else the square image, else the thumbnail.
     */
    fun getEngHImage(item: Article): String =
        if (item.image != "") item.image else getEngImage(item)

    /** The same for a home section's article. */
    fun getEngHImage(item: HomeArticle): String =
        if (item.image != "") item.image else getEngImage(item)
}
