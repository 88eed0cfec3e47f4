package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.ShowCasePageFragmentEng.ShowCasePageAdapter.ViewHolderTypeAd_BANNER

/**
 * Handles request listener for a Glide image load for Re Banner Ad.
 * Shows the ad card when the image is ready and hides it when the load fails.
 */
class BannerAdRequestListener(private val viewHolder: ViewHolderTypeAd_BANNER) : RequestListener<Drawable?> {

    override fun onLoadFailed(e: GlideException?,
                              model: Any?,
                              target: Target<Drawable?>,
                              isFirstResource: Boolean): Boolean {
        viewHolder.adCard.visibility= View.GONE
        // Returning false lets Glide carry on with its usual failure handling on the target. The
        // card stays hidden.
        return false
    }

    override fun onResourceReady(resource: Drawable,
                                 model: Any,
                                 target: Target<Drawable?>,
                                 dataSource: DataSource,
                                 isFirstResource: Boolean): Boolean {
        viewHolder.adCard.visibility= View.VISIBLE
        // Returning false lets Glide still set the drawable on the target. Returning true would
        // mean this listener had handled it.
        return false
    }
}
