package com.online.androidJalratix.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that places its picture by a display type (whole picture on screen, or only
 * shrunk when bigger than the view).
 */
open class ImageViewTouchBase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    enum class DisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }

    fun setDisplayType(type: DisplayType) {
        scaleType = when (type) {
            DisplayType.FIT_TO_SCREEN -> ScaleType.FIT_CENTER
            DisplayType.FIT_IF_BIGGER -> ScaleType.CENTER_INSIDE
            DisplayType.NONE -> ScaleType.MATRIX
        }
    }
}
