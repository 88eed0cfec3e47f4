package com.online.AndroidJalratix.EnglishRevamp.Utils

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import com.online.androidJalratix.utils.FeedUtils

/** Shows the view, or takes it out of the layout. */
fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Colours a section's slug card (see FeedUtils.color). */
fun color(view: CardView, colorName: String?) = FeedUtils.color(view, colorName)

/** The same, called on the card. */
@JvmName("colorCard")
fun CardView.color(colorName: String?) = FeedUtils.color(this, colorName)

/** Pixels of a length in dp on this screen. */
fun convertDpToPixel(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
