/*
 * A text view that passes every visibility change of itself or an ancestor on to one optional
 * listener, after the framework has handled the change.
 */
package com.online.AndroidJalratix.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextViewWithVisibilityCheck extends AppCompatTextView {

    /**
     * Holds one listener at a time; setting a new one replaces the previous one.
     */
    OnViewVisibilityChangedListener listener;

    public CustomTextViewWithVisibilityCheck(Context context) {
        super(context);
    }

    public CustomTextViewWithVisibilityCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewWithVisibilityCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    @Override
    protected void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Can be called during inflation or attach, before a listener is set
        if (listener != null) {
            listener.onVisibilityChanged(view,visibility);
        }

    }

    /**
     * Passing null stops the callbacks, because onVisibilityChanged skips a null listener.
     */
    public void setOnVisibilityListener(OnViewVisibilityChangedListener listener) {
        this.listener = listener;
    }
}
