/*
 * Crops a bitmap for Picasso to a centred square of its shorter side, then paints that square as a
 * filled circle on a new bitmap. The source is recycled, and the fixed key "circle" keeps
 * Picasso's cached result apart from other transformations.
 */
package com.online.AndroidJalratix.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops a picture to the circle of its shorter side.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Centres the square; for a 300x200 picture size is 200 and the crop starts at x 50, y 0.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // createBitmap can return the source itself when no cropping is needed, so the source is
        // recycled only once.
        if (squared != source) squared.recycle();
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }
}
