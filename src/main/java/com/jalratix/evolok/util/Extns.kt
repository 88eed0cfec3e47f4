/*
 * Loads an image URL into an ImageView via Glide, showing the noimage drawable while loading and
 * on failure.
 */
package com.jalratix.evolok.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalratix.evolok.R

fun ImageView.loadImagesWithGlide(url: String) {
    Glide.with(context)
        .load(url)
        .placeholder(R.drawable.noimage)
        .error(R.drawable.noimage)
        .into(this)
}
