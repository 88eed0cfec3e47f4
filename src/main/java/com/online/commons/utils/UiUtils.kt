package com.online.commons.utils

import android.content.Context
import android.content.res.Configuration
import android.text.Html
import android.text.Spanned

/**
 * Text and screen helpers shared by the app's screens.
 */
object UiUtils {

    @JvmStatic
    fun fromHtml(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

    /** The text of the given HTML, tags and entities resolved. */
    @JvmStatic
    fun setTextWithoutHtml(html: String?): String = fromHtml(html).toString()

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun getHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    @JvmStatic
    fun getWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0
}
