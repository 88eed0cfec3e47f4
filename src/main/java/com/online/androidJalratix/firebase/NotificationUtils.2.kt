package com.online.androidJalratix.firebase

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader

 fun getRoundedCornerBitmap(originalBitmap: Bitmap, cornerRadius: Int): Bitmap {
    // Crop the bitmap to a perfect square
    val width = originalBitmap.width
    val height = originalBitmap.height
    val size = Math.min(width, height)
    // Centre crop to a square. A 200x100 bitmap gives size 100, x = 50 and y = 0, so equal strips
    // are cut from the left and right.
    val x = (width - size) / 2
    val y = (height - size) / 2

    val croppedBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(croppedBitmap)
    val srcRect = Rect(x, y, x + size, y + size)
    val dstRect = Rect(0, 0, size, size)
    canvas.drawBitmap(originalBitmap, srcRect, dstRect, null)

    // Create a rounded corner bitmap
    val roundedBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val roundedCanvas = Canvas(roundedBitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // CLAMP repeats the edge pixels. This only matters outside the bitmap, and the rect below
    // never reaches outside it.
    paint.shader = android.graphics.BitmapShader(croppedBitmap, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP)
    val rectF = RectF(0f, 0f, size.toFloat(), size.toFloat())
    // The shader fills only the rounded outline, so the corners of roundedBitmap stay transparent.
    roundedCanvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

    return roundedBitmap
}
