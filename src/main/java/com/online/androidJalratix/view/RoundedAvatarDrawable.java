/*
 * Paints a bitmap clipped to a circle. The shader fills a circle drawn in the bitmap's own pixel
 * space, so the drawable reports the bitmap's size as its own and leaves everything outside the
 * circle transparent.
 */
package com.online.AndroidJalratix.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A bitmap (the user's picture) drawn as a circle.
 */
public class RoundedAvatarDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedAvatarDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        // CLAMP would stretch the edge pixels past the bitmap, but the circle never reaches beyond
        // it.
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is half the shorter side: a 200x100 bitmap gives r = 50 at (100, 50), which
        // cuts 50 pixels off each side.
        float r = Math.min(mBitmap.getWidth(), mBitmap.getHeight()) / 2f;
        canvas.drawCircle(mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f, r, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
