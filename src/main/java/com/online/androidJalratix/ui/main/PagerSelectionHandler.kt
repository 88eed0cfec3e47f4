/*
 * Handles a pager page selection. It picks a home or section page name, may show an interstitial,
 * and reloads the banner when the activity flags a position change.
 */
package com.online.androidJalratix.ui.main

import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.utils.Logger

internal class PagerSelectionHandler(private val position: Int, private val mainActivity: MainActivity, private val isHome: Boolean) {
    fun execute(){
        Logger.d("trtrack:setting selected index from on page selected $position" + "viewmodel index" + mainActivity.viewModel.selectedIndex.value)
        // This name is passed to both the interstitial call and the banner call.
        val pageName = if(isHome) "home" else "section"
        // No interstitial is shown when ads are disabled or while the activity's isFirstTime is
        // set.
        if(!AdUtils.isAdEnabled || mainActivity.isFirstTime){
        }
                    else {
            AdUtils.instance()?.showInterstitial(mainActivity.getReference(), pageName)
        }
        if (mainActivity.vpPositionChanged) {
            Logger.e("mmad:showbanner from pageselected " + mainActivity.positionChanged + ", " + position)
            // Cleared before the banner call, marking this banner as loaded from page selection.
            mainActivity.bannerAdLoadedInOnCreate = false
            AdUtils.instance()
                ?.showBannerAd(mainActivity.getReference(), mainActivity.binding.contentMain.adViewContainer, pageName)
        }
    }
}
