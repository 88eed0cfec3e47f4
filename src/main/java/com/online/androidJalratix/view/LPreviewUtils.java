package com.online.AndroidJalratix.view;

import android.app.Activity;
import android.view.View;

/**
 * The variant of LPreviewUtilsBase for the platforms with elevation (all that the app runs on): views get their
 * elevation; the other hooks stay the base's.
 */
public class LPreviewUtils extends LPreviewUtilsBase {

    LPreviewUtils(Activity activity) {
        super(activity);
    }

    public static LPreviewUtilsBase getInstance(Activity activity) {
        return new LPreviewUtils(activity);
    }

    @Override
    public boolean hasLPreviewAPIs() {
        return true;
    }

    @Override
    public void setViewElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
