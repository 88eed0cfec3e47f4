package com.online.AndroidJalratix;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Makes the given view visible when its animation starts. The end and cancel callbacks leave
 * visibility unchanged.
 */
class GcmNewsDetailActivity$15 implements ViewPropertyAnimatorListener {
    final com.online.AndroidJalratix.GcmNewsDetailActivity activity;
    final View button;

    GcmNewsDetailActivity$15(com.online.AndroidJalratix.GcmNewsDetailActivity gcmNewsDetailActivity, View view) {
        this.activity = gcmNewsDetailActivity;
        this.button = view;
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationStart(View view) {
        this.button.setVisibility(View.VISIBLE);
    }
}
