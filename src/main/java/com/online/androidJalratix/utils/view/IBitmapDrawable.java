/*
 * Declares one method through which implementers hand back an Android Bitmap.
 */
package com.online.androidJalratix.utils.view;

import android.graphics.Bitmap;

public interface IBitmapDrawable {
    Bitmap getBitmap();
}
