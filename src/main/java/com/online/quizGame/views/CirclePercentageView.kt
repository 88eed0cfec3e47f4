/*
 * Draws a circular progress indicator: a ring in the outer color, a white arc that grows clockwise
 * from the top in proportion to mPercent, and the percent number centred in red. The constructors
 * read sizes and colors from XML attributes, then init builds the shared Paint. onMeasure sizes
 * the view from the radius or from the measure spec. onDraw reuses one Paint for the ring, the arc
 * and the text, resetting color, stroke and shader between them. Each setter stores its value and
 * calls invalidate, so the next onDraw uses it.
 */
package com.online.quizGame.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import com.online.quizGame.R

class CirclePercentageView : View {
    /*
     * The radius of the circle in px; 0 means it is derived from the view size.
     */
    private var mRadius = 40
    /**
     * Stroke width of both the ring and the arc; it is 0 by default in code, and 10 px when
     * inflated from XML without the attribute.
     */
    private var mBorderWidth = 0
    /**
     * Progress in percent; the arc sweeps 3.6 degrees per unit, so 25 gives 90 degrees and 100
     * closes the circle.
     */
    private var mPercent = 0
    private var mTextSize = 55
    private val mArcOrImageColor = Color.RED
    private var mOuterCircleColor = Color.GRAY
    private var mBox: RectF? = null

    private var paint: Paint? = null
    private var mImagePaint: Paint? = null
    private var mFilter: ColorFilter? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * Here the radius defaults to 0, so it is derived from the view size; the outer color falls
     * back to rgb(58, 126, 250).
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a: TypedArray = context.getTheme().obtainStyledAttributes(
            attrs, R.styleable.CirclePercentageView, 0, 0
        )
        try {
            mRadius = a.getDimensionPixelSize(
                R.styleable.CirclePercentageView_circle_radius,
                0
            )
            mBorderWidth = a.getDimensionPixelSize(
                R.styleable.CirclePercentageView_circleBorderWidth,
                10
            )
            mTextSize = a.getDimensionPixelSize(R.styleable.CirclePercentageView_textSize, mTextSize)
            mOuterCircleColor = a.getColor(
                R.styleable.CirclePercentageView_outerCircleColor,
                Color.rgb(58, 126, 250)
            )
        } finally {
            // The TypedArray has to be recycled even if reading an attribute fails, which is why
            // this sits in finally.
            a.recycle()
        }
        init(context, attrs)
    }

    //intialize the color and style of the view
    private fun init(context: Context?, attrs: AttributeSet?) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        mImagePaint = Paint()
        mFilter = PorterDuffColorFilter(mArcOrImageColor, PorterDuff.Mode.SRC_IN)
        mImagePaint!!.colorFilter = mFilter
        paint!!.isAntiAlias = true
        // Stroke style makes drawCircle paint only the ring outline rather than a filled disc.
        paint!!.style = Paint.Style.STROKE
        mBox = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Frame content height
        val contentWidth: Int
        val contentHeight: Int
        val centerX: Int // of the circle
        val centerY: Int // of the circle

        //get the available size of the view
        val viewWidth = width
        val viewHeight = height

        // get the padding.
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom

        // frame content area.
        contentWidth = viewWidth - (paddingRight + paddingLeft)
        contentHeight = viewHeight - (paddingBottom + paddingTop)
        // The derived radius leaves room for the border: a 300 x 300 content area with a 10 px
        // border gives 150 - 10 = 140. The result is stored in mRadius, so later draws and
        // onMeasure treat it as a fixed radius.
        if (mRadius == 0) {
            mRadius = Math.min(contentWidth, contentHeight) / 2 - mBorderWidth
        }
        centerX = paddingLeft + contentWidth / 2
        centerY = paddingTop + contentHeight / 2

        //draw the outer solid circle
        paint!!.color = mOuterCircleColor
        paint!!.strokeWidth = mBorderWidth.toFloat()
        canvas.drawCircle(
            centerX.toFloat(), centerY.toFloat(),
            mRadius.toFloat(), paint!!
        )

        //draw the arc for about percentage
        val sweepAngle: Float = mPercent * 360 * 0.01f
        paint!!.strokeWidth = mBorderWidth.toFloat()
        mBox!!.setEmpty()
        // Kotlin's indexed assignment calls RectF.set(left, top, right, bottom) with the assigned
        // value as bottom, which gives the circle's bounding square.
        mBox!![centerX - mRadius.toFloat(), centerY - mRadius.toFloat(), centerX + mRadius.toFloat()] =
            centerY + mRadius.toFloat()
        // All three stops are white, so the arc is drawn in plain white.
        val gradientColors = intArrayOf(
            resources.getColor(R.color.white),
            resources.getColor(R.color.white),
            resources.getColor(R.color.white)
        )


        // this shader defines the gradient of the progress arc, centred on the circle
        val shader = SweepGradient(
            centerX.toFloat(),
            centerY.toFloat(),
            gradientColors,
            null
        )
        //Start from 270 degree
        paint!!.style = Paint.Style.STROKE
        paint!!.setShader(shader)


        //canvas.drawArc sweeps clockwise, so the progress grows clockwise from the top.
        canvas.drawArc(mBox!!, 270f, sweepAngle, false, paint!!)
        //draw the text and center align it.
        paint!!.isFakeBoldText = false
        // Resets the arc settings so the text is drawn in red and without the sweep shader.
        paint!!.strokeWidth = 0f
        paint!!.color = Color.RED
        paint!!.setShader(null)
        if (mPercent >= 0) {
            val text = mPercent.toString()
            val unsizedBounds = Rect()
            paint!!.getTextBounds(text, 0, text.length, unsizedBounds)
            // The text size is set before measuring, so textBounds reflects the size that is
            // actually drawn.
            paint!!.textSize = mTextSize.toFloat()
            val textBounds = Rect()
            paint!!.getTextBounds(mPercent.toString(), 0, mPercent.toString().length, textBounds)
            val label = "" + text
            // drawText's y is the baseline, so adding half the text height centres the digits
            // vertically, while x subtracts half the text width.
            canvas.drawText(
                label,
                (centerX - textBounds.width() / 2).toFloat(),
                (centerY + textBounds.height() / 2).toFloat(),
                paint!!
            )
        }
    }

    //to draw a view of 300*300 size in case of wrap_content
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mDefaultWidth = 300
        val mDefaultHeight = 300
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSpec = MeasureSpec.getSize(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSpec = MeasureSpec.getSize(heightMeasureSpec)
        // A set radius fixes the size and ignores the parent's constraints: radius 40 with border
        // 10 gives 100 x 100.
        if (mRadius != 0) {
            val w = (mRadius + mBorderWidth) * 2
            setMeasuredDimension(w, w)
        } else {
            val width: Int
            val height: Int

            // Measure Width
            width = when (wMode) {
                // EXACTLY takes the given size, AT_MOST caps the 300 px default (wrap_content in a
                // 200 px parent gives 200), and UNSPECIFIED uses 300.
                MeasureSpec.EXACTLY -> wSpec
                MeasureSpec.AT_MOST -> Math.min(mDefaultWidth, wSpec)
                else -> mDefaultWidth
            }

            // Measure Height
            height = when (hMode) {
                MeasureSpec.EXACTLY -> hSpec
                MeasureSpec.AT_MOST -> Math.min(mDefaultHeight, hSpec)
                else -> mDefaultHeight
            }
            setMeasuredDimension(width, height)
        }
    }

    //change the radius of the circle
    fun setRadius(x: Int) {
        // Passing 0 makes the next draw derive the radius from the view size again.
        mRadius = x
        invalidate()
    }

    //redraw the view by increment/decrement of the value of percent
    fun setPercent(x: Int) {
        mPercent = x
        invalidate()
    }

    //change the width of the progress bar
    fun setBorderWidth(x: Int) {
        mBorderWidth = x
        invalidate()
    }

    fun setTextSize(textSize: Int) {
        mTextSize = textSize
        invalidate()
    }

    fun setOuterCircleColor(outerCircleColor: Int) {
        mOuterCircleColor = outerCircleColor
        invalidate()
    }
}
