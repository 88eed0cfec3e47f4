/*
 * Plays one catalog video full-screen with pre-roll, mid-roll and post-roll ads,
 * picture-in-picture support and streaming analytics. onCreate wires the media controller, ad
 * markers, the ad listeners in setupGoogleIMA and then playVideoWithId, which fetches the video
 * and registers the playback listeners. Those listeners share the flags didplay, isCompleted and
 * is_back_press with the single StreamingAnalytics session `sa`, so that each play, pause, end and
 * ad start is reported once. A BrightCove bus event posted on creation finishes any other instance
 * still registered on the bus, so only the newest player stays open.
 */
package com.online.AndroidJalratix;

import android.app.ActivityManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.brightcove.ima.GoogleIMAComponent;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.logging.Log;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.mediacontroller.BrightcoveSeekBar;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import com.brightcove.player.pictureinpicture.PictureInPictureManager;
import com.brightcove.player.util.LifecycleUtil;
import com.brightcove.player.view.BaseVideoView;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.brightcove.player.view.BrightcovePlayer;
import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.online.AndroidJalratix.beans.home.BrightCove;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BrightCoveActivity extends BrightcovePlayer {

    /**
     * Also used as the log tag for the scale-factor and aspect-ratio parse errors below.
     */
    public static final String TAG = "brightcove";
    // Constants
    public static final String ARG_ID = "brightId";
    /**
     * The extra holds whole seconds as text; onCreate turns it into milliseconds.
     */
    public static final String ARG_SEEK = "brightcoveseek";
    public static final String ARG_URL = "brightUrl";
    public static final String Genre = "Genre";
    public static final String Last_Updated = "lu";
    public static final String ARG_BRIGHTCOVE_ACCOUNT_ID = "brightCodeAccountId";


    public static final String FONT_AWESOME = "fontawesome-webfont.ttf";
    PictureInPictureParams.Builder builder;


    private EventEmitter eventEmitter;

    private GoogleIMAComponent googleIMAComponent;
    ImageView back;
    ImageView imStillview;
    LifecycleUtil lifecycleUtil;
    /**
     * Content metadata built on the first reported play; it is also attached to ad metadata as the
     * related content.
     */
    ContentMetadata cm;
    long adLoadTime;
    /**
     * One analytics session shared by all playback and ad listeners; its playback session is
     * created once the catalog returns the video.
     */
    StreamingAnalytics sa;
    BrightcoveMediaController mediaController;

    private Boolean firstPlay = true;
    /**
     * Start position in milliseconds; 0 means the didSetVideo listener does not seek.
     */
    int seekTime =0;
    boolean isStopped = false;
    String genre = "*null";
    /**
     * True while a play has been reported to `sa` and not yet followed by a pause or end; the play
     * listener sends metadata and notifyPlay only when this is false.
     */
    boolean didplay = false;
    /**
     * Set by the completed listener so later pause and stop events no longer report to `sa`.
     */
    boolean isCompleted = false;
    /**
     * Set by onBackPressed; it stops the pause listener from reporting and lets the stop listener
     * report an end instead.
     */
    boolean is_back_press = false;
    private RelativeLayout progressBar;
    /**
     * The order of the steps matters: the media controller must exist before setupAdMarkers uses
     * it, and eventEmitter and progressBar must be set before setupGoogleIMA uses them. The ad
     * listeners are in place before playVideoWithId starts loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       setContentView(R.layout.activity_bright_cove);
        // brightcoveVideoView is the field inherited from BrightcovePlayer and is assigned before
        // super.onCreate, so the base class has the view during its own creation.
        brightcoveVideoView = (BrightcoveExoPlayerVideoView) findViewById(R.id.brightcove_video_view);
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(v -> onBackPressed());
        initMediaController(brightcoveVideoView);
        // This instance registers on the bus only in onStart, so this post reaches only older
        // instances, whose onBrightcoveReceive finishes them.
        MMApp.getBus().post(new BrightCove());
        setupAdMarkers(brightcoveVideoView);
        super.onCreate(savedInstanceState);
        // Assigned only after super.onCreate; setupCuePoints and setupGoogleIMA depend on this
        // field.
        eventEmitter = brightcoveVideoView.getEventEmitter();
        if (Build.VERSION.SDK_INT >= 26) {
            PictureInPictureManager.getInstance().registerActivity(this, brightcoveVideoView);
        }
        progressBar = findViewById(R.id.progressBar);
        isStopped = false;
        if (getIntent().hasExtra(ARG_SEEK)) {
            String es = getIntent().getStringExtra(ARG_SEEK);
            if (es != null && !es.equals("")) {
                // For example, "90" becomes 90000 ms, which the didSetVideo listener passes to
                // seekTo.
                seekTime = Integer.parseInt(es) * 1000;
            }
        }
        if (getIntent().hasExtra(Genre)) {
            genre = getIntent().getStringExtra(Genre);
        }
        sa = new StreamingAnalytics();
        setupGoogleIMA();
        // The account extra also selects which policy key playVideoWithId uses.
        playVideoWithId(getIntent().getStringExtra(ARG_ID),getIntent().getStringExtra(ARG_BRIGHTCOVE_ACCOUNT_ID));
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new PictureInPictureParams.Builder();
            }
        }



    /**
     * Builds `cm` from the current video's name, duration and date properties. The loadVideoAds
     * argument does not affect the result.
     */
    public void setupContentMetaData(String uniqueId, boolean loadVideoAds) {
        try {
            int MediaType = 111;
            // need to Parse String Dates
            String[] publishedAt = new String[]{"0", "0", "0"};
            // These defaults of zero stay in place when a property is missing, because the failing
            // get().toString() is caught just below.
            String[] createdAt = new String[]{"0", "0", "0"};

            String program_title = "*null";

            if (brightcoveVideoView.getCurrentVideo().getName() != null) {
                program_title = brightcoveVideoView.getCurrentVideo().getName();
            }

            if (brightcoveVideoView.getCurrentVideo().getProperties() != null) {
                try {
                    // Splitting on "-" or "T" makes a value in year-month-dayThh:mm form yield
                    // year, month and day as the first three parts, which the date setters read.
                    publishedAt =brightcoveVideoView.getCurrentVideo().getProperties().get("published_at").toString().split("-|T");
                    createdAt =brightcoveVideoView.getCurrentVideo().getProperties().get("created_at").toString().split("-|T");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long totallengthofevent= brightcoveVideoView.getCurrentVideo().getDuration();
            // Duration is in milliseconds, so a 12-minute video (720000) gets type 112 and a
            // 10-minute one (600000) keeps 111.
            if (totallengthofevent > 600000) {
                MediaType = 112;
            }

            HashMap<String, String> customlabels = new HashMap<>();
            customlabels.put("ns_st_ia", "*null");
            customlabels.put("ns_st_ce",  "*null");

            cm = new ContentMetadata.Builder()
                    .mediaType(MediaType)
                    .uniqueId(uniqueId)
                    .length(brightcoveVideoView.getCurrentVideo().getDuration())
                    .dictionaryClassificationC3("*null") //extra field with values for broadcasters to include specific genres etc
                    .dictionaryClassificationC4("Example News App")
                    .dictionaryClassificationC6("*null")
                    .programTitle(program_title)
                    .episodeNumber("0")
                    .stationTitle("ExampleNews")
                    .publisherName("ExampleNews")
                    .deliveryAdvertisementCapability(801)
                    .genreName("News, Sports, Politics/Public Affairs, Lifestyle, Food, Travel")
                    .dateOfDigitalAiring(Integer.parseInt(createdAt[0]), Integer.parseInt(createdAt[1]), Integer.parseInt(createdAt[2]))
                    .dateOfTvAiring(Integer.parseInt(publishedAt[0]), Integer.parseInt(publishedAt[1]), Integer.parseInt(publishedAt[2]))
                    .carryTvAdvertisementLoad(false)
                    .classifyAsCompleteEpisode(false)
                    .customLabels(customlabels)
                    .build();
        }catch (Exception e){
            // Any parse or null failure lands here before `cm` is assigned, so `cm` keeps its
            // previous value.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStopped = false;
        // On API 26 and above, the picture-in-picture manager is set to enter on user leave, with
        // captions off, using the scale and 16:9 ratio from the helpers below.
        if (Build.VERSION.SDK_INT >= 26) {
            PictureInPictureManager.getInstance()
                    .setClosedCaptionsEnabled(false)
                    .setOnUserLeaveEnabled(true)
                    .setClosedCaptionsReductionScaleFactor(this.getPictureInPictureCCScaleFactor())
                    .setAspectRatio(this.getPictureInPictureAspectRatio());
        }
    }

    /**
     * Return the scale factor to use for Picture-in-Picture when presentation
     * of closed captioning is enabled.
     *
     * @return scale factor for CC text
     */
    public float getPictureInPictureCCScaleFactor() {
        // Whether or not parsing succeeds, the result is 0.5, because factor already starts at
        // that value.
        final float value = 0.5f;
        float factor = value;
        try {
            final String strFactor = String.valueOf(value);
            factor = Float.parseFloat(strFactor);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error retrieving bitrate configuration.", e);
        }
        return factor;
    }

    /**
     * Return the picture in picture aspect ratio value.
     *
     * @return Rational
     */
    public Rational getPictureInPictureAspectRatio() {
        Rational rational = null;
        try {
            // Splits into 16 and 9, giving Rational(16, 9); null is returned only if parsing
            // fails.
            final String ratio = "16:9";
            final String[] value = ratio.split(":");
            int n = Integer.parseInt(value[0]);
            int d = Integer.parseInt(value[1]);
            com.brightcove.player.logging.Log.w("PIP", String.format("RATIONAL N=%s, D=%s", n, d));
            rational = new Rational(n, d);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error retrieving bitrate configuration.", e);
        }
        return rational;
    }

    @Override
    public void onUserLeaveHint() {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                PictureInPictureManager.getInstance().onUserLeaveHint();
                // Entering picture-in-picture is skipped on devices without the feature; the
                // app-wide flag is set only when entry is requested.
                if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    PictureInPictureManager.getInstance().enterPictureInPictureMode();
                    MMApp.get().isInPictureInPicture = true;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the app-wide flag in step with the real mode, including when the user leaves
     * picture-in-picture, and forwards the change to the manager.
     */
    @Override
    public void onPictureInPictureModeChanged(
            boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        MMApp.get().isInPictureInPicture = isInPictureInPictureMode;
        PictureInPictureManager.getInstance()
                .onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
    /**
     * Brings the app task whose base intent has the launcher category to the front, stopping at
     * the first match. Task info is read only on API 29 and above, so on API 21 to 28 the loop
     * changes nothing.
     */
    public void navToLauncherTask(Context ctx) {
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityManager am = (ActivityManager) ctx.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                if (Build.VERSION.SDK_INT >= 29) {
                    ActivityManager.RecentTaskInfo taskInfo = task.getTaskInfo();
                    Intent intent = taskInfo.baseIntent;
                    Set<String> categories = intent.getCategories();
                    if (categories != null) {
                        if (categories.contains(Intent.CATEGORY_LAUNCHER)) {
                            task.moveToFront();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try{
            // Registration happens here and not in onCreate, so this instance does not receive the
            // BrightCove event it posts itself. Any bus exception is ignored.
            MMApp.getBus().register(this);
        } catch (Exception ignored) {
        }
    }

    // Called when the back button is pressed
    @Override
    public void onBackPressed() {
        // Must be set before super.onBackPressed stops playback, so the stop listener reports an
        // end and the pause listener stays silent.
        is_back_press = true;
        try {
            navToLauncherTask(BrightCoveActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Truncating division by the display density; for example, 300 px at density 2.0 gives 150.
     */
    private int pxToDP(int px) {
        return (int) ((px) /
                getResources().getDisplayMetrics().density);
    }

    /**
     * When the ads manager loads, one seek-bar marker is added for each ad cue point reported by
     * IMA. Cue points are in seconds.
     */
    private void setupAdMarkers(BaseVideoView videoView) {
        // Listen for the AdManager loaded event
        mediaController.addListener("adsManagerLoaded", event -> {
            AdsManager adsManager = (AdsManager) event.properties.get("adsManager");
            List<Float> cuePoints = adsManager.getAdCuePoints();
            for (int i=0; i<cuePoints.size(); i++) {

                // Each cue point adds a marker to the timeline.
                Float cuePoint = cuePoints.get(i);
                BrightcoveSeekBar seekBar = mediaController.getBrightcoveSeekBar();

                // The marker position
                int insertionPointInMilliseconds;

                // A negative cue point marks the post-roll and is pinned to the seek bar's
                // maximum; otherwise, for example, 15.5 s becomes a marker at 15500 ms.
                if (cuePoint < 0) {

                    // We want CuePoint.AFTER to appear at the end of the timeline
                    insertionPointInMilliseconds = seekBar.getMax();

                } else {

                    // Positions are diplayed on the seekbar at milliseconds
                    insertionPointInMilliseconds = (int) (cuePoint.floatValue() * 1000f);

                }

                mediaController.getBrightcoveSeekBar()
                        .addMarker(insertionPointInMilliseconds);
            }
        });
    }

    /**
     * Emits a pre-roll cue point and a post-roll cue point, plus a 20-second mid-roll with a
     * seek-bar marker for non-HLS sources. The same map is reused, with its "cue_point" entry
     * replaced after each emit.
     */
    private void setupCuePoints(Source source) {


        HashMap<String, Object> properties = new HashMap<>();

        Map<String, Object> setCuePointProperties = new HashMap<>();
        // add a cue point for before the video begins
        setCuePointProperties.put("cue_point", new CuePoint(CuePoint.PositionType.BEFORE, "ad", properties));
        eventEmitter.emit("setCuePoint", setCuePointProperties);


            // Only non-HLS sources get the fixed 20000 ms mid-roll.
            if (!source.getDeliveryType().equals(DeliveryType.HLS)) {
                // add a cue point for 20 seconds into the video
                setCuePointProperties.put("cue_point", new CuePoint(20000, "ad", properties));
                eventEmitter.emit("setCuePoint", setCuePointProperties);
                brightcoveVideoView.getBrightcoveMediaController()
                        .getBrightcoveSeekBar().addMarker(20000);
            }
            // add a cue point for when the video ends
            setCuePointProperties.put("cue_point", new CuePoint(CuePoint.PositionType.AFTER, "ad", properties));
            eventEmitter.emit("setCuePoint", setCuePointProperties);

    }

    /**
     * A case-insensitive match with the first account resource selects the first policy key; any
     * other account uses the second. The flags are reset so the new video's first play and
     * completion are reported afresh.
     */
    private void playVideoWithId(String id,String account) {


            String token = account.equalsIgnoreCase(getString(R.string.account1)) ? getString(R.string.policyKey1) : getString(R.string.policyKey2);
            didplay = false;
            isCompleted = false;
            String videoId = id;
            // This local variable hides the field but holds the view's emitter, so both refer to
            // the same event stream.
            EventEmitter eventEmitter = brightcoveVideoView.getEventEmitter();
            Catalog catalog = new Catalog(eventEmitter, account, token);
            // The lookup is asynchronous: the video is added, and the analytics playback session
            // is created, only when onVideo is called back.
            catalog.findVideoByID(videoId, new VideoListener() {
                @Override
                public void onVideo(Video video) {
                    brightcoveVideoView.add(video);
                    sa.createPlaybackSession();
                }
            });
        eventEmitter.on("didSetVideo", new EventListener() {
                @Override
                public void processEvent(Event event) {
                    if (seekTime != 0) {
                        brightcoveVideoView.seekTo(seekTime);
                    }
                }
            });
        // Metadata and notifyPlay are sent only on the first play after a pause, end or ad break.
        // didplay is set even when reporting throws, so a failed attempt is not retried until the
        // next pause.
        eventEmitter.on("play", new EventListener() {
            @Override
            public void processEvent(Event event) {
                try {
                    if (!didplay) {
                        setupContentMetaData(getIntent().getStringExtra(ARG_ID), true);
                        sa.setMetadata(cm);
                        sa.notifyPlay();
                    }
                } catch (Exception e) {
                }
                didplay = true;
            }
        });

        eventEmitter.on("pause", new EventListener() {
            @Override
            public void processEvent(Event event) {
                // A pause caused by completion or by a back press is not reported. didplay is
                // still cleared, so the next play sends fresh metadata.
                if (!isCompleted && !is_back_press) {
                    if (didplay) {
                        sa.notifyPause();
                    }
                }
                didplay = false;
            }
        });

        eventEmitter.on("stop", new EventListener() {
            @Override
            public void processEvent(Event event) {
                // Playback stopped by a back press before completion counts as the end of the
                // content.
                if (!isCompleted && is_back_press) {
                    sa.notifyEnd();
                }
            }
        });
        eventEmitter.on("completed", new EventListener() {
            @Override
            public void processEvent(Event event) {
                sa.notifyEnd();
                // This flag keeps later pause and stop events from reporting a second end.
                isCompleted = true;
            }
        });
            // When IMA supplies the ad event, the session's metadata is switched to the ad, linked
            // to `cm`, and a play is reported.
            eventEmitter.on("adStarted", new EventListener() {
                @Override
                public void processEvent(Event event) {
                    try {
                        AdEvent adEvent = event.getProperty("adEvent");
                        if (adEvent != null) {
                            // The cast applies before the multiplication, so a 15.7 s ad is
                            // reported as 15000 ms.
                            AdvertisementMetadata ad = new AdvertisementMetadata.Builder()
                                    .mediaType(211)
                                    .length((long) adEvent.getAd().getDuration() * 1000L)
                                    .title(adEvent.getAd().getTitle())
                                    .uniqueId(adEvent.getAd().getAdId())
                                    .relatedContentMetadata(cm)
                                    .build();
                            sa.setMetadata(ad);
                            sa.notifyPlay();
                            didplay = true;
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Clearing didplay lets adResumed report the play again.
            eventEmitter.on("adPaused", new EventListener() {
                @Override
                public void processEvent(Event event) {
                    sa.notifyPause();
                    didplay = false;
                }
            });
            eventEmitter.on("adError", new EventListener() {
                @Override
                public void processEvent(Event event) {

                }
            });
            eventEmitter.on("seekTo", new EventListener() {
                @Override
                public void processEvent(Event event) {
                }
            });

            eventEmitter.on("adResumed", new EventListener() {
                @Override
                public void processEvent(Event event) {
                    if (!didplay) {
                        sa.notifyPlay();
                        didplay = true;
                    }
                }
            });
            eventEmitter.on("didPlay", new EventListener() {
                @Override
                public void processEvent(Event event) {
                    progressBar.setVisibility(View.GONE);

                }
            });
            // Playback starts only once the video size is known, at which point the still image is
            // replaced by the video view.
            eventEmitter.on("videoSizeKnown", new EventListener() {
                @Override
                public void processEvent(Event event) {
                    brightcoveVideoView.getStillView().setVisibility(View.INVISIBLE);
                    brightcoveVideoView.setVisibility(View.VISIBLE);
                    brightcoveVideoView.start();
                }
            });

    }

    /**
     * Registers the listeners that drive ads and view visibility, then creates the IMA component
     * with rendering settings. The component is created last, after the listeners it relies on are
     * registered.
     */
    private void setupGoogleIMA() {
        progressBar.setVisibility(View.VISIBLE);
        // Cue points can only be set once the source, and so its delivery type, is known.
        eventEmitter.on("didSetSource", new EventListener() {
            @Override
            public void processEvent(Event event) {
                Source source = (Source) event.properties.get("source");
                setupCuePoints(source);
            }
        });

        // The video and still image stay hidden from the time the ads load until an ad starts, an
        // ad break ends or an ad fails.
        eventEmitter.on("adsManagerLoaded", new EventListener() {
            @Override
            public void processEvent(Event event) {
                brightcoveVideoView.setVisibility(View.INVISIBLE);
                brightcoveVideoView.getStillView().setVisibility(View.INVISIBLE);
            }
        });

        final ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();

        eventEmitter.on("adStarted", new EventListener() {
            @Override
            public void processEvent(Event event) {
                progressBar.setVisibility(View.GONE);
                brightcoveVideoView.setVisibility(View.VISIBLE);
            }
            });

        eventEmitter.on("adBreakCompleted", new EventListener() {
            @Override
            public void processEvent(Event event) {
                progressBar.setVisibility(View.GONE);
                firstPlay = false;
                brightcoveVideoView.setVisibility(View.VISIBLE);
                brightcoveVideoView.start();
                // The reported play here belongs to the ad, since adStarted switched the metadata.
                // Ending it and clearing didplay makes the next content play send the content
                // metadata again.
                if (didplay) {
                    sa.notifyEnd();
                }
                didplay = false;
            }
        });
        // If an ad cannot play, content starts at once so the view is not left hidden behind the
        // progress bar.
        eventEmitter.on("didFailToPlayAd", new EventListener() {
            @Override
            public void processEvent(Event event) {
                progressBar.setVisibility(View.GONE);
                brightcoveVideoView.setVisibility(View.VISIBLE);
                brightcoveVideoView.start();
                firstPlay = false;
            }
        });
        eventEmitter.on("setVideoStill", new EventListener() {
            @Override
            public void processEvent(Event event) {
                brightcoveVideoView.getStillView().setVisibility(View.INVISIBLE);
            }

        });

        eventEmitter.on("didSetVideoStill", new EventListener() {
            @Override
            public void processEvent(Event event) {
                brightcoveVideoView.getStillView().setVisibility(View.INVISIBLE);
            }
        });

        eventEmitter.on("adCompleted", new EventListener() {
            @Override
            public void processEvent(Event event) {
                firstPlay = false;
                progressBar.setVisibility(View.GONE);
                brightcoveVideoView.setVisibility(View.VISIBLE);
            }
        });
        // Answers the component's request for ads with one request for a fixed ad tag. respond
        // hands the event, now holding the "adsRequests" list, back to the emitter.
        eventEmitter.on("adsRequestForVideo", new EventListener() {
            @Override
            public void processEvent(Event event) {
                AdDisplayContainer container = ImaSdkFactory.createAdDisplayContainer(brightcoveVideoView, googleIMAComponent.getVideoAdPlayer());
                AdsRequest adsRequest = sdkFactory.createAdsRequest();
                String adTag = "https://pubads.g.doubleclick.net/gampad/ads?iu=/YOUR_NETWORK_CODE/MO_APP_VCMS_VIDEO_AD_UNIT&description_url=http%3A%2F%2Fwww.examplenews.example&tfcd=0&npa=0&sz=400x300%7C640x480&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator={timestamp}";

                adsRequest.setAdTagUrl(adTag);
                List<AdsRequest> adsRequestList = new ArrayList<AdsRequest>(1);
                adsRequestList.add(adsRequest);
                event.properties.put("adsRequests", adsRequestList);
                eventEmitter.respond(event);
            }
        });

        // Preloading is enabled and IMA is offered DASH, 3GPP and MP4 media, in that order of
        // preference.
        AdsRenderingSettings adSetting = sdkFactory.createAdsRenderingSettings();
        adSetting.setEnablePreloading(true);
        List<String> formats = new ArrayList<>();
        final String MP4_MIME = "video/mp4";
        final String DASH_MIME = "application/dash+xml";
        final String VPAID_MIME = "video/3gpp";
        formats.add(DASH_MIME);
        formats.add(VPAID_MIME);
        formats.add(MP4_MIME);
        adSetting.setMimeTypes(formats);
        android.util.Log.d("brightcove","" + adSetting.getBitrateKbps()+ adSetting.getEnablePreloading());
        googleIMAComponent = new GoogleIMAComponent(brightcoveVideoView, eventEmitter, true,adSetting);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        android.util.Log.d("brightcove","onConfiguration");
        // Turning to landscape enters full screen if it is not already active; turning to portrait
        // changes nothing here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // First, update the UI components to be full-screen
            if (!brightcoveVideoView.isFullScreen()) {
                eventEmitter.emit("enterFullScreen");
            }
        }
    }

    // Plays a video with a given URL
    private void playWithUrl(String url) {

        Video video = Video.createVideo(url, DeliveryType.MP4);
        brightcoveVideoView.add(video);
        brightcoveVideoView.start();
    }

    // Attaches the custom media controller and subscribes to video view events
    public void initMediaController(BaseVideoView videoView) {
        // The custom layout my_media_controller replaces the default controls, and setupAdMarkers
        // later reads the seek bar from it.
        mediaController = new BrightcoveMediaController(videoView, R.layout.my_media_controller);
        videoView.setMediaController(mediaController);

        videoView.setBackgroundColor(ContextCompat.getColor(this, R.color.Black));

        // Subscribe to event for when VideoDisplayComponent receives configuration info
        videoView.getEventEmitter().on("configurationChanged", new EventListener() {
            @Override
            public void processEvent(Event event) {
            }
        });

        // When the content finishes, the screen is left through the same path as the back button,
        // which sets is_back_press.
        videoView.getEventEmitter().on("completed", new EventListener() {
            @Override
            public void processEvent(Event e) {
                onBackPressed();
            }
        });

    }

    private void initButtons(BaseVideoView videoView) {

        Typeface fontAwesomeFont = Typeface.createFromAsset(getAssets(), FONT_AWESOME);

        Button buttonUp = (Button) brightcoveVideoView.findViewById(R.id.thumbs_up);

        // Check to see if we've actually got the button and apply a typeface if we do
        if (buttonUp != null) {
            // The button exists only if the controller layout provides thumbs_up, so the null
            // check guards the typeface and the click toast.
            buttonUp.setTypeface(fontAwesomeFont);
            buttonUp.setOnClickListener(v -> Toast.makeText(BrightCoveActivity.this, "clicked", Toast.LENGTH_SHORT).show());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (brightcoveVideoView != null) {
            brightcoveVideoView.canPause();
        }
    }

    @Override
    public void fullScreen() {
        super.fullScreen();
    }

    @Override
    public void normalScreen() {
        super.normalScreen();
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations();
    }

    @Override
    public boolean isInPictureInPictureMode() {
        return super.isInPictureInPictureMode();
    }
    @Override
    protected void onStop() {
        try {
            MMApp.getBus().unregister(this);
        } catch (Exception ignored) {
        }
        // Set together with leaving the bus, so this instance stops receiving BrightCove events.
        isStopped = true;
        super.onStop();
    }
    
    /**
     * Called through the bus when a newer instance starts, so this older player closes.
     */
    @Subscribe
    public void onBrightcoveReceive(BrightCove event) {
       finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration done in onCreate on API 26 and above, then stops playback if the
        // video is still playing.
        if (Build.VERSION.SDK_INT >= 26) {
            PictureInPictureManager.getInstance().unregisterActivity(this);
        }
        if(brightcoveVideoView.isPlaying()){
        brightcoveVideoView.stopPlayback();
        }

    }
}
