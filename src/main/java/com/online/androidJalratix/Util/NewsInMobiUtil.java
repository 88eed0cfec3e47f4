package com.online.AndroidJalratix.Util;

import android.app.Activity;

import com.inmobi.sdk.InMobiSdk;
import com.online.AndroidJalratix.R;

/**
 * Starts the InMobi SDK (its native ads in lists and detail pages) once, with the app's account id.
 */
public class NewsInMobiUtil {

    public void initInMobiSdk(Activity activity) {
        if (!InMobiSdk.isSDKInitialized())
            InMobiSdk.init(activity.getApplicationContext(), activity.getString(R.string.inmobi_account_id), null, null);
    }
}
