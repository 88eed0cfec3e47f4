package com.online.androidJalratix.ui.customview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Gallery photo that pinch-zooms between 1x and 4x around the fingers' focus; back at 1x it shows
 * the image fitted again.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var scale = 1f
    private val zoom = Matrix()

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            val next = (scale * d.scaleFactor).coerceIn(1f, 4f)
            if (next == 1f) {
                zoom.reset()
                scaleType = ScaleType.FIT_CENTER
            } else {
                if (scaleType != ScaleType.MATRIX) {
                    zoom.set(imageMatrix)
                    scaleType = ScaleType.MATRIX
                }
                zoom.postScale(next / scale, next / scale, d.focusX, d.focusY)
                imageMatrix = zoom
            }
            scale = next
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // While zoomed the pager must not take the gesture as a page swipe.
        parent?.requestDisallowInterceptTouchEvent(scale > 1f || event.pointerCount > 1)
        return true
    }
}
