/*
 * Drops any click that comes within 1500 ms of the previous click and forwards the rest to
 * onSingleClick.
 */
package com.online.AndroidJalratix.EnglishRevamp.Utils;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL=1500;
    private long mLastClickTime;

    @Override
    public final void onClick(View v) {
        long currentClickTime= SystemClock.uptimeMillis();
        long elapsedTime=currentClickTime-mLastClickTime;
        // The time is saved even for dropped clicks, so taps 1000 ms apart keep being dropped
        // after the first one.
        mLastClickTime=currentClickTime;

        // Return without running the code below if the double-click happened inside the MIN_CLICK_INTERVAL
        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;

        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
