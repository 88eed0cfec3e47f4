/*
 * Logs the result of InMobi SDK initialization under JalratixApp.INMOBI_TAG. A non-null error is
 * logged at error level with its message; otherwise success is logged at debug level.
 */
package com.online.androidJalratix.ui.main

import android.util.Log

import com.inmobi.sdk.SdkInitializationListener
import com.online.androidJalratix.JalratixApp

class InmobiInitListener : SdkInitializationListener{
    override fun onInitializationComplete(error: Error?) {
        if (error != null) {
            Log.e(JalratixApp.INMOBI_TAG, "InMobi Init failed -"+error.message)
        } else {
            Log.d(JalratixApp.INMOBI_TAG, "InMobi Init Successful")
        }
    }

}
