package com.online.commons.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.online.commons.R

/**
 * Sets the app's regular serif font (assets/fonts/, as FixedFontTextView loads it) on the text.
 */
class CustomTFSpan(context: Context) : MetricAffectingSpan() {

    private val typeface = FontCache.get("fonts/" + context.getString(R.string.pt_serif_web_regular), context)

    override fun updateDrawState(paint: TextPaint) = updateMeasureState(paint)

    override fun updateMeasureState(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
    }
}
