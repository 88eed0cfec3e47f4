package com.online.AndroidJalratix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height is derived from its measured width.
 */
public class SquareImageView extends AppCompatImageView {

	/**
	 * Shared by all instances and mutable; it must be nonzero, since onMeasure divides by it.
	 */
	public static int EXTRA_HEIGHT_CONSTANT= 10;

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Integer division truncates before rounding: a width of 305 gives 30, so the height is
		// 275.
		int width = getMeasuredWidth();

		// Height is the width reduced by a 1/EXTRA_HEIGHT_CONSTANT share of it
		setMeasuredDimension(width, width-Math.round(width/EXTRA_HEIGHT_CONSTANT));
	}

}
