package com.online.androidJalratix.ui.customview.readmore

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * An icon inside text, centred on the line's height instead of sitting on the baseline.
 */
class VerticalImageSpan(context: Context?, resourceId: Int) : ImageSpan(context!!, resourceId) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        canvas.save()
        canvas.translate(x, (top + bottom - drawable.bounds.height()) / 2f)
        drawable.draw(canvas)
        canvas.restore()
    }
}
