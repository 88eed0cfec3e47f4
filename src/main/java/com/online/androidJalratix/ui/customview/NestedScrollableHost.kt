package com.online.androidJalratix.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps a scrolling child (a ViewPager2 inside another pager or a scroll view): while the child
 * can still scroll, the parents are asked not to take the gesture.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = if (childCount > 0) getChildAt(0) else null
        if (child != null && e.action == MotionEvent.ACTION_DOWN) {
            val canScroll = child.canScrollHorizontally(1) || child.canScrollHorizontally(-1)
            parent?.requestDisallowInterceptTouchEvent(canScroll)
        }
        return super.onInterceptTouchEvent(e)
    }
}
