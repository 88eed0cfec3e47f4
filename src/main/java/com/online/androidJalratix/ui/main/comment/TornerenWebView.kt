/*
 * A WebView subclass that passes scroll changes and touch events to optional Kotlin lambdas, so
 * callers can watch them without subclassing. Each setter replaces the lambda stored before; while
 * none is set, events are handled as usual.
 */
package com.online.androidJalratix.ui.main.comment

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class TornerenWebView(context: Context,  attrs: AttributeSet?) : WebView(context, attrs) {
    private var onTouchListener: ((motion:  MotionEvent) -> Unit)? = null
    private var onScrollChangeListener :((
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) -> Unit)? = null

    override fun onScrollChanged(
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        onScrollChangeListener?.invoke(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The listener sees each event before WebView handles it and cannot consume it; the return
        // value is always WebView's own.
        onTouchListener?.invoke(ev)
        return super.onTouchEvent(ev)
    }
    fun setOnTouchListener(block:(MotionEvent)->Unit){
        this.onTouchListener = block
    }
    fun setOnScrollChangeListener(block: (scrollX: Int,scrollY: Int,oldScrollX: Int,oldScrollY: Int)-> Unit){
        this.onScrollChangeListener= block
    }
}
