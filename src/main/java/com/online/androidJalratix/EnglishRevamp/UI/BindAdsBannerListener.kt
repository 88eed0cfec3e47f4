/*
 * Glide request listener that shows or hides a banner ad card depending on how its image load
 * ends: a failed load collapses the card and a ready image shows it.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BindAdsBannerListener(private val viewHolderTypeAd: ArticleSectionAdapter.ViewHolderTypeAd_BANNER) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // GONE rather than INVISIBLE, so a banner whose image cannot load takes up no space in the
        // list.
        viewHolderTypeAd.adCard.visibility=View.GONE
        // Returning false lets Glide go on with its own failure handling for the target, such as
        // showing an error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The card is shown again on success because a recycled holder may have been set to GONE
        // by an earlier failed load.
        viewHolderTypeAd.adCard.visibility=View.VISIBLE
        return false
    }
}
