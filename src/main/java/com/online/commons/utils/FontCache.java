/*
 * Caches Typefaces loaded from app assets, keyed by asset path, and wraps text in a CustomTFSpan
 * covering its full length.
 */
package com.online.commons.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.Hashtable;

public class FontCache {

    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public static Typeface get(String name, Context context) {
        Typeface tf = fontCache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                // A failed load is not cached, so a later call with the same name tries the asset
                // again.
                return null;
            }
            fontCache.put(name, tf);
        }
        return tf;
    }

    public static SpannableString getSpan(Context context, String text){
        CustomTFSpan customTFSpan = new CustomTFSpan(context);
        SpannableString sp = new SpannableString(text);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either end is not covered by the
        // span.
        sp.setSpan(customTFSpan,0,sp.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

}
