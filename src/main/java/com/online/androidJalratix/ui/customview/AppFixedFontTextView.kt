package com.online.androidJalratix.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose size stays as the layout gives it, in dp, whatever the system font scale.
 */
class AppFixedFontTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize / resources.displayMetrics.scaledDensity)
    }
}
