package com.online.AndroidJalratix.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A side panel over an activity's content (the comment screen's replies): setMenu gives its layout,
 * attachToActivity puts it over the content, hidden, and toggle() shows or hides it. Mode 1 slides it from the
 * right, else from the left; the panel leaves the behind offset of the screen uncovered.
 */
public class SlidingMenu extends FrameLayout {
    private int mode;
    private int behindOffset;
    private View menu;
    private OnClosedListener onClosedListener;

    public SlidingMenu(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setShadowDrawable(int resId) {
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float degree) {
        setBackgroundColor((int) (degree * 255) << 24);
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ((ViewGroup) activity.findViewById(android.R.id.content))
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        removeAllViews();
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                mode == 1 ? Gravity.END : Gravity.START);
        params.setMarginStart(mode == 1 ? behindOffset : 0);
        params.setMarginEnd(mode == 1 ? 0 : behindOffset);
        addView(menu, params);
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }

    public void toggle() {
        boolean closing = getVisibility() == VISIBLE;
        setVisibility(closing ? GONE : VISIBLE);
        if (closing && onClosedListener != null) onClosedListener.onClosed();
    }

    public interface OnClosedListener {
        void onClosed();
    }
}
