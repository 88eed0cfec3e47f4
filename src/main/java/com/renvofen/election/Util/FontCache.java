package com.renvofen.election.Util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each asset font once; a font that cannot be loaded gives null (the default typeface).
 */
public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    public static synchronized Typeface get(String path, Context context) {
        Typeface typeface = fontCache.get(path);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(path, typeface);
        }
        return typeface;
    }
}
