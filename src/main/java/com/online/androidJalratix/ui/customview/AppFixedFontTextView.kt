package com.online.androidJalratix.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text view for labels whose size stays fixed (slugs, counts), as the layouts name it.
 */
open class AppFixedFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
