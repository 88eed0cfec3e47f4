/*
 * Replaces a static Typeface field with a font loaded from assets, sets a fixed serif face on a
 * TextView, and wraps text in a CustomTFSpan that covers all of it.
 */
package com.online.AndroidJalratix.Util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.online.AndroidJalratix.FontCache;
import com.online.commons.utils.CustomTFSpan;

import java.lang.reflect.Field;

public class TypefaceUtil {

    public static void overrideFont(final Context context, final String defaultFontToOverride, final String customFontFileNameInAssets) {
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

            // Reflection replaces the static Typeface field named by defaultFontToOverride, for
            // example "SERIF". Later reads of that field then get the asset font. Passing null as
            // the target to set works only for a static field. Any exception, such as a missing
            // asset or an unknown field name, is swallowed.
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the app's serif font on the given text view; fontName is ignored.
     *
     * @param context
     * @param textView
     * @param fontName
     */
    public static void setFont(Context context, TextView textView, String fontName) {
        textView.setTypeface(FontCache.get("fonts/pt_serif_web_regular", context));
    }

    public static SpannableString getSpan(Context context, String path) {
        CustomTFSpan span = new CustomTFSpan(context);
        SpannableString s = new SpannableString(path);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        s.setSpan(span, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
