package com.online.androidJalratix.utils.ad.taboola

/**
 * Taboola publisher and the placement settings of the below-article units.
 */
object PlacementInfo {

    const val Publisher = "YOUR_TABOOLA_PUBLISHER"

    open class Properties(
        val pageType: String = "article",
        val mode: String = "thumbnails-a",
        val premium_mode: String = "organic-thumbnails-a",
        val targetType: String = "mix",
    )

    fun classicFeedProperties(): Properties = Properties()

    class PremiumClassicFeedProperties : Properties()
}
