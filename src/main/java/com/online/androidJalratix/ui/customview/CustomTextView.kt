package com.online.androidJalratix.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The TextView the list rows use for article titles and slugs. */
open class CustomTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
