/*
 * Plays one Brightcove video, chosen by catalog ID and account from the launching intent, with
 * optional Google IMA ads and comScore streaming analytics. onCreate wires the view, media
 * controller, ad markers and thumbnail seeking before calling the parent onCreate. It then reads
 * the extras (seek offset, genre, source, ad flag), sets up IMA unless the source is "game" or ads
 * are off, and asks the catalog for the video. Playback and ad events on the shared EventEmitter
 * drive the progress bar, view visibility and analytics, while didplay, isCompleted and
 * is_back_press decide which analytics call each event sends. Picture-in-picture is registered in
 * onCreate, configured in onResume, entered on user leave hint and unregistered in onDestroy.
 */
package com.online.commons.brightcove

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.mediacontroller.ThumbnailComponent
import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import com.brightcove.player.pictureinpicture.PictureInPictureManager
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcovePlayer
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.online.commons.R
import com.online.commons.databinding.ActivityBrightCoveBinding
import com.online.commons.utils.Logger

class BrightCoveActivity : BrightcovePlayer() {
    private var googleIMAComponent: GoogleIMAComponent? = null
    /**
     * Defaults to true, so ads are set up when the intent carries no IS_AD_ENABLED extra; onCreate
     * reads it before deciding whether to call setupGoogleIMA.
     */
    private var isAdEnabled: Boolean = true
    var thumbnailComponent: ThumbnailComponent? = null
    var streamingAnalytics: StreamingAnalytics? = null
    var contentMetadata: ContentMetadata? = null
    /**
     * True while analytics has been told that content or an ad is playing and has not since been
     * told pause or end. PLAY uses it to send notifyPlay once per run, PAUSE to send notifyPause
     * only after a play, and AD_BREAK_COMPLETED to send notifyEnd.
     */
    var didplay = false
    /**
     * Set by the COMPLETED handler; once true, PAUSE and STOP send no further pause or end, so the
     * end is reported once.
     */
    var isCompleted = false
    var isStopped = false
    /**
     * Set at the start of onBackPressed, so a PAUSE fired while leaving sends no pause and the
     * STOP that follows sends notifyEnd instead.
     */
    var is_back_press = false
    lateinit var binding: ActivityBrightCoveBinding
    var mediaController: BrightcoveMediaController? = null
    private var firstPlay = true
    /**
     * Start position in milliseconds, taken from ARG_SEEK given in seconds; 0 means no seek when a
     * video is set.
     */
    var seekTime = 0L
    /**
     * Both this and from keep the literal "*null" when the extra is missing or holds null; from
     * equal to "game" in any case skips ad setup.
     */
    var genre: String = "*null"
    var from: String = "*null"
    /**
     * The video view's emitter, assigned in onCreate after super.onCreate; setupGoogleIMA,
     * setupCuePoints and onConfigurationChanged dereference it with !!, so they need that
     * assignment first.
     */
    private var eventEmitter: EventEmitter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflate the views
        binding = ActivityBrightCoveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Initialize the Video View
        brightcoveVideoView = binding.brightcoveVideoView
        // setupAdMarkers dereferences mediaController with !!, so initMediaController has to run
        // before it.
        initMediaController()
        setupAdMarkers()
        configureThumbnailSeeking(brightcoveVideoView)
        // The parent onCreate is called only after brightcoveVideoView, its controller and the
        // thumbnail controller are in place.
        super.onCreate(savedInstanceState)

        initListener()
        // Read here, after super.onCreate, because setupGoogleIMA below needs it non-null.
        eventEmitter = brightcoveVideoView.eventEmitter
        // PiP registration happens only on API 26 and above, the same guard used in onResume,
        // onUserLeaveHint and onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PictureInPictureManager.getInstance()
                .registerActivity(this, brightcoveVideoView)
        }
        isStopped = false

        if (intent.hasExtra(ARG_SEEK)) {
            val timeSeek = intent.getStringExtra(ARG_SEEK);
            if (timeSeek != null && timeSeek != "") {
                // The extra holds whole seconds as text, so "90" becomes 90 * 1000 = 90000 ms.
                this.seekTime = ((timeSeek).toInt() * 1000).toLong();
            }
        }

        if (intent.hasExtra(Genre)) {
            genre = intent.getStringExtra(Genre) ?: "*null"
        }

        if (intent.hasExtra(FROM)) {
            from = intent.getStringExtra(FROM) ?: "*null"
        }
        if (intent.hasExtra(IS_AD_ENABLED)) {
            isAdEnabled = intent.getBooleanExtra(IS_AD_ENABLED, true)
        }
        // Created even when ads are off, before playVideoWithId, because the catalog callback and
        // the playback handlers call into it.
        streamingAnalytics = StreamingAnalytics()
        // Ads are set up only when from is not "game" (ignoring case) and isAdEnabled is true, and
        // their handlers are registered before the catalog request below.
        if (!from.equals("game", true)) {
            if (isAdEnabled) {
                setupGoogleIMA()
            }
        }
        Logger.e("brightcove1:" + intent.hasExtra(ARG_ID))
        Logger.e("brightcove2:" + intent.hasExtra(ARG_BRIGHTCOVE_ACCOUNT_ID))
        Logger.e("brightcove31:" + intent.getStringExtra(ARG_ID))
        Logger.e("brightcove41:" + intent.getStringExtra(ARG_BRIGHTCOVE_ACCOUNT_ID))
        // Playback is requested only when both the video ID and the account extras are present;
        // otherwise the player stays empty.
        if (intent.hasExtra(ARG_ID) && intent.hasExtra(ARG_BRIGHTCOVE_ACCOUNT_ID)) {
            val ID = intent.getStringExtra(ARG_ID);
            val accountID = intent.getStringExtra(ARG_BRIGHTCOVE_ACCOUNT_ID);
            playVideoWithId(ID!!, accountID!!)
        }
    }

    private fun initListener() {
        // The on-screen back button takes the same path as system back, so is_back_press and the
        // launcher-task step apply to both.
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * Attaches the custom controller layout and a black background; on COMPLETED the activity
     * leaves through onBackPressed, so completion also sets is_back_press.
     */
    fun initMediaController() {
        mediaController = BrightcoveMediaController(this.brightcoveVideoView, R.layout.my_media_controller)
        this.brightcoveVideoView.setMediaController(mediaController)
        brightcoveVideoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        brightcoveVideoView.eventEmitter.on(EventType.CONFIGURATION_CHANGED) {
        }
        brightcoveVideoView.eventEmitter.on(EventType.COMPLETED) {
            onBackPressed()
        }
    }

    private fun setupAdMarkers() {
        // Registered on the controller before any ad loads; each IMA cue point, given in seconds,
        // becomes a seekbar marker in milliseconds.
        mediaController!!.addListener("adsManagerLoaded") { event ->
            // Obtain a reference to the AdsManager that the event returns
            val adsManager = event.properties["adsManager"] as AdsManager?

            // Obtain a list of cue points
            val cuePoints = adsManager!!.adCuePoints

            // Iterate over cue points and add a marker on the SeekBar for every one found
            for (ad in cuePoints) {
                // Negative cue points map to the end of the bar, so cue points 0.0, 20.0 and -1.0
                // become markers 0, 20000 and brightcoveSeekBar.max.
                val adPosition =
                    if (ad < 0) mediaController!!.brightcoveSeekBar.max else (ad * 1000L).toInt()

                mediaController!!.brightcoveSeekBar.addMarker(adPosition)
            }
        }
    }

    /**
     * Registers every ad handler on eventEmitter, then builds GoogleIMAComponent last with ad
     * rules on. The progress bar shown here is hidden again by AD_STARTED, AD_COMPLETED,
     * AD_BREAK_COMPLETED, didFailToPlayAd or DID_PLAY.
     */
    private fun setupGoogleIMA() {
        binding.progressBar.visibility = View.VISIBLE
        // Each time a source is set, the pre-roll, mid-roll and post-roll cue points are emitted
        // again for that source.
        eventEmitter!!.on(EventType.DID_SET_SOURCE) { event ->
            val source = event.getProperty("source", Source::class.java)
            if (source != null) {
                setupCuePoints(source)
            }
        }
        // Hides the video and still views once the ads manager loads, so content is not shown
        // before the first ad; AD_STARTED shows the view again.
        eventEmitter!!.on("adsManagerLoaded") { event ->
            brightcoveVideoView.visibility = View.INVISIBLE
            brightcoveVideoView.stillView.visibility = View.INVISIBLE
        }
        val sdkFactory = ImaSdkFactory.getInstance()

        eventEmitter!!.on(EventType.AD_STARTED) {
            binding.progressBar.visibility = View.GONE
            brightcoveVideoView.visibility = View.VISIBLE
        }
        // After a break, content playback starts. If an ad was still counted as playing, analytics
        // gets notifyEnd, and didplay is reset so the next content PLAY sends a fresh notifyPlay
        // with content metadata.
        eventEmitter!!.on(EventType.AD_BREAK_COMPLETED) {
            binding.progressBar.visibility = View.GONE
            firstPlay = false
            brightcoveVideoView.visibility = View.VISIBLE
            this.brightcoveVideoView?.start()
            if (didplay)
                streamingAnalytics?.notifyEnd()
            didplay = false
        }
        // When an ad fails, content starts directly, so the user is not left on the progress bar.
        eventEmitter!!.on("didFailToPlayAd") {
            binding.progressBar.visibility = View.GONE
            brightcoveVideoView.visibility = View.VISIBLE
            this.brightcoveVideoView?.start()
            firstPlay = false
        }
        eventEmitter!!.on(EventType.AD_COMPLETED) {
            firstPlay = false
            binding.progressBar.visibility = View.GONE
            brightcoveVideoView.visibility = View.VISIBLE
        }
        // Answers the IMA component's request by building one AdsRequest with the fixed tag URL,
        // optionally attaching a companion slot, and replying through respond with the list under
        // "adsRequests".
        eventEmitter!!.on("adsRequestForVideo") { event ->
            val request = sdkFactory.createAdsRequest()
            request.setAdTagUrl("https://pubads.g.doubleclick.net/gampad/ads?iu=/YOUR_NETWORK_CODE/YOUR_AD_UNIT&description_url={document.referrer}&tfcd=0&npa=0&sz=400x300%7C640x480&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator={timestamp}")
            val imaAdsLoader = googleIMAComponent
            val adDisplayContainer =
                imaAdsLoader?.adDisplayContainer

            // The companion slot is skipped in TV mode or when no display container exists;
            // findViewById with !! requires R.id.ad_frame in the layout.
            if (adDisplayContainer != null && !brightcoveVideoView.brightcoveMediaController.isTvMode) {
                // Create a list of companion ad slots.
                val companionAdSlots: MutableList<CompanionAdSlot> =
                    ArrayList()
                val companionAdSlot: CompanionAdSlot = sdkFactory.createCompanionAdSlot()
                companionAdSlot.setContainer(findViewById<ViewGroup>(R.id.ad_frame)!!)
                companionAdSlot.setSize(COMPANION_SLOT_WIDTH, COMPANION_SLOT_HEIGHT)
                companionAdSlots.add(companionAdSlot)
                adDisplayContainer.setCompanionSlots(companionAdSlots)
            }

            // Create a list of at least one ad request object, and add the current ad
            // request object to the list.
            val adRequests: MutableList<AdsRequest> =
                ArrayList(1)
            adRequests.add(request)

            // Send the list of ad requests back to the SDK.
            event.properties["adsRequests"] = adRequests
            eventEmitter!!.respond(event)
        }
        // Turns on ad preloading and limits the accepted ad media types to DASH, 3GPP and MP4.
        val settings = sdkFactory.createAdsRenderingSettings()
        settings.setEnablePreloading(true)
        val mimeTypes: MutableList<String> =
            ArrayList()
        mimeTypes.add("application/dash+xml")
        mimeTypes.add("video/3gpp")
        mimeTypes.add("video/mp4")
        settings.setMimeTypes(mimeTypes)
        Log.d(
            TAG,
            settings.getBitrateKbps().toString() + settings.getEnablePreloading()
        )
        // Built after all handlers above and on the same emitter, so the ad events it fires reach
        // them.
        googleIMAComponent = GoogleIMAComponent.Builder(brightcoveVideoView, eventEmitter!!)
            .setUseAdRules(true)
            .setAdsRenderingSettings(settings)
            .build()
    }

    /**
     * All three cue points share one properties map and one request map; the request map is reused
     * by overwriting "cue_point" before each emit.
     */
    private fun setupCuePoints(source: Source) {

        val pointType = CuePoint.CuePointType.AD
        val properties: MutableMap<String, Any> =
            HashMap()

        // Add a pre-roll ad cue point to be played when the video is first started
        val preRollCuePoint =
            CuePoint(CuePoint.PositionType.BEFORE, pointType, properties)
        val requestObject: MutableMap<String, Any> =
            HashMap()
        requestObject["cue_point"] = preRollCuePoint
        eventEmitter!!.emit(EventType.SET_CUE_POINT, requestObject)

        // Add a mid-roll ad cue point at the 20 second mark in the video, except for HLS sources.
        if (source.deliveryType != DeliveryType.HLS) {
            val midRollCuePoint =
                CuePoint(20000L, pointType, properties)
            requestObject["cue_point"] = midRollCuePoint
            eventEmitter!!.emit(EventType.SET_CUE_POINT, requestObject)
            // The marker at 20000 ms matches the mid-roll cue point, so HLS sources get neither.
            mediaController!!.brightcoveSeekBar.addMarker(20000)
        }
        val postRollCuePoint =
            CuePoint(CuePoint.PositionType.AFTER, pointType, properties)
        requestObject["cue_point"] = postRollCuePoint
        eventEmitter!!.emit(EventType.SET_CUE_POINT, requestObject)
    }

    /**
     * Picks the policy key by account, asks the Catalog for the video and, when it is found, adds
     * it to the view and opens an analytics session. It then registers the content and ad
     * analytics handlers on the view's emitter.
     */
    private fun playVideoWithId(videoId: String, accountId: String) {
        Logger.e("brightcove3:" + videoId)
        Logger.e("brightcove4:" + accountId)

        var policyKey = ""
        // The match ignores case; any account other than account1 gets policyKey2.
        if (accountId.equals(getString(R.string.account1), true))
            policyKey = getString(R.string.policyKey1)
        else
            policyKey = getString(R.string.policyKey2)
        Logger.d("account_id:$accountId,video Id:$videoId")
        didplay = false
        isCompleted = false
        val eventEmitter = brightcoveVideoView.eventEmitter
        val catalog = Catalog.Builder(eventEmitter, accountId)
            .setPolicy(policyKey)
            .build()

        catalog.findVideoByID(videoId, object : VideoListener() {
            override fun onVideo(video: Video) {
                brightcoveVideoView.add(
                    video
                )
                // Each loaded video opens a new analytics playback session.
                streamingAnalytics?.createPlaybackSession()
            }
        })

        // The seek is applied every time a video is set, as long as seekTime is non-zero.
        eventEmitter.on(EventType.DID_SET_VIDEO) {
            if (seekTime != 0L) {
                brightcoveVideoView.seekTo(seekTime)
            }
        }
        // Content metadata is rebuilt and notifyPlay sent only on the first PLAY after a pause,
        // end or ad break. Exceptions are swallowed, and didplay is set either way.
        eventEmitter.on(EventType.PLAY) { event ->
            try {
                if (!didplay) {
                    setupContentMetaData(intent.getStringExtra(ARG_ID), true)
                    streamingAnalytics?.setMetadata(contentMetadata)
                    streamingAnalytics?.notifyPlay()
                }
            } catch (ex: Exception) {

            }

            didplay = true;
        }
        eventEmitter.on(EventType.PAUSE) {
            // notifyPause is sent only when content was counted as playing and neither completion
            // nor back press is underway, while didplay is always cleared so the next PLAY reports
            // again.
            if (!isCompleted && !is_back_press) {
                if (didplay) {
                    streamingAnalytics?.notifyPause()
                }
            }
            didplay = false
        }
        eventEmitter.on(EventType.STOP) {
            // A stop caused by back press before completion is reported as an end; after COMPLETED
            // the end has already been sent.
            if (!isCompleted && is_back_press) {
                streamingAnalytics?.notifyEnd()
            }
        }
        eventEmitter.on(EventType.COMPLETED) {
            streamingAnalytics?.notifyEnd()
            isCompleted = true;
        }
        // Ad duration is turned from seconds into milliseconds, so 15.0 gives 15000. The related
        // content is the last built contentMetadata, which is null before the first content PLAY,
        // and any exception here leaves didplay unchanged.
        eventEmitter.on(EventType.AD_STARTED) { event ->
            try {
                val adEvent: AdEvent? = event.getProperty("adEvent")
                if (adEvent != null) {
                    val advertisementMetadata =
                        AdvertisementMetadata.Builder().mediaType(211)
                            .length(adEvent.ad!!.duration.toLong() * 1000)
                            .title(adEvent.ad!!.title).uniqueId(adEvent.ad!!.adId)
                            .relatedContentMetadata(contentMetadata).build()
                    streamingAnalytics?.setMetadata(advertisementMetadata)
                    streamingAnalytics?.notifyPlay()
                    didplay = true
                }
            } catch (ex: Exception) {

            }
        }
        eventEmitter.on(EventType.AD_PAUSED) { event ->
            streamingAnalytics?.notifyPause()
            didplay = false
        }
        eventEmitter.on(EventType.AD_ERROR) { event ->
            Log.e(TAG, "did AD_ERROR:" + event)
        }
        eventEmitter.on(EventType.SEEK_TO) { event ->

        }
        eventEmitter.on(EventType.AD_RESUMED) { event ->
            if (!didplay) {
                streamingAnalytics?.notifyPlay()
                didplay = true
            }
        }
        eventEmitter.on(EventType.DID_PLAY) { event ->
            binding.progressBar.visibility = View.GONE
        }
        // Once the size is known, the still image is hidden and playback started, which also
        // starts content when no ads were set up.
        eventEmitter.on(EventType.VIDEO_SIZE_KNOWN) { event ->
            // Hide Still view
            brightcoveVideoView?.stillView?.visibility = View.INVISIBLE

            // show Video view
            brightcoveVideoView?.visibility = View.VISIBLE

            // Play the video
            brightcoveVideoView?.start()
        }
    }


    /**
     * Dates come from published_at and created_at split on '-' or 'T': a value shaped
     * YYYY-MM-DDThh:mm gives [YYYY, MM, DD, hh:mm], and the first three parts become year, month
     * and day.
     */
    fun setupContentMetaData(id: String?, liveStream: Boolean) {
        try {
            val customLabel: MutableMap<String, String> =
                HashMap()
            customLabel["ns_st_ia"] = "*null"
            customLabel["ns_st_ce"] = "*null"
            // These defaults are only used if a split throws. A missing property becomes the
            // string "null", and splitting that yields one part, so the index 1 read below throws.
            // The outer catch then leaves contentMetadata at its previous value.
            var from: Array<String> = arrayOf("0", "0", "0")
            var created: Array<String> = arrayOf("0", "0", "0")
            // Reads currentVideo, so this has to run after a video is set, as it is from the PLAY
            // handler.
            val name = brightcoveVideoView.currentVideo.name
            try {
                from = brightcoveVideoView.currentVideo.properties["published_at"].toString()
                    .split("-|T".toRegex()).toTypedArray()
                created =
                    brightcoveVideoView.currentVideo.properties["created_at"].toString()
                        .split("-|T".toRegex()).toTypedArray()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Videos longer than ten minutes get media type 112, others 111
            val mediaType = if (brightcoveVideoView.currentVideo.durationLong > 10 * 60 * 1000) {
                112
            } else {
                111
            }
            // The id passed in is the ARG_ID extra, the same catalog ID used for playback.
            contentMetadata = ContentMetadata.Builder().mediaType(mediaType)
                .uniqueId(id)
                .length(brightcoveVideoView.currentVideo.durationLong)
                .dictionaryClassificationC3("*null")
                .dictionaryClassificationC4("Sample Media News App")
                .dictionaryClassificationC6("*null").programTitle(name)
                .episodeNumber("0")
                .stationTitle("SampleMedia")
                .publisherName("SampleMedia")
                .deliveryAdvertisementCapability(801)
                .genreName("News, Sports, Politics/Public Affairs, Lifestyle, Food, Travel")
                .dateOfDigitalAiring(
                    created[0].toInt(),
                    created[1].toInt(),
                    created[2].toInt()
                )
                .dateOfTvAiring(
                    from[0].toInt(),
                    from[1].toInt(),
                    from[2].toInt()
                ).carryTvAdvertisementLoad(false)
                .classifyAsCompleteEpisode(false).customLabels(customLabel).build()

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    override fun onUserLeaveHint() {
        // On API 26 and above, the PiP manager is told first and PiP is entered only if the device
        // declares the feature; exceptions are only logged.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PictureInPictureManager.getInstance().onUserLeaveHint();
                if (this.applicationContext.packageManager
                        .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                ) {
                    PictureInPictureManager.getInstance().enterPictureInPictureMode()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // The parent handles the change first, then the PiP manager is told.
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        PictureInPictureManager.getInstance()
            .onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    override fun onBackPressed() {
        // The flag is set first, so PAUSE and STOP handlers fired while the activity finishes
        // already see it.
        is_back_press = true
        try {
            // If switching tasks throws, the activity still finishes through super.onBackPressed.
            navToLauncherTask(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onBackPressed()
    }

    /**
     * Brings forward the first app task whose base intent has the launcher category, then returns.
     * Below API 29 every task is skipped, so nothing moves.
     */
    private fun navToLauncherTask(appContext: Context) {
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks: List<ActivityManager.AppTask> = activityManager.appTasks
        for (task in tasks) {
            // Tasks are only inspected on API 29 and above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                continue
            }
            val baseIntent: Intent = task.taskInfo.baseIntent
            val categories = baseIntent.categories
            if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                task.moveToFront()
                return
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(TAG, "onConfiguration")
        // Landscape enters full screen through the emitter unless already full screen; other
        // orientations change nothing here.
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            if (!brightcoveVideoView.isFullScreen) {
                eventEmitter!!.emit(EventType.ENTER_FULL_SCREEN)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isStopped = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pictureInPictureManager: PictureInPictureManager =
                PictureInPictureManager.getInstance()
            // Reapplied on every resume: captions off, PiP entry on leave hint enabled, caption
            // scale 0.5 and aspect ratio 16:9.
            pictureInPictureManager.setClosedCaptionsEnabled(false)
                .setOnUserLeaveEnabled(true)
                .setClosedCaptionsReductionScaleFactor(getPictureInPictureCCScaleFactor())
                .setAspectRatio(pictureInPictureAspectRatio)
        }
    }

    /**
     * Converts 0.5f to text and back, so the result is 0.5.
     */
    private fun getPictureInPictureCCScaleFactor(): Float {
        val defaultFactor = 0.5f
        var actualFactor = defaultFactor
        try {
            actualFactor = defaultFactor.toString().toFloat()
        } catch (e: NumberFormatException) {
            com.brightcove.player.logging.Log.e(TAG, "Error retrieving bitrate configuration.", e)
        }

        return actualFactor
    }

    val pictureInPictureAspectRatio: Rational?
        /**
         * Picture in picture aspect ratio, parsed from a fixed "16:9" value.
         */
        get() {
            // Splits "16:9" on ':' into 16 and 9 and returns Rational(16, 9); it stays null only
            // if parsing throws.
            var actualFactor: Rational? = null
            try {
                val aspectRatio: String = "16:9"
                if (aspectRatio.contains(":")) {
                    val aspectRatios = aspectRatio.split(":".toRegex()).toTypedArray()
                    val numerator = aspectRatios[0].toInt()
                    val denominator = aspectRatios[1].toInt()
                    com.brightcove.player.logging.Log.w(
                        "PIP",
                        String.format(
                            "RATIONAL N=%s, D=%s",
                            numerator,
                            denominator
                        )
                    )
                    actualFactor = Rational(numerator, denominator)
                }
            } catch (e: NumberFormatException) {
                com.brightcove.player.logging.Log.e(TAG, "Error retrieving bitrate configuration.", e)
            }
            return actualFactor
        }

    override fun getChangingConfigurations(): Int {
        return super.getChangingConfigurations()
    }

    override fun isInPictureInPictureMode(): Boolean {
        return super.isInPictureInPictureMode()
    }

    override fun onStop() {
        // Set before the parent stops; onCreate and onResume clear it again.
        isStopped = true
        super.onStop()
    }

    /**
     * Unregisters from PiP on API 26 and above after the parent is destroyed, then stops playback
     * if the view still reports playing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PictureInPictureManager.getInstance()
                .unregisterActivity(this@BrightCoveActivity)
        }
        if (brightcoveVideoView.isPlaying)
            brightcoveVideoView.stopPlayback()
    }

    /**
     * Thumbnail previews while seeking are set up only on API 23 and above, and the component is
     * kept in thumbnailComponent.
     */
    fun configureThumbnailSeeking(brightcoveVideoView: BaseVideoView) {
        // Adds seek thumbnail support to Brightcove Player.
        Log.v(
            BrightcovePlayer.TAG,
            "Thumbnail Scrubbing is enabled, setting up the PreviewThumbnailController"
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            thumbnailComponent = ThumbnailComponent(brightcoveVideoView)
            thumbnailComponent!!.setupPreviewThumbnailController()
        }
    }

    /**
     * Extra keys that callers put in the launching intent, where ARG_SEEK holds seconds as text,
     * plus the companion slot size of 300 by 250.
     */
    companion object {
        const val ARG_BRIGHTCOVE_ACCOUNT_ID = "brightCodeAccountId"
        const val ARG_ID = "brightId"
        const val ARG_SEEK = "brightcoveseek"
        private const val COMPANION_SLOT_HEIGHT = 250
        private const val COMPANION_SLOT_WIDTH = 300
        const val Genre = "Genre"
        const val IS_AD_ENABLED = "adEnabled"
        const val TAG = "brightcove"
        val FROM = "from"
    }
}
