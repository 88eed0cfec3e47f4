/*
 * Loads images from a URL into ImageViews through Glide, showing the noimage drawable while
 * loading and on failure, and binds HTML strings to TextViews for data binding layouts.
 */
package com.online.quizGame.utils

import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.online.androidJalratix.di.GlideApp
import com.online.quizGame.R

object GlideUtils {

    /**
     * Rounds the loaded bitmap's corners with a 16 px radius.
     */
    fun loadImagesWithGlide(view: ImageView, url: String) {
        GlideApp.with(view.context)
            .load(url)
            .placeholder(R.drawable.noimage)
            .error(R.drawable.noimage)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
            .into(view)
    }

    /**
     * Same request as above, but RoundedCorners(1) still rounds by 1 px, so the corners are only
     * close to square.
     */
    fun loadImagesWithGlideWithoutCorner(view: ImageView, url: String) {
        GlideApp.with(view.context)
            .load(url)
            .placeholder(R.drawable.noimage)
            .error(R.drawable.noimage)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(1)))
            .into(view)
    }

    /**
     * Data binding calls this for app:htmlText in layouts; a null value leaves the current text
     * untouched, otherwise the HTML markup becomes styled text.
     */
    @JvmStatic
    @BindingAdapter("app:htmlText")
    fun TextView.visibility(text:String?){
        text?.let {
            this.text= Html.fromHtml(it)
        }

    }
}
