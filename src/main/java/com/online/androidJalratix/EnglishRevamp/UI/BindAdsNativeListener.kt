/*
 * Glide request listener for native ad holders that sets the ad card VISIBLE on both outcomes, so
 * the card stays shown even when its image fails to load.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BindAdsNativeListener(private val viewHolderTypeAd: ArticleSectionAdapter.ViewHolderTypeAd) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Unlike the banner listener, a failure still shows the card.
        viewHolderTypeAd.adCard.visibility=View.VISIBLE
        // Returning false from either callback leaves Glide to place the image or its error
        // drawable into the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        viewHolderTypeAd.adCard.visibility=View.VISIBLE
        return false
    }
}
