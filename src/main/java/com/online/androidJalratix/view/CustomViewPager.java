/*
 * A ViewPager with no behaviour of its own: both constructors pass their arguments straight to
 * ViewPager, one for code and one for XML inflation.
 */
package com.online.AndroidJalratix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The view pager of the older screens.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
