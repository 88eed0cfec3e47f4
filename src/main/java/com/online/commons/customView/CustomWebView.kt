/*
 * A WebView that loads the URL from its Custom_url XML attribute as soon as it is inflated, and
 * fails inflation when that attribute is absent.
 */
package com.online.commons.customView

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.online.commons.R

class CustomWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.Custom, 0, 0)
        context.obtainStyledAttributes(attrs, R.styleable.Custom).recycle()
        try {
            // Throwing here makes any layout that uses this view without the attribute crash at
            // inflation.
            if (!typedArray.hasValue(R.styleable.Custom_url)) {
                throw RuntimeException("attribute myurl is not defined")
            } else {
                val text = typedArray.getString(R.styleable.Custom_url)
                loadUrl(text!!)
            }
        } finally {
            // This runs in finally, so the array is released even when the throw above fires.
            typedArray.recycle()
        }
    }
}
