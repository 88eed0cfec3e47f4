/*
 * Supplies fallback behaviour for an activity's UI helper calls. Most methods do nothing or return
 * fixed values. Starting with a transition becomes a plain startActivity, and the action bar is
 * shown or hidden directly. Every call that acts uses the activity given to the constructor.
 */
package com.online.AndroidJalratix.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

public class LPreviewUtilsBase {
    private Handler mHandler = new Handler();
    protected Activity mActivity;

    /**
     * The constructor is package-private, so only classes in this package can create an instance.
     */
    LPreviewUtilsBase(Activity activity) {
        this.mActivity = activity;
    }

    public int getStatusBarColor() {
        return Color.BLACK;
    }

    public void setStatusBarColor(int color) {
    }

    public boolean hasLPreviewAPIs() {
        return false;
    }

    public void postponeEnterTransition() {
    }

    public void startPostponedEnterTransition() {
    }

    public void setViewName(View view, String name) {
    }

    public void setViewElevation(View view, float elevation) {
    }


    /**
     * The view and transition name are ignored, so the intent starts with no shared-element
     * animation.
     */
    public void startActivityWithTransition(Intent intent, View view, String transitionName) {
        mActivity.startActivity(intent);
    }

    public void showHideActionBarIfPartOfDecor(boolean showHide) {
        if (showHide) {
            mActivity.getActionBar().show();
        } else {
            mActivity.getActionBar().hide();
        }
    }

    public void trySetActionBar() {
    }

    public void setMediumTypeface(TextView view) {
        // A medium weight is rendered here as bold sans-serif.
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    public boolean shouldChangeActionBarForDrawer() {
        return true;
    }

}
