package com.online.androidJalratix.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line marquee that scrolls without needing focus: it always reports itself focused.
 */
class FocusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    override fun isFocused(): Boolean = true
}
