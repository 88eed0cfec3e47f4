package com.online.androidJalratix.utils

import android.content.Context
import android.content.res.Resources
import android.widget.Toast

object StringUtils {

    /**
     * Density-independent pixels to screen pixels.
     */
    val Int.toPx: Float
        @JvmName("intToPx") get() = this * Resources.getSystem().displayMetrics.density

    fun getToPx(dp: Int): Float = dp.toPx

    fun showToast(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
