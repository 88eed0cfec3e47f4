/*
 * Data-binding adapters for app: attributes that turn strings, flags, view counts and articles
 * into view state: HTML text, premium icons, tag badges, visibility and images. The adapters are
 * static so that generated binding code can call them. The two visibility overloads share one
 * attribute and are picked by the type of the bound value.
 */
package com.online.androidJalratix.utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible

object BindingAdapters {

    @BindingAdapter("app:text")
    @JvmStatic
    fun text(view: TextView, text: String?) {
        // A null text leaves the current text as it is. API 24 and newer use compact HTML mode,
        // and older devices use the single-argument overload.
        if (null != text) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.text = Html.fromHtml(
                    text.trim(),
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                view.text = Html.fromHtml(text.trim())
            }
        }
    }

    @BindingAdapter("app:imgspan")
    @JvmStatic
    fun imgspan(view: TextView, b: Boolean?) {
        // A null or false value hides the view. The icon is set only when true, and it is 12 units
        // converted through StringUtils' toPx.
        if (b == true) {

            val drawable =
                ResourcesCompat.getDrawable(view.context.resources, R.drawable.ic_premium1, null)

            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's existing bounds, so setBounds
                // must run first or the icon will not show.
                drawable.setBounds(
                    0,
                    0,
                    with(StringUtils) { 12.toPx.toInt() },
                    with(StringUtils) { 12.toPx.toInt() }
                )
                view.setCompoundDrawables(drawable, null, null, null)
            }
            view.visible(true)

        } else {
            view.visible(false)
        }
    }

    @BindingAdapter("app:imgSpan")
    @JvmStatic
    fun imgSpan(view: TextView, s: String?) {
        // equals on a null string returns false, so null hides the view like any other non-"true"
        // text. The bounds here are raw 25 px and are not converted from dp, unlike the Boolean
        // variant.
        if (s.equals("true", ignoreCase = true)) {
            val drawable =
                ResourcesCompat.getDrawable(view.context.resources, R.drawable.ic_premium1, null)
            if (drawable != null) {
                drawable.setBounds(0, 0, 25, 25)
                view.setCompoundDrawables(drawable, null, null, null)
            }
            view.visible(true)
        } else {
            view.visible(false)
        }
    }

    @BindingAdapter("app:tag")
    @JvmStatic
    fun tag(view: TextView, text: String?) {
        // A null text changes nothing, and an empty text hides the view.
        if (text != null) {
            if (text.isNotEmpty()) {
                // "Live" and "exclusive" tags are shown as a red badge with a dot icon
                if (!text.contains("Live", ignoreCase = true) &&
                    !text.contains("exclusive", ignoreCase = true)
                ) {
                    // Resetting the colour, background and icon here clears any badge styling left
                    // from an earlier bind of the same view.
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.section_color))
                    ViewCompat.setBackground(
                        view,
                        ContextCompat.getDrawable(view.context, R.color.transparent)
                    )
                    view.setCompoundDrawables(null, null, null, null)
                    view.htmlText(text.trim())
                } else {
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
                    val drawable =
                        ResourcesCompat.getDrawable(
                            view.context.resources,
                            R.drawable.eng_ic_double_circle_white,
                            null
                        )
                    if (drawable != null) {
                        // The dot icon is 8 dp square, converted with dpToPx.
                        drawable.setBounds(
                            0,
                            0,
                            dpToPx(view.context, 8f),
                            dpToPx(view.context, 8f)
                        )
                        view.setCompoundDrawables(drawable, null, null, null)
                    }
                    view.setPadding(
                        dpToPx(view.context, 5f),
                        dpToPx(view.context, 3f),
                        dpToPx(view.context, 5f),
                        dpToPx(view.context, 3f)
                    )
                    ViewCompat.setBackground(
                        view,
                        ContextCompat.getDrawable(view.context, R.drawable.red_corner_round)
                    )
                    // The two non-breaking-space entities put a gap between the dot icon and the
                    // label.
                    view.htmlText("&#160&#160$text")
                }
                view.visible(true)
            } else {
                view.visible(false)
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, at density 2.75, 8
     * dp gives 22.5, which becomes 22.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @BindingAdapter("app:visibility")
    @JvmStatic
    fun visibility(view: View, text: String?) {
        // TextUtils.isEmpty is true for both null and "", so either one gives GONE.
        if (TextUtils.isEmpty(text)) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("app:visibility")
    @JvmStatic
    fun visibility(view: View, visible: Boolean?) {
        // A null value counts as false, so the view becomes GONE rather than INVISIBLE.
        if (visible == true) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("app:img")
    @JvmStatic
    fun img(view: ImageView, article: Article?) {
        try {
            // Uses the first non-empty of imgMob, imgWeb and thumbnail. A null article or
            // all-empty paths pass "" to the Glide loader. Any exception is swallowed, so a failed
            // load never reaches the binding code.
            var imgPath = ""
            if (!TextUtils.isEmpty(article?.imgMob)) {
                imgPath = article?.imgMob ?: ""
            } else if (!TextUtils.isEmpty(article?.imgWeb)) {
                imgPath = article?.imgWeb ?: ""
            } else if (!TextUtils.isEmpty(article?.thumbnail)) {
                imgPath = article?.thumbnail ?: ""
            } else {
                imgPath = ""
            }
            imgPath.let {
                GlideUtils.loadPlainImagesWithGlide(
                    view,
                    it
                )
            }
        } catch (e: Exception) {
        }
    }


    @BindingAdapter("app:views")
    @JvmStatic
    fun views( tv: TextView, mUsers:Int) {
        // Negative counts fail both checks and print unchanged, for example "-5 Views".
        var users =   "$mUsers"
        // The million check is inclusive, the thousand check is strictly greater, and the division
        // truncates. So 1,000,000 shows "1 M", 1,500,000 shows "1 M", 1,999 shows "1 K", and 1000
        // shows "1000".
        if (mUsers >= 1000000) {
            users = "${mUsers / 1000000} M"
        } else if (mUsers > 1000) {
            users = "${mUsers / 1000} K"
        }
        tv.text = "$users Views"


    }

}
