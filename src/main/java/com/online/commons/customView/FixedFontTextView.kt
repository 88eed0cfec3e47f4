/*
 * A text view that fixes its typeface when inflated from XML. Both constructors call style, which
 * reads the fontType attribute and maps it to one of two font names held in string resources. It
 * then loads that name through FontCache under a fonts/ prefix and applies it. The chosen name
 * stays in customFont for later reads.
 */
package com.online.commons.customView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.online.commons.R
import com.online.commons.utils.FontCache
import kotlinx.coroutines.runBlocking

class FixedFontTextView : AppCompatTextView {

    var customFont: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        style(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        style(context, attrs)
    }

    /**
     * runBlocking wraps the whole body, so the constructor does not return until the typeface is
     * set.
     */
    private fun style(context: Context, attrs: AttributeSet?) = runBlocking {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FixedFontTextView)

        // If the attribute is absent, the default is 2. A value of 2 picks the regular font, and
        // any other value, such as 1, picks the bold one.
        val typeFont = typedArray.getInt(R.styleable.FixedFontTextView_fontType, 2)
        customFont = resources.getString(if (typeFont == 2) R.string.pt_serif_web_regular else R.string.pt_serif_bold)

        val tf: Typeface = FontCache.get("fonts/$customFont",context)
        setTypeface(tf)
        typedArray.recycle()
    }

}
