package com.online.AndroidJalratix.game;

import android.view.View;

/**
 * Notified when a view's visibility changes.
 */
interface OnViewVisibilityChangedListener
{
    /**
     * Receives the view whose visibility changed and its new visibility value.
     */
    public void onVisibilityChanged(View view, int visibility);
}
