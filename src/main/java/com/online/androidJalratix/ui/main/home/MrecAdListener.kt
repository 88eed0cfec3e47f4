/*
 * Handles AdMob events for one MREC ad slot. Both a loaded ad and a failed load hide the progress
 * bar.
 */
package com.online.androidJalratix.ui.main.home

import android.widget.LinearLayout
import android.widget.ProgressBar

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.online.commons.utils.Logger
import com.online.commons.utils.visible

class MrecAdListener(val progressBar: ProgressBar, val container: LinearLayout): AdListener() {


    override fun onAdLoaded() {
        Logger.d("mmad:admob-mrec:onAdLoaded")
        progressBar.visible(false)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Code to be executed when an ad request fails.
        progressBar.visible(false)
        Logger.d("mmad:admob-mrec:onAdFailedToLoad:" + adError.message)
        // On failure the container is emptied, so no empty ad slot stays on screen.
        container.removeAllViews()
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }

}
