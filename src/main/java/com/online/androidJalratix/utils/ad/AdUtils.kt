/*
 * Decides whether ads may appear and loads them into views: Google Mobile Ads banners,
 * interstitials, MREC banners and custom-format native ads, plus InMobi native ads. Each entry
 * point first checks the companion's global `showAd` switch and the `hasConsent` hook. It then
 * builds an AdManagerAdRequest with the same key-value targeting (platform, position, page, os,
 * language and a slash-joined content category taken from AdAnalyticsData), and fills or clears
 * views from the SDK callbacks. One shared instance, created lazily by `instance()`, carries state
 * between calls: the interstitial counter, the MREC in-flight flag, and the last InMobi native
 * with its JSON content. Interstitials are further limited by per-section remote flags, a tap
 * cadence and an hourly cooldown.
 */
package com.online.androidJalratix.utils.ad

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener
import com.inmobi.sdk.InMobiSdk
import com.online.androidJalratix.BaseActivity
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.HomeInmobiBinding
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.NavigationUtils
import com.online.commons.data.model.advts.Advt
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserData
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class AdUtils {

    /**
     * Counts the `showInterstitial` calls that passed `canShowInterstitialAd`. It returns to 0
     * through `resetAdCount`, or when `clearCachedAdProvidersData` drops the shared instance and
     * `instance()` builds a new one.
     */
    var interstitialAdCount = 0

    /**
     * Read by `showInterstitial` before it calls show; set to null in both load callbacks and in
     * `resetInterstitial`.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Restarts the cadence, so the next eligible `showInterstitial` call is treated as the first
     * one and only bumps the counter.
     */
    fun resetAdCount() {
        interstitialAdCount = 0
    }

    /**
     * Uses the same gate as banners and MRECs: the global `showAd` switch and the consent hook
     * must both be true.
     */
    fun canShowAppOpenAd(): Boolean {
        return showAd && hasConsent()
    }

    private fun canShowBannerAd(): Boolean {
        // The log prints the inverse of `showAd`, which is the ad-free state.
        Logger.d("mmad:ad free ${!showAd}")
        return showAd && hasConsent()
    }

    /**
     * Does nothing when the reference is null or its activity has been collected, and passes no
     * listener to the overload below.
     */
    fun showBannerAd(reference: WeakReference<Activity>?, container: ViewGroup, where: String) {
        reference?.get()?.let {
            showBannerAd(it, container,null, where)
        }
    }

    /**
     * The activity must be a BaseActivity, because the cast throws ClassCastException for any
     * other type. A new AdView is created only while the banner gate is open.
     */
    fun showBannerAd(activity: Activity, container: ViewGroup,mListener: AdListener?, where: String) {
        if (canShowBannerAd()) {
            val base = activity as BaseActivity

            base.initialLayoutComplete = false
            createAdView(activity, container, where)
        }
    }

    /**
     * Every term must hold: consent, `showAd`, a non-null interstitial config with `enable ==
     * true`, the section being allowed, and the cooldown rule for users with user info.
     */
    private fun canShowInterstitialAd(where: String): Boolean {
        val isAllowedInThisSection = isAllowedInThisSection(where)
        // With no user info there is no cooldown. With user info, the current timestamp must be
        // more than 60*60*1000 = 3,600,000 ms past `lastLoadTimeInterstitial`. For a last load at
        // time t, a call at t+59 minutes is refused and a call at t+61 minutes passes.
        val shouldShow =
            hasConsent() && showAd && JalratixApp.instance.interstial != null && JalratixApp.instance.interstial?.enable == true && isAllowedInThisSection && (UserData.userInfo == null || (UserData.userInfo != null && DateUtils.getCurrentTimeStamp() > JalratixApp.instance.lastLoadTimeInterstitial + 60 * 60 * 1000))
        Logger.d("mmad: admob:interstitial:shouldshow:$shouldShow  where:$where,isallowed:$isAllowedInThisSection,enable:${JalratixApp.instance.interstial?.enable} ,count:$interstitialAdCount ,UserData.userInfo:${UserData.userInfo},showAd:$showAd")
        return shouldShow
    }

    /**
     * The four listed sections need their remote flag to equal exactly 1. A missing config gives
     * null, which is not equal to 1, so those sections are refused. Any other `where` value is
     * always allowed.
     */
    private fun isAllowedInThisSection(where: String): Boolean {
        return when (where) {
            "articledetail" -> JalratixApp.instance.interstial?.details == 1

            "quickread" -> JalratixApp.instance.interstial?.quickread == 1

            "subsection" -> JalratixApp.instance.interstial?.subsections == 1
            "section" -> JalratixApp.instance.interstial?.sections == 1
            else -> true
        }

    }

    /**
     * Requests a fresh interstitial and shows it as soon as it loads, instead of keeping it for
     * later. The cooldown timestamp is stamped only on a successful load, so a failed request does
     * not start the hour.
     */
    private fun loadInterstitial(context: Activity, where: String) {
        val page = getPage(where)
        val adRequest = AdManagerAdRequest.Builder().apply {
            addCustomTargeting("platform", "app")
            // The interstitial is tagged ATF; the native sponsored request in `getCustomAd` uses
            // BTF.
            addCustomTargeting("position", "ATF")
            addCustomTargeting("page", page)
            addCustomTargeting("os", "android")
            addCustomTargeting("programmatic", "enabled")
            addCustomTargeting("WebView", "0")

            // The Content_Category value is the lowercase path built by `getFormattedString` from
            // the current channel, section, subsection and article id.
            val category = getFormattedString()
            if (category != null) {
                Logger.e("mmad:admob:interstitial:page:$page category:$category")
                addCustomTargeting("Content_Category", category)
            }

            // Language targeting reads the companion's `instance` property directly. If
            // `instance()` has never been called, or the instance was cleared, the Language key is
            // left out.
            instance?.let {
                it.getLang()?.let { lang ->
                    addCustomTargeting("Language", lang)
                }
            }

        }.build()

        // The ad unit id comes from string resources, so each build flavour can supply its own.
        val id = JalratixApp.get().resources.getString(R.string.ad_mob_interstitial_ad)
        Logger.d("mmad:admob:interstitial requesting new ad")
        InterstitialAd.load(context, id, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The cached slot is emptied because the newly loaded ad is shown at once rather
                // than stored.
                mInterstitialAd = null
                interstitialAd.show(context)
                JalratixApp.instance.lastLoadTimeInterstitial = DateUtils.getCurrentTimeStamp()
                Logger.d("mmad:admob:interstitial ad success")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                mInterstitialAd = null
                Logger.d("mmad:admob:interstitial ad failed - ${loadAdError.message}")
            }
        })
    }

    /**
     * Maps a caller tag to the page key used for interstitial and sponsored targeting. For
     * example, "subsection" becomes "section", and "tag" or any unknown value falls through to
     * "home".
     */
    private fun getPage(where: String): String {
        return when (where) {
            "articledetail" -> "article"

            "quickread" -> "quickread"

            "subsection" -> "section"
            "section" -> "section"
            else -> "home"
        }
    }

    /**
     * Same as `getPage`, except that "tag", "search" and "topics" map to "section" here, while
     * `getPage` sends them to "home".
     */
    private fun getBannerPage(where: String): String {
        return when (where) {
            "articledetail" -> "article"
            "tag" -> "section"
            "search" -> "section"
            "topics" -> "section"


            "quickread" -> "quickread"

            "subsection" -> "section"
            "section" -> "section"
            else -> "home"
        }
    }

    /**
     * Joins channel, section, subsection and article id with "/", skipping empty parts. For
     * example, channel "News & Views", section "Kerala", an empty subsection and article id "123"
     * give "news---views/kerala/123".
     */
    fun getFormattedString(): String {

        val replace = AdAnalyticsData.channelTitle


        val section = AdAnalyticsData.sectionTitle


        val subsection = AdAnalyticsData.subSectionTitle

        // Every character outside letters, digits and underscore becomes one hyphen, with no
        // collapsing, so " & " turns into "---". Lowercasing uses the device's default locale.
        val finalString = replace.replace("[^a-zA-Z0-9_]".toRegex(), "-")
            .lowercase(Locale.getDefault())


        var result = finalString

        // The slash is added only when something precedes it, so there is never a leading slash.
        // An empty channel with section "Sports" yields just "sports".
        if (section.isNotEmpty()) {
            if (result.isNotEmpty())
                result += "/"
            var sectionString = section.replace("[^a-zA-Z0-9_]".toRegex(), "-")
                .lowercase(Locale.getDefault())

            result += sectionString
        }

        if (subsection.isNotEmpty()) {
            if (result.isNotEmpty())
                result += "/"
            var subSectionString =
                subsection.replace("[^a-zA-Z0-9_]".toRegex(), "-")
                    .lowercase(Locale.getDefault())
            result += subSectionString
        }

        // The article id is appended last and cleaned with the same character rule as the titles.
        if (AdAnalyticsData.articleId.isNotEmpty()) {
            if (result.isNotEmpty())
                result += "/"
            val articleIdString =
                AdAnalyticsData.articleId.replace("[^a-zA-Z0-9_]".toRegex(), "-")
                    .lowercase(Locale.getDefault())

            result += articleIdString
        }

        Log.i(
            "mmad:_ad_string_",
            "result:$result  --> \t channel:${replace},section:${section},subSection:${subsection}"
        )

        return result
    }

    /**
     * Counts eligible calls and requests an interstitial on every Nth one, where N is
     * `interstitialUserInteraction`. With N = 3, calls 1 and 2 only bump the counter, call 3 loads
     * an ad, and call 6 loads another.
     */
    fun showInterstitial(reference: WeakReference<Activity>?, where: String) {
        Logger.d("mmad:showInterstitial $interstitialAdCount")
        // `let` is called without `?.`, so the block also runs for a null activity; the explicit
        // null check below is what stops it.
        reference?.get().let {
            if (it != null) {
                if (canShowInterstitialAd(where)) {
                    // The first eligible call after a reset only counts. It can never trigger an
                    // ad, even when N is 1.
                    if (interstitialAdCount == 0) {
                        interstitialAdCount++
                    } else {
                        interstitialAdCount++
                        if (interstitialAdCount % (JalratixApp.instance.interstitialUserInteraction) == 0) {
                            if ((mInterstitialAd) != null && showAd) {
                                Logger.d(
                                    "Ad count:$interstitialAdCount"
                                )

                                Logger.d("mmad:showing interstitial ad")
                                mInterstitialAd!!.show(it);
                            }

                            // A new request is made on each cadence hit; the loaded ad displays
                            // itself in `loadInterstitial`'s onAdLoaded.
                            if (showAd) {
                                loadInterstitial(it, where);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Empties the cached interstitial and, if the gate allows it, requests and shows a new one
     * straight away. The cadence counter is left unchanged.
     */
    fun resetInterstitial(reference: WeakReference<Activity>?, where: String) {
        mInterstitialAd = null
        if (canShowInterstitialAd(where)) {
            reference?.get()?.let {
                loadInterstitial(it, where)
            }
        }
    }

    /**
     * These two fields hold the most recent InMobi native and its custom JSON content. Each
     * successful load in `bindInmobi` or `bindInmobiIntoBinding` overwrites them.
     */
    var AdContent: JSONObject? = null
    var AdinMobiNative: InMobiNative? = null

    fun canShowMrecAd(): Boolean {
        return showAd && hasConsent()
    }

    /**
     * False while an MREC request is in flight, and set back to true in both the loaded and failed
     * callbacks. Both MREC entry points check it, so a second request is skipped until the first
     * one settles.
     */
    private var notLoading = true
    /**
     * Inflates the MREC layout with the application context and starts the load before attaching
     * it. The container's old children are then replaced by this single holder.
     */
    fun showMrecAd(itemView: View, container: LinearLayout) {
        if (canShowMrecAd() && notLoading) {

            val holder = LayoutInflater.from(JalratixApp.get().applicationContext)
                .inflate(R.layout.item_mrec_banner_ad, container, false)
            loadExitMrecAd(
                WeakReference(holder.findViewById(R.id.adView)),
                holder.findViewById(R.id.progressBar),
                container
            )
            container.removeAllViews()
            container.addView(holder);
            container.visible(true)
        }
    }

    /**
     * Same flow as `showMrecAd`, but it uses the exit layout and inflates with the given activity;
     * a null activity skips everything.
     */
    fun showExitMrecAd(container: LinearLayout, context: Activity?) {
        Logger.e("admob exit banner show 1")
        if (canShowMrecAd() && notLoading && context != null) {

            val holder = LayoutInflater.from(context)
                .inflate(R.layout.item_mrec_banner_ad_exit, container, false)
            loadExitMrecAd(
                WeakReference(holder.findViewById(R.id.adView)),
                holder.findViewById(R.id.progressBar),
                container
            )
            container.removeAllViews()
            container.addView(holder);
            container.visible(true)
        }
    }

    /**
     * Loads a Google custom-format native ad for the admin-configured unit id and template id,
     * then binds it into `itemView` through `displayCustomFormatAd`.
     */
    fun getCustomAd(itemView: ViewGroup, reference: WeakReference<Context>, adminAd: Advt, where: String) {

        Logger.d(" nativeAd adminAd.unitId:${adminAd.unitId}"+"adminAd.templateId:${adminAd.templateId}")

        // The loader is built only while the context is still alive. Otherwise it stays null, and
        // `loadAd` below is skipped through the safe call.
        val nativeAdLoader: AdLoader? = reference.get()?.let {
            AdLoader.Builder(it, adminAd.unitId)
                    .forCustomFormatAd(
                            adminAd.templateId, { unifiedAd: NativeCustomFormatAd ->
                        Logger.i("mmad:nativeAd", "getting ad-" + unifiedAd.toString())
                        displayCustomFormatAd(itemView, unifiedAd, adminAd)
                    }) { unifiedAd, s ->
                        Logger.i("mmad:nativeAd", "A custom click just happened for $s!")
                    }
                    .withAdListener(object : AdListener() {
                        // On failure the whole slot is hidden and emptied, so the row takes no
                        // space.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            val layout: ConstraintLayout? = itemView.findViewById(R.id.outer_layout)
                            itemView.visible(false)
                            itemView.removeAllViews()

                            val adError = "\"\n                                                          domain: ${loadAdError.domain}, code: ${loadAdError.code}, " +
                                    "message: ${loadAdError.message}\n                            "
                            Logger.d("nativead:$adError")
                        }
                    })

                    .build()
        }

        // The page comes from `getPage`, not `getBannerPage`, so "tag", "search" and "topics" are
        // targeted as "home" here.
        val page = getPage(where)
        val adRequest = AdManagerAdRequest.Builder().apply {
            addCustomTargeting("platform", "app")
            addCustomTargeting("position", "BTF")
            addCustomTargeting("page", page)
            addCustomTargeting("os", "android")
            addCustomTargeting("programmatic", "enabled")
            addCustomTargeting("WebView", "0")

            // Language and Content_Category are both added only when the shared companion instance
            // exists.
            instance?.let {
                it.getLang()?.let { lang ->
                    addCustomTargeting("Language", lang)
                }
            }

            if(Companion!=null) {
                instance?.let {
                    it.getFormattedString()?.let { category ->
                        Logger.e("mmad:admob:sponsored: page:$page category:$category")
                        addCustomTargeting("Content_Category", category)
                    }
                }
            }
        }.build()
        nativeAdLoader?.loadAd(adRequest)

    }

    /**
     * Fills the sponsored row from the custom-format assets "AdHeadline", "AdImage" and
     * "ClickThroughURL". Any exception thrown during binding is printed, and the rest of the row
     * is left as it was.
     */
    fun displayCustomFormatAd(adView: View, customFormatAd: NativeCustomFormatAd, adminAd: Advt) {
        try {


            val text: TextView? = adView.findViewById(R.id.title)
            // `outer_layout` is required, unlike the optional text and image views. If it cannot
            // be found, the exception goes to the catch below before anything is bound.
            val layout: ConstraintLayout = adView.findViewById(R.id.outer_layout)
            val text_slug: TextView? = adView.findViewById(R.id.tvSlugName)
            val text_tag: TextView? = adView.findViewById(R.id.text_tag)


            layout.visible(true)
            val img: ImageView? = adView.findViewById(R.id.img)
            val headline = customFormatAd.getText("AdHeadline")
            Logger.d("nativeAd Text getting in Ad" + headline)
            // The headline is set, trimmed, only when both the asset and the title view exist.
            if (headline != null && text != null) {

                text.text = headline.toString().trim()

            }

            Logger.d("nativeAd clickurl getting in Ad" + customFormatAd.getText("ClickThroughURL"))

            // A missing "AdImage" asset passes null, which clears any drawable the view already
            // had.
            img?.setImageDrawable(customFormatAd.getImage("AdImage")?.getDrawable())

            // The label views are shown or hidden according to the admin flag `showlabel`.
            if (text_slug != null) {
                text_slug?.visible(adminAd.showlabel)
            }
            if (text_tag != null) {
                text_tag?.visible(adminAd.showlabel)
            }


            layout.setOnClickListener {

                // Taps do nothing unless a click-through URL exists. An `ext` value of exactly
                // "true" (case-sensitive) opens the system browser; any other value opens the URL
                // inside the app.
                if (!customFormatAd.getText("ClickThroughURL").isNullOrEmpty()) {
                    Logger.d("clickurl" + customFormatAd.getText("ClickThroughURL").isNullOrEmpty())
                    if (adminAd.ext.equals("true"))
                        adView.context?.let { currentContext ->
                            NavigationUtils.openInBrowser(customFormatAd.getText("ClickThroughURL").toString(), currentContext)
                        }
                    else
                        adView.context?.let { currentContext ->
                            NavigationUtils.openInApp(currentContext, customFormatAd.getText("ClickThroughURL").toString())
                        }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads an MREC into the given AdView and updates the spinner and container from its
     * callbacks. The targeting always uses page "appexit", including when it is called from
     * `showMrecAd`.
     */
    private fun loadExitMrecAd(adView: WeakReference<AdView?>?, progressBar: ProgressBar, container: LinearLayout) {
        Logger.d("mmad:admob-mrec-exit:loadMrecAd")
        // Marks a request as in flight; both callbacks below set the flag back to true.
        notLoading = false
        val adRequest = AdManagerAdRequest.Builder().apply {
            addCustomTargeting("platform", "app")
            addCustomTargeting("position", "ATF")
            addCustomTargeting("page", "appexit")
            addCustomTargeting("os", "android")
            addCustomTargeting("programmatic", "enabled")
            addCustomTargeting("WebView", "0")

            instance?.let {
                it.getLang()?.let { lang ->
                    addCustomTargeting("Language", lang)
                }
            }

            if(Companion!=null) {
                instance?.let {
                    it.getFormattedString()?.let { category ->
                        Logger.e("mmad:admob:exitmrec: page:appexit category:$category")
                        addCustomTargeting("Content_Category", category)
                    }
                }
            }
        }.build()
        // The listener is attached before `loadAd` is called, so the load result reaches it.
        adView?.get()?.apply {
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    notLoading = true
                    Logger.d("mmad:admob-exit-mrec:onAdLoaded")
                    // A successful load shows the container and hides the spinner. A failed load
                    // hides the spinner and removes the holder from the container.
                    container.visible(true)
                    progressBar.visible(false)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    notLoading = true
                    progressBar.visible(false)
                    Logger.d("mmad:admob-exit-mrec:onAdFailedToLoad:${adError.message}")
                    container.removeAllViews()
                }
            }
        }
        adView?.get()?.loadAd(adRequest)
    }

    /**
     * Each override only forwards to the base listener, so this object adds no behaviour of its
     * own.
     */
    var nativeAdListener: NativeAdEventListener = object : NativeAdEventListener() {
        override fun onAdLoadSucceeded(inMobiNative: InMobiNative, adMetaInfo: AdMetaInfo) {
            super.onAdLoadSucceeded(inMobiNative, adMetaInfo)

        }

        override fun onAdFetchSuccessful(inMobiNative: InMobiNative, adMetaInfo: AdMetaInfo) {
            super.onAdFetchSuccessful(inMobiNative, adMetaInfo)

        }

        override fun onAdClicked(inMobiNative: InMobiNative) {
            super.onAdClicked(inMobiNative)

        }

        override fun onAdLoadFailed(
            inMobiNative: InMobiNative,
            inMobiAdRequestStatus: InMobiAdRequestStatus,
        ) {
            super.onAdLoadFailed(inMobiNative, inMobiAdRequestStatus)
        }

        override fun onAdStatusChanged(inMobiNative: InMobiNative) {

            super.onAdStatusChanged(inMobiNative)

        }

    }

    /**
     * Suspends until the InMobi native ad settles. The coroutine resumes with the loaded native on
     * success, or with null on failure.
     */
    suspend  fun bindinmobi(): InMobiNative? = suspendCancellableCoroutine { callback ->
        var inMobiNativeStrand: InMobiNative? = null
        val context = JalratixApp.get().applicationContext
        val adListener: NativeAdEventListener = object : NativeAdEventListener() {
            override fun onAdLoadSucceeded(inMobiNative: InMobiNative, adMetaInfo: AdMetaInfo) {

                super.onAdLoadSucceeded(inMobiNative, adMetaInfo)
              callback.resume(inMobiNative)

            }

            override fun onAdLoadFailed(
               inMobiNative: InMobiNative,
               inMobiAdRequestStatus: InMobiAdRequestStatus
            ) {


                super.onAdLoadFailed(inMobiNative, inMobiAdRequestStatus)
                callback.resume(null)

            }

            override fun onAdClicked(inMobiNative: InMobiNative) {
                super.onAdClicked(inMobiNative)
                // A click both reports the click and opens the ad's landing page.
                inMobiNative.reportAdClickAndOpenLandingPage()

            }
        }


        // The native is created with the application context and this placement id, and its
        // listener resumes the coroutine.
        inMobiNativeStrand = InMobiNative(context, 1457579129200L, adListener)
        inMobiNativeStrand.load()

    }


    /**
     * Loads an InMobi native ad and renders it into `layout` through `renderInMobi`. Nothing
     * happens until the InMobi SDK reports that it is initialized.
     */
    fun bindInmobi(position: Int, reference: WeakReference<Context>, layout: LinearLayout) {

        if (InMobiSdk.isSDKInitialized()) {

            val context = JalratixApp.get().applicationContext
            val adListener: NativeAdEventListener = object : NativeAdEventListener() {
                override fun onAdLoadSucceeded(
                    inMobiNativeStrand: InMobiNative,
                    adMetaInfo: AdMetaInfo,
                ) {


                    Logger.d("mmad:inmobi", "status:success");
                    // Stores the loaded native and its JSON in the shared fields, replacing
                    // whatever an earlier load left there.
                    AdinMobiNative = inMobiNativeStrand
                    AdContent = inMobiNativeStrand.getCustomAdContent();
                    // Renders only while the caller's context is still alive and the ad carries
                    // custom JSON content.
                    reference.get()?.let{
                        AdContent?.let { it1 -> renderInMobi(inMobiNativeStrand, it1,position,it,layout) }
                    }

                }

                override fun onAdLoadFailed(
                    inMobiNativeStrand: InMobiNative,
                    inMobiAdRequestStatus: InMobiAdRequestStatus,
                ) {
                    Logger.d(
                        "mmad:inmobi",
                        "onAdLoadFailed,message:${inMobiAdRequestStatus.message},status:${inMobiAdRequestStatus.statusCode}" + "object:" + inMobiAdRequestStatus.toString()
                    )
                    super.onAdLoadFailed(inMobiNativeStrand, inMobiAdRequestStatus)
                    // A failed load empties the layout, so no placeholder stays on screen.
                    layout.removeAllViews()
                }

                override fun onAdImpressed(inMobiNativeStrand: InMobiNative) {

                    Logger.e("inmobi", "onadimpressed adutils")

                }

                override fun onAdClicked(inMobiNativeStrand: InMobiNative) {
                    super.onAdClicked(inMobiNativeStrand)
                }

                override fun onAdFetchSuccessful(inMobiNative: InMobiNative, adMetaInfo: AdMetaInfo) {
                }

                override fun onAdFullScreenDismissed(inMobiNative: InMobiNative) {
                }

                override fun onAdFullScreenDisplayed(inMobiNative: InMobiNative) {
                }

                override fun onAdFullScreenWillDisplay(inMobiNative: InMobiNative) {
                }

                override fun onAdStatusChanged(inMobiNative: InMobiNative) {
                }

                override fun onUserWillLeaveApplication(inMobiNative: InMobiNative) {
                }
            }

            // Starts the asynchronous load; the results arrive through the listener above.
            var inMobiNative = InMobiNative(context, 1457579129200L, adListener)
            inMobiNative.load()


        }

    }

    /**
     * Loads an InMobi native ad into an existing HomeInmobiBinding. It requires the InMobi SDK to
     * be initialized and `showAd` to be true.
     */
    fun bindInmobiIntoBinding(layout: LinearLayout, v: HomeInmobiBinding) {

        if (InMobiSdk.isSDKInitialized()) {
            if (showAd) {

                val context = JalratixApp.get().applicationContext
                val adListener: NativeAdEventListener = object : NativeAdEventListener() {
                    override fun onAdLoadSucceeded(
                        inMobiNativeStrand: InMobiNative,
                        adMetaInfo: AdMetaInfo,
                    ) {


                        // Successful loads replace the shared native and its JSON content, as in
                        // `bindInmobi`.
                        AdinMobiNative = inMobiNativeStrand
                        AdContent = inMobiNativeStrand.getCustomAdContent();
                        AdContent?.let {
                            renderInMobiIntoBinding(
                                inMobiNativeStrand,
                                it, v
                            )
                            // Taps on the outer layout go to this listener's onAdClicked. Taps on
                            // the binding root open the landing page through renderInMobiIntoBinding.
                            layout.setOnClickListener {
                                onAdClicked(inMobiNativeStrand)
                            }
                        }

                    }

                    override fun onAdLoadFailed(
                        inMobiNativeStrand: InMobiNative,
                        inMobiAdRequestStatus: InMobiAdRequestStatus,
                    ) {
                        Logger.d(
                            "mmad:inmobi",
                            "onAdLoadFailed,message:${inMobiAdRequestStatus.message},status:${inMobiAdRequestStatus.statusCode}"
                        );
                        super.onAdLoadFailed(inMobiNativeStrand, inMobiAdRequestStatus)
                    }

                    override fun onAdImpressed(inMobiNativeStrand: InMobiNative) {

                        Logger.e("inmobi", "onadimpressed adutils")

                    }

                    override fun onAdClicked(inMobiNativeStrand: InMobiNative) {
                        super.onAdClicked(inMobiNativeStrand)
                    }

                    override fun onAdFetchSuccessful(inMobiNative: InMobiNative, adMetaInfo: AdMetaInfo) {
                    }

                    override fun onAdFullScreenDismissed(inMobiNative: InMobiNative) {
                    }

                    override fun onAdFullScreenDisplayed(inMobiNative: InMobiNative) {
                    }

                    override fun onAdFullScreenWillDisplay(inMobiNative: InMobiNative) {
                    }

                    override fun onAdStatusChanged(inMobiNative: InMobiNative) {
                    }

                    override fun onUserWillLeaveApplication(inMobiNative: InMobiNative) {
                    }
                }

                // The load uses the same placement id and the application context as `bindInmobi`.
                var inMobiNative = InMobiNative(context, 1457579129200L, adListener)
                inMobiNative.load()


            } else {
                if (showAd) {
                    val customAdContent = AdinMobiNative?.customAdContent
                    AdinMobiNative?.let { native ->
                        if (customAdContent != null) {
                            renderInMobiIntoBinding(native, customAdContent, v)
                        }
                    }
                    layout.setOnClickListener {

                    }
                } else {
                    layout.visible(false)
                }


            }
        }

    }


    /**
     * Inflates an empty InMobi row, starts its load, and attaches the root at once. The texts and
     * image are filled in later, when the load callback arrives. If the SDK is not initialized,
     * the empty root is still attached.
     */
    fun bindDummyLayout(itemView: View, container: LinearLayout) {
        if (showAd) {

            val holder = HomeInmobiBinding.inflate(
                LayoutInflater.from(itemView.context),
                container, false
            )
            bindInmobiIntoBinding(container, holder)
            container.removeAllViews()
            container.addView(holder.getRoot());
            container.visible(true)
        }
    }

    /**
     * Inflates a new InMobi row into `layout` and fills it with the SDK's primary view, icon,
     * title and description. Taps on the row report the click and open the landing page.
     */
    private fun renderInMobi(
        inMobiNative: InMobiNative,
        content: JSONObject,
        position: Int,
        context: Context,
        layout: LinearLayout,)

    {

        try {


            // Inflating with attach set to true already adds the root to `layout`. The
            // `removeAllViews`/`addView` pair below then makes this root the only child.
            var binding =
                HomeInmobiBinding.inflate(LayoutInflater.from(JalratixApp.get().applicationContext), layout, true)
            // The SDK builds the primary view sized against the inner and outer containers; it is
            // added only when it is non-null.
            val primaryView = inMobiNative.getPrimaryViewOfWidth(
                JalratixApp.get().applicationContext,
                binding.innerLinear,
                binding.outerContainer,
                25
            )


        // The icon URL is read from the custom JSON under "icon" then "url". If either key is
        // missing, a JSONException is thrown and swallowed by the empty catch, so the remaining
        // fields are not filled.
        var adImage = content.getJSONObject("icon").getString("url")
            if (primaryView != null) {
                binding.customPrimaryView.addView(primaryView)
            }

            binding.innerLinear.visibility = View.VISIBLE
            GlideUtils.loadImagesWithGlide(
                binding.imageViewAds,
                adImage
            )
            // The title is set as HTML here, while `renderInMobiIntoBinding` sets it as plain
            // text.
            binding.textAds.htmlText(inMobiNative.adTitle)
            binding.textDescription.setText(inMobiNative.adDescription)

            layout.removeAllViews()
            layout.addView(binding.root)

            binding.root.setOnClickListener {
                inMobiNative.reportAdClickAndOpenLandingPage()
            }

            layout.visible(true)
        }
        catch (e:Exception){

        }

    }

    /**
     * Fills an already-inflated binding with the icon, title and description, and makes its root
     * report clicks. Unlike `renderInMobi`, it adds no SDK primary view.
     */
    private fun renderInMobiIntoBinding(inMobiNative: InMobiNative, content: JSONObject, v: HomeInmobiBinding) {
        try {

            var adImage = content.getJSONObject("icon").getString("url")
            v.innerLinear.visibility = View.VISIBLE
            GlideUtils.loadImagesWithGlide(
                v.imageViewAds,
                adImage
            )
            v.textAds.setText(inMobiNative.adTitle)
            v.textDescription.setText(inMobiNative.adDescription)

            v.root.setOnClickListener {
                inMobiNative.reportAdClickAndOpenLandingPage()
            }

        }
        catch (e:Exception){

        }
    }


    companion object {
        /**
         * Global ad switch read by every can-show check and by the InMobi binders; setting it to
         * false blocks new loads.
         */
        var showAd = true

        var isAdEnabled = true

        /**
         * Read directly by the targeting code; it stays null until `instance()` is first called.
         */
        var instance: AdUtils? = null

        // Ad configuration from the admin API (SplashApiHandler.getAdminApi)
        var showPOPup = true
        var inHouse = true
        var endDate: String? = null
        var startDate: String? = null
        var adRefreshTime = 0L
        var excludeLive = false
        var imuTrackerTrace = false
        var ibuTrackerTrace = false
        var sdkLoggerTrace = false
        var adsTrackerReport = false
        var imuTracker = false
        var ibuTracker = false
        var sdkLogger = false
        var imuAmznDAP = false
        var ibuAmznDAP = false
        var adSwitchForFree = false
        var adSwitchForSubs = false
        var adSwitchForLive = false
        var adSwitchForCarousel = false
        var adSwitchForListing = false
        var adSwitchForDetails = false
        var adSwitchForPhoto = false
        var adSwitchForNativeListing = false
        var adSwitchForNativeDetails = false
        var adSwitchForLargeAd = false
        var adSwitchForSearch = false
        var adSwitchForSplash = false
        var adSwitchForLeadGenAd = false
        var adSwitchForVideoRelatedAd = false
        var adSwitchForVideoAutoplay = false
        var adSwitchForReturnNavigation = false
        var adSwitchForInterstitial = false
        var adSwitchForRewarded = false
        var adSwitchForOwnRewarded = false
        var skipDate = ""

        /**
         * Drops the shared instance with its loaded interstitial and counters.
         */
        fun clearCachedAdProvidersData() {
            instance = null
        }


        /**
         * Creates the shared object on first use and returns the same one afterwards, until
         * `clearCachedAdProvidersData` resets it.
         */
        fun instance(): AdUtils? {
            if (instance == null) {
                instance = AdUtils()
            }
            return instance
        }

        const val IS_AD_PREVIEW_ENABLED = false
        const val PREVIEW_KEY = "mo2o5test"
        const val AD_TAG = "mmad:"

        const val TYPE_NONE = 0
        const val TYPE_BANNER = 1
        const val TYPE_NATIVE = 2
        const val TYPE_WEB = 3
        const val TYPE_SPONSORED = 4

        val AD_TYPE_LAUNCHER = 0

        const val TYPE_INMOBI = 5

        const val TYPE_MREC = 6

        val AD_TYPE_MREC_POSITION = 6

        val AD_INMOBI_INTERVAL = 3

        val AD_TYPE_INTERSTITIAL = 1
        val AD_TYPE_BANNER_INSIDE_LIST = 2
        val AD_TYPE_BANNER = 3


    }

    /**
     * Returns the Language targeting value: "malayalam" when the app reports Malayalam, otherwise
     * "english".
     */
    fun getLang():String{
        return if(JalratixApp.isMalayalam()) "malayalam" else "english"
    }
    /**
     * Returns true unconditionally, so the consent term in every can-show check never blocks an
     * ad.
     */
    fun hasConsent(): Boolean {
        return true
    }

    /**
     * Applies a RequestConfiguration built with the builder's defaults, with no test device ids
     * added.
     */
    private fun setTestDevice() {
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())

    }

    /**
     * Starts the Mobile Ads SDK with an empty completion callback, then applies a default request
     * configuration.
     */
    private fun initAds(context: Context) {
        MobileAds.initialize(context) {
        }
        Logger.d("mmad:admob:initAds")

        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
    }


    /**
     * Replaces the activity's banner. The previous AdView held by BaseActivity is destroyed first,
     * and the new one becomes the container's only child before it loads.
     */
    private fun createAdView(activity: Activity, ad_view_container: ViewGroup, where: String) {
        Logger.d("mmad:admob:createBannerAdView $activity")
        val adView = AdView(activity)
        val adBanner = activity as BaseActivity
        adBanner.adView?.let {
            it.destroy()
        }
        adBanner.adView = adView
        ad_view_container.removeAllViews()
        ad_view_container.addView(adView)
        loadBanner(adView, activity, ad_view_container,where)
    }

    /**
     * Sets the unit id and adaptive size before loading, because both must be in place before
     * `loadAd` is called. Any exception here is swallowed, which leaves the empty AdView in the
     * container.
     */
    private fun loadBanner(adView: AdView, activity: Activity, ad_view_container: ViewGroup,where: String) {
       try {
           // Uses the banner page map, so "tag", "search" and "topics" count as "section".
           val page = getBannerPage(where)
           Logger.d("mmad:admob-banner load")
           adView.adUnitId = activity.getString(R.string.ad_mob_banner_ad)

           adView.adSize = getAdSize(activity, ad_view_container)


           val adRequest = AdManagerAdRequest.Builder()
               .apply {
                   addCustomTargeting("platform", "app")
                   addCustomTargeting("position", "ATF")
                   addCustomTargeting("page", page)
                   addCustomTargeting("os", "android")
                   getFormattedString()?.let { category ->
                       addCustomTargeting("Content_Category", category)
                       Logger.e("mmad:admob-banner page:$page category:$category language:${instance?.getLang()}")

                   }

                   addCustomTargeting("programmatic", "enabled")
                   addCustomTargeting("WebView", "0")

                   instance?.let {
                       it.getLang()?.let { lang ->
                           addCustomTargeting("Language", lang)
                       }
                   }
               }
               .build()

           adView.adListener = object : AdListener() {
               override fun onAdLoaded() {
                   Logger.d("mmad:admob-banner:onAdLoaded")

               }

               override fun onAdFailedToLoad(adError: LoadAdError) {
                   Logger.d("mmad:admob-banner:onAdFailedToLoad:${adError.message},${adError.responseInfo}")
               }
           }
           Logger.d("admob-banner:<--loadad calling")
           adView.loadAd(adRequest)

       }
       catch (e:Exception){

       }
    }

    /**
     * Computes an anchored adaptive banner size from the container's width in dp, using the
     * current display's density.
     */
    private fun getAdSize(
        activity: Activity,
        ad_view_container: ViewGroup,
    ): AdSize {

            // API 30 and above read the display from the activity; older versions use the window
            // manager's default display.
            val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.display else activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()

            display?.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = ad_view_container.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // Converts pixels to dp. For example, a container not yet laid out on a 1080 px screen
            // with density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392 dp.
            val adWidth = (adWidthPixels  / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)

    }
}
