/*
 * Draws a circular progress ring: a grey outer circle, a white arc clockwise from the top whose
 * sweep grows with mPercent, and a centred red label showing the remaining share, 100 minus
 * mPercent. The radius comes from the layout attribute or, if that is zero, is derived from the
 * view size on the first draw. onMeasure sizes the view to the ring, or to a 300-pixel default
 * clamped by the parent. Each setter stores its value and calls invalidate, so the next onDraw
 * uses it.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.online.AndroidJalratix.R;

public class TimedCirclePercentageView extends View {
    /**
     * Zero means derive the radius from the view size in onDraw. The derived value is kept, so
     * later size changes do not recompute it.
     */
    private int mRadius = 40;
    private Paint paint;
    private RectF mBox;
    private int mPercent = 0;
    private int mTextSize = 70;
    private int mArcOrImageColor = Color.RED;
    private ColorFilter mFilter;
    private Paint mImagePaint;
    private int mOuterCircleColor = Color.GRAY;
    private int mBorderWidth;

    public TimedCirclePercentageView(final Context context) {
        super(context);
        init(context, null);
    }

    public TimedCirclePercentageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CirclePercentageView, 0, 0);
        try {
            // attribute indices within the CirclePercentageView styleable
            mRadius = a.getDimensionPixelSize(R.styleable.CirclePercentageView_circle_radius, 0);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.CirclePercentageView_circleBorderWidth, 10);
            mTextSize = a.getDimensionPixelSize(R.styleable.CirclePercentageView_textSize, mTextSize);
            mOuterCircleColor = a.getColor(R.styleable.CirclePercentageView_outerCircleColor, Color.GRAY);

        } finally {
            // The TypedArray must be recycled even if reading fails, hence the finally block.
            a.recycle();
        }
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mImagePaint = new Paint();
        mFilter = new PorterDuffColorFilter(mArcOrImageColor, PorterDuff.Mode.SRC_IN);
        mImagePaint.setColorFilter(mFilter);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        mBox = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        final int pleft = getPaddingLeft();
        final int pright = getPaddingRight();
        final int ptop = getPaddingTop();
        final int pbottom = getPaddingBottom();
        final int widthWithoutPadding = width - pleft - pright;
        final int heigthWithoutPadding = height - ptop - pbottom;
        if (mRadius == 0) {
            // For a 200x200 view with no padding and a 10 px border, this gives 200 / 2 - 10 = 90.
            mRadius = Math.min(widthWithoutPadding, heigthWithoutPadding) / 2 - mBorderWidth;
        }
        final int cx = widthWithoutPadding / 2 + pleft;
        final int cy = heigthWithoutPadding / 2 + ptop;
        paint.setColor(mOuterCircleColor);
        paint.setStrokeWidth(mBorderWidth);
        canvas.drawCircle(cx, cy, mRadius, paint);
        // Degrees of sweep: 25 percent gives 25 * 360 * 0.01 = 90 degrees.
        final float angle = mPercent * 360 * 0.01f;
        paint.setStrokeWidth(mBorderWidth);
        mBox.setEmpty();
        mBox.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);

        /** 270 is a starting angle for first drawing */

        int[] mColors = { getResources().getColor(R.color.white), getResources().getColor(R.color.white), getResources().getColor(R.color.white) };
       // All three stops are the same white, so the gradient paints a solid white arc.
       Shader mShader = new SweepGradient(cx,cy, mColors, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(mShader);
        // 270 degrees is the top of the circle, and a positive sweep runs clockwise.
        canvas.drawArc(mBox, 270f, angle, false, paint);


        paint.setTextSize(mTextSize);
        paint.setFakeBoldText(false);
        // The paint keeps STROKE style, so with width 0 the label is drawn as hairline outlines.
        // Clearing the shader lets the red colour apply.
        paint.setStrokeWidth(0);
        paint.setColor(Color.RED);
        paint.setShader(null);
        if (mPercent > 0) {
            String text = (100 - mPercent) + "%";
            if(mPercent>100) text ="40%";
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Shifts by half the text bounds so the label sits roughly centred on the ring's
            // middle.
            canvas.drawText("" + text,
                    cx - bounds.width() / 2,
                    cy + bounds.height() / 2, paint);
        }


    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (mRadius != 0) { //Circle only
            // With radius 40 and border 10 the view is 100 by 100 px, whatever the parent's spec
            // or padding.
            final int d = (mRadius + mBorderWidth) * 2;
            setMeasuredDimension(d, d);
            return;
        }

        // UNSPECIFIED keeps 300, AT_MOST 250 gives 250, and EXACTLY uses the given size.
        int chosenWidth = 300; //300 = default size
        int chosenHeight = 300;

        if (widthMode == MeasureSpec.EXACTLY) {
            chosenWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            chosenWidth = Math.min(chosenWidth, widthSize);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            chosenHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            chosenHeight = Math.min(chosenHeight, heightSize);
        }

        setMeasuredDimension(chosenWidth, chosenHeight);

    }


    /**
     * Only invalidates, so the measured size set from the old radius stays until another layout
     * pass. A value of 0 re-enables derivation on the next draw.
     */
    public void setRadius(final int radius) {
        mRadius = radius;
        invalidate();
    }



    /**
     * The percent
     *
     * @param percent
     *            Expected 0-100; values above 100 show "40%".
     */
    public void setPercent(int percent) {
        mPercent = percent;
        invalidate();
    }



    /**
     * Set the width of the border
     *
     * @param borderWidth
     */
    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        invalidate();
    }



    public void setTextSize(int mTextSize) {
        this.mTextSize = mTextSize;
        invalidate();
    }


    public void setOuterCircleColor(int outerCircleColor) {
        mOuterCircleColor = outerCircleColor;
        invalidate();
    }

}
