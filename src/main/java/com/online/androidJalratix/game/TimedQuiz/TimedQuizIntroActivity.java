/*
 * Runs the intro screen of a timed quiz contest: it asks the app object for contest details and
 * the user's intro info, and the answers come back as events on the app's bus, each filtered by
 * sender. When the schedule says a countdown applies, a CountDownAnimation is started. Its
 * callbacks update the timer text, show a promo video, prompt the user to join, and play the
 * final-seconds reveal. When no countdown applies, the schedule text is shown and polling runs on
 * a background executor. A successful join is saved as JSON under "game_random_hash" in the
 * "game_pref" preferences, and most countdown callbacks read that entry to decide between the game
 * screen and the join prompts. Flags such as isRequestSend, isTimerRunning and
 * isJoinDoubleTapCheck keep requests from being sent twice.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.TimeoutError;
import com.brightcove.player.appcompat.BrightcovePlayerActivity;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.online.AndroidJalratix.Constants;
import com.online.AndroidJalratix.FontCache;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.Utils;
import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity;
import com.online.quizGame.ui.timerQuizIntro.BrightcoveDialog;
import com.online.AndroidJalratix.game.CompleteGameRegistrationActivity;
import com.online.AndroidJalratix.game.TimedQuiz.dashboard_new.DashBoardActivityNew;
import com.online.AndroidJalratix.game.service.GameInitialResponseWithoutLogin;
import com.online.AndroidJalratix.game.service.GamePollResponse;
import com.online.AndroidJalratix.game.service.GameReport;
import com.online.AndroidJalratix.game.service.JoinResposne;
import com.online.AndroidJalratix.game.service.LiveDetails;
import com.online.quizGame.data.model.user.UserIntroInfo;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameFcmErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameFcmSuccessEvent;
import com.online.AndroidJalratix.game.service.events.GameIntroUserInfoErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameIntroUserInfoSuccessEvent;
import com.online.AndroidJalratix.game.service.events.GameJoinErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameJoinSuccessEvent;
import com.online.AndroidJalratix.game.service.events.GamePollingErrorEvent;
import com.online.AndroidJalratix.game.service.events.GamePollingSuccessEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * Implementing CountDownAnimation.CountDownListener routes the countdown's primary tick, secondary
 * tick, fade-out, alert and end callbacks to the methods near the bottom of this class.
 */
public class TimedQuizIntroActivity extends BrightcovePlayerActivity implements CountDownAnimation.CountDownListener {
    /**
     * Intent extra key that onCreate reads for the contest id. onCreate calls getExtras() on the
     * launching intent without a null check, so the intent must carry extras.
     */
    public static final String CID_KEY = "cid_key";
    /**
     * Request code passed with the calendar editor intent that AddTocalander starts.
     */
    private static final int RESULT_CALENDER_EVENT = 3550;
    /**
     * Background music player built in startAudio, started during the final seconds, stopped in
     * onCountDownEnd and released in onDestroy.
     */
    MediaPlayer mp;
    TextView textViewHour;
    TextView textViewMinutes;
    TextView textViewSeconds;
    ImageView mImageViewAddToCalander, mImageViewShare;
    GameInitialResponseWithoutLogin mResponse;
    ConstraintLayout timerconstraint;
    TextView gameStartsIn;
    Animation mAnimation, alphaAnimation;
    RelativeLayout progressBarRelative;
    private TextView loggedInUserText;
    private ImageView gameThemeSponsorImageView;
    private TextView textviewLogin;
    private TextView textViewFinalText;
    private TextView txtContestDashBoard, prizeInfoText, mBtnGamesRules;
    private boolean isResponseSuccessful;
    private boolean isLoggedIn;
    /**
     * Set only by onCountDownEnd. Later join and user-info results read it to choose between going
     * straight into the game and showing the "late" or "already started" messages.
     */
    private boolean isTimerEnded;
    private boolean isGameFcmRegistered;
    private SharedPreferences sharedPreferences;
    private CountDownAnimation countDownAnimation;
    /**
     * Contest hash taken from the initial or poll response. It stays empty until one arrives, and
     * callJoinRequest does nothing while it is empty.
     */
    private String cidHash = "";
    /**
     * Set by the tick and fade-out callbacks and cleared at countdown end. While it is true,
     * onResume, the login result and PollTask all skip their requests.
     */
    private boolean isTimerRunning;
    private boolean isClickedJoin = false;
    /**
     * Current join state, set to INIT in onCreate. showJoinVisibility maps it to the join button's
     * visibility.
     */
    JOINSTATUS joinstatus;
    /**
     * True while an initial request is outstanding. onSuccessEvent and onErrorEvent clear it
     * before their sender check, so an event from any sender clears it.
     */
    private boolean isRequestSend;
    private String cid;
    /**
     * Once set, this flag stays set, so showRegistration opens the registration screen at most
     * once per activity instance. onCountDownShowAlert also sets it, which blocks registration
     * after the join alert.
     */
    private boolean isRegShown;
    /**
     * Set from the registration result so that a user who skipped is not sent back to
     * registration.
     */
    private boolean isSkiped;
    private boolean isAnimationStarted;
    private boolean isNewUser;
    /**
     * Marks that the initial contest request has finished, either way. A new-user result that
     * arrives after this opens registration directly. One that arrives earlier relies on
     * showUpcomingTime checking isNewUser.
     */
    private boolean isContestGameReqCompleted;
    private TextView textViewJoin;
    private RelativeLayout errorRel;
    private TextView errorText;
    /**
     * Single-thread scheduler created by startPolling. showTimer shuts it down once a countdown
     * starts, and onDestroy shuts it down too.
     */
    ScheduledThreadPoolExecutor exec;
    private boolean isPolling;
    private boolean isJoinSuccessFull;
    private TextView textviewTitle;
    TextView howtoPlayTimer;
    /**
     * Help video account and id, taken from the live details' help block. showBrightCoveHelpVideo
     * does nothing while either one is null.
     */
    String helpBrightcoveAccountId;
    String helpBrightCoveVideoId;
    private ImageView giftImageIntro;
    CardView GiftCardIntro;
    View dummyView;
    String android_id;
    LinearLayout constraintLayout;

    //bringhtcove
    private ProgressBar brightcoveProgress;
    private TextView brightcoveLoadingText;
    /**
     * Reset in onResume and set by player events. ShowVideoAdsView(true) loads the video only
     * while this is false, so the once-per-second primary tick does not fetch the video again
     * after playback has begun.
     */
    boolean isBrightCoveStarted;
    String brightcoveAccountId;
    String brightCoveVideoId;
    BrightcoveExoPlayerVideoView brightcoveVideoView;
    boolean isBrightCovePlayed;
    BrightcoveDialog dlg;
    /**
     * onpauseTime is stamped in onPause. onResume turns it into the time spent away: a pause at t
     * and a resume at t+3500 gives 3500 ms. sendReport attaches the value when it is positive.
     */
    long backgroundTime;
    long onpauseTime;
    private NestedScrollView nestedScrollView;
    /**
     * Makes createCircularReveal run its animation at most once, although several callbacks call
     * it every second.
     */
    private boolean isRevealed;
    /**
     * Set when a join request goes out and on join success, and cleared on join error. The join
     * button ignores taps while it is set, so a second request cannot be sent while one is in
     * flight or after success.
     */
    boolean isJoinDoubleTapCheck;
    Animator anim = null;

    /**
     * Countdown length in seconds. It defaults to 2 and is replaced by the numeric schedule or by
     * the poll's elapsed time. For example, a schedule of "120" gives a 120 000 ms countdown with
     * 1 000 ms ticks. onCountDownSecondaryTick also compares this value with 15.
     */
    int timeDelay = 2;

    /**
     * Sets up views, the bus subscription, audio and the player. The first network request waits
     * for onResume, which runs sendRequest when nothing is pending.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake so the countdown and the transition into the game are not
        // interrupted by sleep.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_timed_quiz_intro_);
        android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        countDownAnimation = null;
        // Registers with the bus before any request is made so that every response event reaches
        // the @Subscribe methods. onDestroy unregisters.
        MMApp.getBus().register(this);
        brightcoveVideoView = (BrightcoveExoPlayerVideoView) findViewById(R.id.brightcove_video_view);
        // Passing a null controller removes the player's default playback controls from the promo
        // video.
        brightcoveVideoView.setMediaController((MediaController) null);
        sharedPreferences = getSharedPreferences("game_pref", Context.MODE_PRIVATE);
        brightcoveProgress = findViewById(R.id.brightcoveProgress);
        brightcoveLoadingText = findViewById(R.id.brightcoveText);

        // A null contest id leaves in place whatever id the app already holds, and sendRequest
        // reads that id.
        cid = (String) getIntent().getExtras().get(CID_KEY);
        if (cid != null) {
            MMApp.get().setContestId(cid);
        }

        isLoggedIn = MMApp.get().isUserLoggedIn();
        joinstatus = JOINSTATUS.INIT;
        initUI();
        // The FCM registration runs only when the user is logged in and this preference is not yet
        // true. onSuccessFcmEvent writes the preference.
        isGameFcmRegistered = sharedPreferences.getBoolean("game_fcm_register", false);
        setAnimation();
        if (isLoggedIn && !isGameFcmRegistered) {
            // register the FCM token for the timed game
            MMApp.get().callTimedGameFcmRegisterRequest(this);

        }

        // Prepares the looping music here; it only starts playing during the final seconds of the
        // countdown.
        startAudio();
        initBrightCoveVideo(brightcoveVideoView);
        MMApp.getFirebaseAnalytics().setCurrentScreen(this, "Live_Contest_IntroPage" , null);
        if (getApplication() != null) {
            MobileCore.setApplication(getApplication());
        }
    }

    /**
     * Gives the player a black background. The playback handlers that show and loop the promo are
     * attached in playVideoWithId.
     */
    private void initBrightCoveVideo(BaseVideoView brightcoveVideoView) {
        brightcoveVideoView.setBackgroundColor(ContextCompat.getColor(this, R.color.Black));
        EventEmitter eventEmitter = brightcoveVideoView.getEventEmitter();

        eventEmitter.on("configurationChanged", event -> {

        });
        eventEmitter.on(EventType.COMPLETED, event -> {

        });
    }

    /**
     * Shows the loader unless playback has begun, looks up the video through a Catalog for the
     * given account, and adds it to the player when it arrives. The event handlers below then
     * start playback, hide the loader and loop the video.
     */
    private void playVideoWithId(String videoId, String accountId) {
        if (!isBrightCoveStarted) {
            showBrightLoader(true);
        }

        // The policy key is chosen by comparing the account id with account1 while ignoring case.
        // Any other account id gets policyKey2.
        String policyKey = accountId.equalsIgnoreCase(getString(R.string.account1)) ? getString(R.string.policyKey1) : getString(R.string.policyKey2);

        EventEmitter eventEmitter = brightcoveVideoView.getEventEmitter();

        new Catalog(eventEmitter, accountId, policyKey).findVideoByID(videoId, new VideoListener() {
            @Override
            public void onVideo(Video video) {
                Log.v("hai", "onVideo: video = " + video);
                brightcoveVideoView.add(video);
            }
        });

        // Buffering complete means the video is ready, so the loader is hidden and the started
        // flag keeps later ticks from reloading it.
        eventEmitter.on(EventType.BUFFERING_COMPLETED, event -> {

            showBrightLoader(false);
            isBrightCoveStarted = true;
        });

        // Once the video size is known, the still image is hidden and playback starts, which makes
        // the video visible in place of the loader.
        eventEmitter.on(EventType.VIDEO_SIZE_KNOWN, event -> {
            Log.v("hai", "onVideoSizeKnown");
            brightcoveVideoView.getStillView().setVisibility(View.INVISIBLE);
            isBrightCoveStarted = true;
            brightcoveVideoView.setVisibility(View.VISIBLE);
            brightcoveVideoView.start();
            showBrightLoader(false);

        });

        // Restarting on completion makes the promo loop for as long as the countdown shows it.
        eventEmitter.on(EventType.COMPLETED, event -> {
            if (brightcoveVideoView != null) {
                brightcoveVideoView.start();
            }
        });

        eventEmitter.on(EventType.AD_COMPLETED, event -> {
            showBrightLoader(false);
            isBrightCoveStarted = true;
        });
        // DID_PLAY also marks the video as played, besides clearing the loader.
        eventEmitter.on(EventType.DID_PLAY, event -> {
            showBrightLoader(false);
            isBrightCoveStarted = true;
            isBrightCovePlayed = true;
        });
    }

    /**
     * Toggles the spinner and its loading text together, using GONE so they take no space when
     * hidden.
     */
    public void showBrightLoader(boolean isShow) {

        if (isShow) {
            brightcoveProgress.setVisibility(View.VISIBLE);
            brightcoveLoadingText.setVisibility(View.VISIBLE);
        } else {
            brightcoveProgress.setVisibility(View.GONE);
            brightcoveLoadingText.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads the login state, since the user may have logged in on another screen. It also
     * resets isBrightCoveStarted so the next primary tick can reload the promo. The initial
     * request is sent only when none is pending and no countdown is running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isLoggedIn = MMApp.get().isUserLoggedIn();
        isBrightCoveStarted = false;
        if (!brightcoveVideoView.isPlaying()) {
            brightcoveVideoView.start();
        }
        if (isLoggedIn) {
            textviewLogin.setVisibility(View.GONE);
            // A logged-in user gets the login link hidden, and the join button follows joinstatus:
            // it stays hidden until showTimer sets ONGOING.
            showJoinVisibility(joinstatus);
            String name = MMApp.get().getUser_2().getName();
            if (name != null) {
                loggedInUserText.setText(Utils.fromHtml("You are logged in as <b>" + name + "</b>"));
            }
        } else {
            loggedInUserText.setText("You are not logged in");
        }
        if (!isRequestSend) {
            if (!isTimerRunning)
                sendRequest();
        }

        // The time spent away is measured only after a real pause. On the first resume onpauseTime
        // is still 0, so backgroundTime stays 0.
        backgroundTime = onpauseTime > 0 ? System.currentTimeMillis() - onpauseTime : 0;
        if (getApplication() != null) {
            MobileCore.setApplication(getApplication());
            // Pairs with lifecyclePause in onPause so the analytics session follows the activity's
            // foreground time.
            MobileCore.lifecycleStart(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        onpauseTime = System.currentTimeMillis();
        MobileCore.lifecyclePause();
    }

    /**
     * Binds every view and click handler. It must run before any code that touches these fields,
     * which is why onCreate calls it right after reading the contest id.
     */
    private void initUI() {
        textViewMinutes = (TextView) findViewById(R.id.textView_minute);
        textViewHour = (TextView) findViewById(R.id.textView_hour);
        textViewSeconds = (TextView) findViewById(R.id.textView_seconds);
        loggedInUserText = findViewById(R.id.textViewLoggedInUser);
        txtContestDashBoard = findViewById(R.id.btn_dashBoard);
        GiftCardIntro = findViewById(R.id.GiftCardIntro);
        // The gift card starts visible; showPrizeInfo toggles it afterwards.
        GiftCardIntro.setVisibility(View.VISIBLE);
        // The dashboard needs a login. A guest is sent to the login screen with request code 1
        // instead.
        txtContestDashBoard.setOnClickListener(v -> {
            if (isLoggedIn) {
                goToContestDashBoard();
            } else {
                showLoginAlert("gameDlgIntro");
            }
        });

        prizeInfoText = findViewById(R.id.prizeInfoText);
        prizeInfoText.setPaintFlags(prizeInfoText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        prizeInfoText.setOnClickListener(v -> showPrizeInfo());

        nestedScrollView = findViewById(R.id.nestedIntroContest);
        textViewJoin = findViewById(R.id.joinGame);
        textviewLogin = findViewById(R.id.loginNow);
        howtoPlayTimer = findViewById(R.id.howtoPlayTimer);
        howtoPlayTimer.setPaintFlags(howtoPlayTimer.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        howtoPlayTimer.setOnClickListener(v -> showBrightCoveHelpVideo());

        textViewFinalText = findViewById(R.id.finalanimText);
        constraintLayout = findViewById(R.id.constraint);
        gameThemeSponsorImageView = findViewById(R.id.quiz_sponsor);
        mBtnGamesRules = findViewById(R.id.btn_game_rules);
        mBtnGamesRules.setPaintFlags(mBtnGamesRules.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        gameStartsIn = findViewById(R.id.GamestartsIn);
        timerconstraint = findViewById(R.id.timer_constraint);
        textviewTitle = findViewById(R.id.textView_title);
        progressBarRelative = findViewById(R.id.progressBarRelative);
        giftImageIntro = findViewById(R.id.GiftImageIntro);
        errorRel = findViewById(R.id.errorRelative);
        errorText = findViewById(R.id.error_text);
        mImageViewAddToCalander = findViewById(R.id.imageViewAddToCalander);
        mImageViewShare = findViewById(R.id.ImageViewShare);
        // Adding to the calendar needs the game details that onSuccessEvent stores, so a tap
        // before the first successful response does nothing.
        mImageViewAddToCalander.setOnClickListener(v -> {
            if (MMApp.get().getGameDetails() != null) {
                GameInitialResponseWithoutLogin response = MMApp.get().getGameDetails();
                String startTimeDate = response.getLiveDetails().getStartTime();
                String endTimeDate = response.getLiveDetails().getEndTime();
                AddTocalander(response.getDescriptions(), response.getTitle(), startTimeDate, endTimeDate);
            }
        });

        mImageViewShare.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Participate and Win Prizes");
            sendIntent.putExtra(Intent.EXTRA_TEXT,
                    "Grab instant prizes everyday with Jalratix Quiz Season 2\n\nDownload the Jalratix Online News app to participate in the daily contest.\n" + "https://play.google.com/store/apps/details?id=com.online.AndroidJalratix&hl=en");
            sendIntent.setType("text/plain");

            startActivity(sendIntent);

        });


        // The rules dialog is built from mResponse and cannot be dismissed by tapping outside.
        // Taps do nothing until the initial response has arrived.
        mBtnGamesRules.setOnClickListener(v -> {
            if (mResponse != null) {
                GameRulesDialog newInstance = GameRulesDialog.getInstance(mResponse.getContestRules(), mResponse.getContestHelp());
                newInstance.setCancelable(false);
                newInstance.show(getSupportFragmentManager(), "alert");
            }
        });

        dummyView = findViewById(R.id.dummy);
        Typeface tfRegular = FontCache.get("fonts/Roboto-Light.ttf", this);
        textViewMinutes.setTypeface(tfRegular);
        textViewSeconds.setTypeface(tfRegular);
        textViewHour.setTypeface(tfRegular);

        // A logged-in user sends a join request unless one is in flight or has already succeeded.
        // A guest's tap is remembered in isClickedJoin so that onActivityResult joins right after
        // a successful login.
        textViewJoin.setOnClickListener(v -> {
            if (isLoggedIn) {
                if (!isJoinDoubleTapCheck) {
                    callJoinRequest();
                }
            } else {
                isClickedJoin = true;
                showLoginAlert("gameDlgIntro");
            }
        });

        textviewLogin.setOnClickListener(v -> {
            if (!isLoggedIn) {
                showLoginAlert("gameDlgIntro");
            }
        });

        // Opens the sponsor link in a browser. A missing sponsor makes getSponsor().getUrl() throw
        // inside the try, and that exception is ignored along with any other.
        gameThemeSponsorImageView.setOnClickListener(v -> {
            GameInitialResponseWithoutLogin details = MMApp.get().getGameDetails();
            if (details != null) {
                try {
                    if (details.getLiveDetails() != null) {
                        String url = details.getLiveDetails().getSponsor().getUrl();
                        if (url != null && !url.isEmpty()) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Toggles the gift card, then scrolls to the bottom from a posted runnable. Posting lets the
     * scroll run after layout, so it uses the card's new height.
     */
    private void showPrizeInfo() {
        if (GiftCardIntro.isShown()) {
            GiftCardIntro.setVisibility(View.GONE);
        } else {
            GiftCardIntro.setVisibility(View.VISIBLE);
        }
        nestedScrollView.post(()->nestedScrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * The extra tells the dashboard that it was opened from this screen.
     */
    public void goToContestDashBoard() {
        Intent intent = new Intent(this, DashBoardActivityNew.class);
        intent.putExtra("from_timed_quiz", true);
        startActivity(intent);
    }

    /**
     * Stops the promo playback while the help video plays in a dialog. The dialog's listener
     * restarts the promo when it fires.
     */
    private void showBrightCoveHelpVideo() {


        if (helpBrightCoveVideoId != null && helpBrightcoveAccountId != null) {

            if (brightcoveVideoView != null) {
                brightcoveVideoView.stopPlayback();
            }
            Bundle args = new Bundle();
            args.putString("videoId", helpBrightCoveVideoId);
            args.putString("accountId", helpBrightcoveAccountId);

            dlg = BrightcoveDialog.newInstance(args);
            dlg.setListener(() -> {

                if (brightcoveVideoView != null) {
                    brightcoveVideoView.start();
                }
            });

            FragmentManager fm = getSupportFragmentManager();
            dlg.show(fm, "Game Dialog Fragment");
        }
    }

    /**
     * Does nothing until cidHash is known. The double-tap flag is set before the request so
     * repeated taps are ignored. The result comes back as a GameJoinSuccessEvent or a
     * GameJoinErrorEvent.
     */
    private void callJoinRequest() {
        if (!cidHash.isEmpty()) {
            isJoinDoubleTapCheck = true;
            // showJoinProgress shows the overlay with a transparent background, so the screen
            // stays visible while joining.
            showJoinProgress();
            showJoinVisibility(joinstatus);
            MMApp.get().callJoinRequest(cidHash, android_id, this);
        }
    }

    /**
     * Opens the login screen with request code 1, which onActivityResult treats as the login
     * result. The extra key is spelled exactly as the login screen reads it.
     */
    private void showLoginAlert(String functionname) {
        Intent i = new Intent(TimedQuizIntroActivity.this, AuthenticatorActivity.class);
        i.putExtra("funtioname", functionname);
        startActivityForResult(i, 1);
    }

    /**
     * Marks the request as pending before calling out, so onResume does not send a second one.
     * User info is requested only for a logged-in user, because it checks that user's session.
     */
    private void sendRequest() {
        isRequestSend = true;
        showProgress();
        MMApp.get().callGameInitialRequest(MMApp.get().getContestId(), this);
        if (MMApp.get().isUserLoggedIn()) {
            MMApp.get().callGameIntroUserInfo(this);
        }
    }

    /**
     * Called from PollTask on the executor's thread, not the UI thread.
     */
    private void sendpollingRequest() {
        MMApp.get().callGameStartPollingRequest(MMApp.get().getContestId(), this);
    }

    private void showProgress() {
        progressBarRelative.setVisibility(View.VISIBLE);
    }

    /**
     * Setting the background to colour 0 makes the overlay fully transparent, unlike the overlay
     * from showProgress.
     */
    private void showJoinProgress() {
        progressBarRelative.setBackgroundColor(0);
        progressBarRelative.setVisibility(View.VISIBLE);
    }

    /**
     * Always hides the progress overlay. The no-internet text is set only when there is no
     * connection.
     */
    private void showError(boolean isError) {
        progressBarRelative.setVisibility(View.GONE);

        if (!MMApp.get().isInternetPresent()) {
            errorText.setText(getResources().getString(R.string.no_internet));
        }
        if (isError) {
            errorRel.setVisibility(View.VISIBLE);
        } else {
            errorRel.setVisibility(View.GONE);
        }
    }

    private void hideProgress() {
        progressBarRelative.setVisibility(View.GONE);
    }

    /**
     * Request 1001 is the registration screen: any result other than OK, or OK with "skip" set to
     * true, marks registration as skipped. Request 1 is the login screen: on OK, the join button
     * returns if a countdown is running, a pending join tap is sent, the initial request runs if
     * needed, and FCM registration is attempted if it was never stored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {

                if (intent != null && intent.hasExtra("skip")) {
                    if (intent.getBooleanExtra("skip", false)) {
                        isSkiped = true;
                    }
                }

            } else {
                isSkiped = true;
            }
        }

        if (requestCode == 1 && resultCode == RESULT_OK) {
            isLoggedIn = true;
            if (isTimerRunning) {
                showJoinRequest();
            }
            if (isClickedJoin) {
                callJoinRequest();
                isClickedJoin = false;
            }
            if (!isRequestSend) {
                if (!isTimerRunning)
                    sendRequest();
            }

            if (isLoggedIn) {
                if (!sharedPreferences.getBoolean("game_fcm_register", false)) {
                    MMApp.get().callTimedGameFcmRegisterRequest(this);
                }
            }
        }
    }

    private void refreshToken() {
        if (MMApp.get().isInternetPresent()) {
            //if user is logged in send request to update token
            if (MMApp.get().isUserLoggedIn()) {
                MMApp.get().callUpdateTokenRequest(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Creates the countdown only once: later calls keep the existing one. With timeDelay 2, the
     * countdown is 2000 ms long with a 1000 ms interval. The fade animation is rebuilt on every
     * call; onCountDownFadeOut attaches it to the main layout.
     */
    private void startAnimation() {
        if (countDownAnimation == null) {
            countDownAnimation = new CountDownAnimation(timeDelay * 1000, 1000);
            countDownAnimation.setCountDownListener(this);
            countDownAnimation.start();
            isAnimationStarted = true;
        }
        // The long arguments widen to floats, giving a fade from fully opaque to transparent over
        // 600 ms.
        alphaAnimation = new AlphaAnimation(1L, 0L);
        alphaAnimation.setDuration(600);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the fade ends, the main layout is hidden and the circular reveal plays over
                // it.
                constraintLayout.setVisibility(View.INVISIBLE);
                createCircularReveal();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Persists the registration so that onCreate and the login result skip it from then on. No
     * sender check is made, so any FCM success sets the flag.
     */
    @Subscribe
    public void onSuccessFcmEvent(GameFcmSuccessEvent event) {
        sharedPreferences.edit().putBoolean("game_fcm_register", true).apply();
    }

    /**
     * Status 402 means the account is blocked: the user sees a message and the screen closes. An
     * error without a network response throws inside the try and is ignored.
     */
    @Subscribe
    public void onErrorFcmEvent(GameFcmErrorEvent event) {

        try {
            if (event.error.networkResponse.statusCode == 402) {
                Toast.makeText(this, "User is Blocked. Please contact Administrator", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles only events this activity sent, since the bus is shared across the app. The response
     * type is matched by its simple class name before the cast.
     */
    @Subscribe
    public void onSuccessUserIntroInfoEvent(GameIntroUserInfoSuccessEvent event) {
        if (!event.sender.equals(this)) {
            return;
        }
        if (event.mResponse.getClass().getSimpleName().equals(UserIntroInfo.class.getSimpleName())) {

            UserIntroInfo response = (UserIntroInfo) event.mResponse;

            // A false login value means the server no longer accepts the session. The user is
            // logged out locally, and the login link and "not logged in" text come back.
            if (!response.getLogin()) {
                MMApp.get().logOut();
                isLoggedIn = MMApp.get().isUserLoggedIn();
                textviewLogin.setVisibility(View.VISIBLE);
                showJoinVisibility(joinstatus);
                loggedInUserText.setText("You are not logged in");
            } else {
                Log.e("haiisTimerEnded", ":" + isTimerEnded);
                // After the countdown has ended, a missing cidHash means the game cannot be
                // joined, so the "late" message replaces the join button. When a cidHash exists,
                // the countdown is cancelled and the user is asked to join the running game.
                if (isTimerEnded) {
                    if (cidHash.isEmpty()) {
                        timerconstraint.setVisibility(View.GONE);
                        textViewJoin.setVisibility(View.INVISIBLE);
                        gameStartsIn.setVisibility(View.VISIBLE);
                        gameStartsIn.setText("Sorry you are late for the game.");
                    } else {

                        if (countDownAnimation != null) {
                            countDownAnimation.cancel();
                        }
                        timerconstraint.setVisibility(View.GONE);
                        gameStartsIn.setText("The game has already started. Join now");
                        gameStartsIn.setVisibility(View.VISIBLE);
                    }
                }
                showJoinVisibility(joinstatus);
            }
            // Registration for a new user opens here only if the contest request has already
            // finished. Otherwise showUpcomingTime opens it once the contest data arrives.
            if (response.isNew()) {
                isNewUser = true;
                if (isContestGameReqCompleted) {
                    showRegistration();
                }

            }
        }
    }

    /**
     * Opens registration only when it has not been shown or skipped, the countdown has not
     * started, and the user has not joined. For example, a new user who has already joined is
     * never sent to registration from here.
     */
    private void showRegistration() {
        if (!isRegShown && !isSkiped) {
            if (!isAnimationStarted && joinstatus != JOINSTATUS.SUCCESS) {
                isRegShown = true;
                Intent regintent = new Intent(this, CompleteGameRegistrationActivity.class);
                regintent.putExtra("from_intro", true);
                startActivityForResult(regintent, 1001);
            }
        }
    }

    @Subscribe
    public void onErrorUserIntroInfoEvent(GameIntroUserInfoErrorEvent event) {
        Log.d("hai USer ", " onErrorUserIntroInfoEvent failed");
    }

    /**
     * Stores the contest response for the app, extracts the contest hash and the video ids, then
     * picks the countdown or the schedule view. isRequestSend is cleared before the sender check,
     * so a response for another screen also clears it.
     */
    @Subscribe
    public void onSuccessEvent(GameSuccessEvent event) {

        isRequestSend = false;
        if (!event.sender.equals(this)) {
            return;
        }
        hideProgress();
        if (event.mResponse.getClass().getSimpleName().equals(GameInitialResponseWithoutLogin.class.getSimpleName())) {

            mResponse = (GameInitialResponseWithoutLogin) event.mResponse;
            MMApp.get().setGameDetails(mResponse);
            if (mResponse.getLiveDetails() != null) {
                if (mResponse.getLiveDetails().getCidHash() != null) {
                    cidHash = mResponse.getLiveDetails().getCidHash();
                    MMApp.get().setCidHash(cidHash);
                }
                if (mResponse.getLiveDetails().getBrightcove() != null) {
                    brightcoveAccountId = mResponse.getLiveDetails().getBrightcove().getBrightcoveAccId();
                    brightCoveVideoId = mResponse.getLiveDetails().getBrightcove().getBrightcoveVdoId();
                }

                if (mResponse.getLiveDetails().getHelp() != null) {
                    helpBrightcoveAccountId = mResponse.getLiveDetails().getHelp().getAccount();
                    helpBrightCoveVideoId = mResponse.getLiveDetails().getHelp().getVideo();
                }

                // A schedule of "Start game" starts a 2-second countdown. Otherwise, when
                // showTimer is true, the schedule is parsed as seconds: "45" gives a 45-second
                // countdown. A non-numeric schedule falls back to the upcoming-time view.
                if (mResponse.getLiveDetails().getSchedule().equals("Start game")) {
                    timeDelay = 2;
                    showTimer();
                } else {
                    if (mResponse.getLiveDetails().isShowTimer()) {
                        try {
                            timeDelay = Integer.parseInt(mResponse.getLiveDetails().getSchedule());
                            showTimer();
                        } catch (NumberFormatException nfe) {
                            showUpcomingTime(mResponse);
                        }
                    } else {
                        showUpcomingTime(mResponse);
                    }
                }
                // The calendar icon is hidden when either the start time or the end time is
                // missing or empty.
                if (mResponse.getLiveDetails().getStartTime() == null || mResponse.getLiveDetails().getStartTime().equals("")
                        || mResponse.getLiveDetails().getEndTime() == null || mResponse.getLiveDetails().getEndTime().equals("")) {
                    mImageViewAddToCalander.setVisibility(View.GONE);
                } else {
                    try {

                        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        String startTimeDate = mResponse.getLiveDetails().getStartTime();
                        Date date = simpl.parse(startTimeDate);
                        String day = (String) DateFormat.format("dd", date);
                        String monthString = new SimpleDateFormat("MMM", Locale.ENGLISH).format(date);

                    } catch (ParseException e) {

                        e.printStackTrace();
                    }
                }
            }
            // Set before bindUi so that a new-user result arriving later can open registration.
            isContestGameReqCompleted = true;
            bindUi(mResponse);
        }
    }

    /**
     * Handles this activity's poll results. When the server reports a different contest hash,
     * inValidateCidHash runs and the new hash replaces the old one here and in the app. A start
     * flag gives a 2-second countdown; a shown timer with an elapsed value gives a countdown of
     * that many seconds.
     */
    @Subscribe
    public void onGamePollingSuccessEvent(GamePollingSuccessEvent event) {
        if (!event.sender.equals(this)) {
            return;
        }

        if (event.mResponse.getClass().getSimpleName().equals(GamePollResponse.class.getSimpleName())) {
            isResponseSuccessful = true;
            GamePollResponse serverResponse = (GamePollResponse) event.mResponse;
            if (serverResponse != null) {
                if (!cidHash.equals(serverResponse.getCidHash())) {
                    inValidateCidHash();
                    cidHash = serverResponse.getCidHash();
                    MMApp.get().setCidHash(cidHash);
                }
                if (serverResponse.getStartGame()) {
                    timeDelay = 2;
                    showTimer();
                } else {
                    if (serverResponse.getShowTimer() && serverResponse.getTimeElapsed() != null) {
                        timeDelay = serverResponse.getTimeElapsed();
                        showTimer();
                    }
                }
            }
        }
    }

    /**
     * Records the join, keeps the double-tap flag set so the button cannot resend, and stamps the
     * response with the current cidHash before saving it as JSON. The countdown callbacks and
     * inValidateCidHash read that saved entry. If the countdown has already ended, the game opens
     * at once.
     */
    @Subscribe
    public void onGameJoinSuccessEvent(GameJoinSuccessEvent event) {
        if (!event.sender.equals(this)) {
            return;
        }

        if (event.mResponse.getClass().getSimpleName().equals(JoinResposne.class.getSimpleName())) {
            hideProgress();
            isJoinDoubleTapCheck = true;
            isJoinSuccessFull = true;
            joinstatus = JOINSTATUS.SUCCESS;
            Toast.makeText(this, "Successfully joined the game", Toast.LENGTH_SHORT).show();
            JoinResposne joinResponse = (JoinResposne) event.mResponse;
            joinResponse.setCidHash(cidHash);
            Gson gson = new Gson();
            String jsonInString = gson.toJson(joinResponse);
            if (joinResponse.getRandomHash() != null) {
                hideJoinRequest();
                sharedPreferences.edit().putString("game_random_hash", jsonInString).apply();
                if (isTimerEnded) {
                    navigateToGamePlay();
                }
            }

        }
    }

    /**
     * Passes the contest hash to the game screen and finishes, so that Back does not return to
     * this intro.
     */
    private void navigateToGamePlay() {
        Intent i = new Intent(TimedQuizIntroActivity.this, TimedGameActivity.class);
        i.putExtra("cid_hash", cidHash);
        startActivity(i);
        finish();
    }

    /**
     * After a join, the join button gives way to the calendar and share icons.
     */
    private void hideJoinRequest() {
        //show add to calender and share option
        mImageViewAddToCalander.setVisibility(View.VISIBLE);
        mImageViewShare.setVisibility(View.VISIBLE);
        textViewJoin.setVisibility(View.GONE);
    }

    /**
     * The calendar and share icons are hidden unless the join already succeeded. The login link
     * appears only for a guest.
     */
    private void showJoinRequest() {
        textViewJoin.setVisibility(View.VISIBLE);
        if (!isLoggedIn) {
            textviewLogin.setVisibility(View.VISIBLE);
        }
        if (joinstatus != JOINSTATUS.SUCCESS) {
            mImageViewAddToCalander.setVisibility(View.GONE);
            mImageViewShare.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the six join states is handled: INIT, SUCCESS, DECLINED and LIMITREACHED hide the
     * join button, while FAILED and ONGOING show it.
     */
    private void showJoinVisibility(JOINSTATUS joinstatus) {


        switch (joinstatus) {
            case INIT:
            case SUCCESS:
            case DECLINED:
            case LIMITREACHED:
                textViewJoin.setVisibility(View.GONE);
                break;
            case FAILED:
            case ONGOING:
                textViewJoin.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * First drops a saved join that belongs to another contest, then decides the join state. A
     * saved join means SUCCESS. A "joined on another device" flag for this hash means DECLINED. A
     * saved limit-reached hash equal to this one means LIMITREACHED. Anything else shows the join
     * button. The countdown starts unless it has already ended, and polling stops because the
     * timer now drives the screen.
     */
    private void showTimer() {
        inValidateCidHash();
        joinstatus = JOINSTATUS.ONGOING;
        // An empty "game_random_hash" entry means no join is saved for the current contest, since
        // inValidateCidHash has just removed any saved join that belongs to another hash.
        if (sharedPreferences.getString("game_random_hash", "").equals("")) {
            String limitReached = sharedPreferences.getString("game_limit_reached", "");
            if (cidHash != null && !cidHash.isEmpty()) {
                if (sharedPreferences.getBoolean(cidHash, false)) {
                    showGameAlert("Join", "You have joined the game on another device", "Ok", true, false);
                    joinstatus = JOINSTATUS.DECLINED;
                    hideJoinRequest();
                } else if (limitReached.equals(cidHash)) {
                    showGameJoinedAlert("Limit Reached", "Sorry you are late for the game. Limit Reached.", "Ok", false);
                    joinstatus = JOINSTATUS.LIMITREACHED;
                } else {
                    showJoinRequest();
                }
            } else {
                showJoinRequest();
            }
        } else {
            hideJoinRequest();
            joinstatus = JOINSTATUS.SUCCESS;
            isJoinSuccessFull = true;
        }
        gameStartsIn.setVisibility(View.GONE);
        showError(false);
        if (!isTimerEnded) {
            timerconstraint.setVisibility(View.VISIBLE);
            startAnimation();
        }
        if (exec != null) {
            if (!exec.isShutdown()) {
                exec.shutdown();
            }
        }
    }

    /**
     * Removes the saved join when the hash stored inside it differs from the current cidHash. For
     * example, a join saved for hash A is removed while cidHash is B, or while cidHash is still
     * empty. Malformed JSON is printed and the entry is left in place.
     */
    private void inValidateCidHash() {
        try {
            String jsonInString = sharedPreferences.getString("game_random_hash", "");
            Gson gson = new Gson();
            if (!jsonInString.equals("")) {
                JoinResposne response = gson.fromJson(jsonInString, JoinResposne.class);
                if (!cidHash.equals(response.getCidHash())) {
                    sharedPreferences.edit().remove("game_random_hash").apply();
                }
            }

        } catch (JsonSyntaxException je) {
            je.printStackTrace();
        }

    }

    /**
     * Shows the schedule text in place of the timer. Polling every 30 seconds starts only when the
     * game is today and polling is not already running, so repeated responses do not create extra
     * executors.
     */
    private void showUpcomingTime(GameInitialResponseWithoutLogin mResponse) {
        if (isNewUser) {
            showRegistration();
        }
        showError(false);
        gameStartsIn.setText("" + mResponse.getLiveDetails().getSchedule());
        findViewById(R.id.textViewLets).setVisibility(View.GONE);
        timerconstraint.setVisibility(View.GONE);
        if (mResponse.getLiveDetails().isGameToday()) {
            if (!isPolling) {
                startPolling(30);
            }
        }
    }

    /**
     * Loads the sponsor image, or the placeholder when there is none, and loads the coupon image
     * only when its URL is not empty. The live details are read from the game details that
     * onSuccessEvent has just stored.
     */
    private void bindUi(GameInitialResponseWithoutLogin response) {
        GameInitialResponseWithoutLogin mGameInitialResponse = MMApp.get().getGameDetails();
        textviewTitle.setText(response.getTitle());
        mGameInitialResponse.getTheme();

        LiveDetails liveDetails = mGameInitialResponse.getLiveDetails();
        if (gameThemeSponsorImageView != null && liveDetails != null && liveDetails.getSponsor() != null
                && liveDetails.getSponsor().getSponsorImage() != null
                && !liveDetails.getSponsor().getSponsorImage().equals("")) {
            Picasso.get().load(liveDetails.getSponsor().getSponsorImage()).placeholder(R.drawable.noimage).
                    error(R.drawable.noimage).into(gameThemeSponsorImageView);
        } else {
            Picasso.get().load(R.drawable.noimage).into(gameThemeSponsorImageView);
        }
        if (giftImageIntro != null) {
            if (liveDetails != null) {
                if (liveDetails.getCoupon() != null) {
                    if (!liveDetails.getCoupon().getImage().equals(""))
                        Picasso.get().load(mGameInitialResponse.getLiveDetails().getCoupon().getImage()).placeholder(R.drawable.noimage).
                                error(R.drawable.noimage).into(giftImageIntro);
                }
            }
        }
    }

    /**
     * Resets the join state to FAILED and clears the double-tap flag so the user can retry. Each
     * outcome is also reported. Status 429 saves the hash as the limit-reached marker, 409 saves a
     * per-hash "joined elsewhere" flag, and 410 shows the "late" message. Any exception inside the
     * branches falls to the catch, which treats a Volley TimeoutError separately.
     */
    @Subscribe
    public void onGameJoinErrorEvent(GameJoinErrorEvent event) {
        if (!event.sender.equals(this)) {
            return;
        }
        joinstatus = JOINSTATUS.FAILED;
        isJoinDoubleTapCheck = false;
        hideProgress();
        try {
            if (event.error.networkResponse != null) {
                if (event.error.networkResponse.statusCode == 429) {
                    showGameJoinedAlert("Limit Reached", "Sorry you are late for the game. Limit Reached.", "Ok", false);
                    textViewJoin.setVisibility(View.INVISIBLE);
                    if (cidHash != null && !cidHash.isEmpty()) {
                        // commit writes synchronously, so the limit-reached marker is on disk
                        // before the alert can finish the activity.
                        sharedPreferences.edit().putString("game_limit_reached", cidHash).commit();
                    }
                    // Cancelling the countdown stops further tick and end callbacks once the user
                    // cannot join.
                    countDownAnimation.cancel();
                    sendReport("429 Limit Reached");
                } else if (event.error.networkResponse.statusCode == 409) {
                    showGameJoinedAlert("Already joined", "You have joined the game on another device.", "Ok", false);
                    textViewJoin.setVisibility(View.INVISIBLE);
                    countDownAnimation.cancel();
                    if (cidHash != null && !cidHash.isEmpty()) {
                        sharedPreferences.edit().putBoolean(cidHash, true).apply();
                    }
                    sendReport("409 Already joined");
                } else if (event.error.networkResponse.statusCode == 410) {
                    textViewJoin.setVisibility(View.INVISIBLE);
                    timerconstraint.setVisibility(View.GONE);
                    countDownAnimation.cancel();
                    gameStartsIn.setVisibility(View.VISIBLE);
                    gameStartsIn.setText("Sorry you are late for the game.");
                    sendReport("410  late for the game.");
                } else {
                    // Any other status after the countdown has ended means the game is over.
                    // Before the end, the button stays visible for another attempt.
                    if (isTimerEnded) {
                        gameStartsIn.setVisibility(View.VISIBLE);
                        gameStartsIn.setText("This game has ended");
                        textViewJoin.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(this, "Problem while joining the game", Toast.LENGTH_SHORT).show();
                        textViewJoin.setVisibility(View.VISIBLE);
                    }
                    sendReport("" + event.error.networkResponse.statusCode);
                }
            } else {
                Toast.makeText(this, "Problem while joining the game", Toast.LENGTH_SHORT).show();
                textViewJoin.setVisibility(View.VISIBLE);
                sendReport("Network Response null");
            }
        } catch (Exception ex) {
            if (event.error instanceof TimeoutError) {
                Toast.makeText(this, "Connection Timeout", Toast.LENGTH_SHORT).show();
                sendReport("Connection Timeout");
            } else {
                Toast.makeText(this, "Problem while joining the game", Toast.LENGTH_SHORT).show();
                sendReport("Network or Unknown Error");
            }
            textViewJoin.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Poll errors are ignored, and polling simply tries again on the next scheduled run.
     */
    @Subscribe
    public void onGamePollingErrorEvent(GamePollingErrorEvent event) {
        if (!event.sender.equals(this)) {
            return;
        }
    }

    /**
     * Builds a join report with the message, the platform and, when positive, the time spent in
     * the background. It is sent only for a logged-in user. Any exception while building or
     * sending the report is printed, not raised.
     */
    private void sendReport(String message) {

        try {
            GameReport r = new GameReport();
            r.setAction("join");
            r.setMesage(message);
            r.setOs("android");
            if (backgroundTime > 0) {
                r.setBackground("" + backgroundTime);
            }
            JSONArray jsonArray = MMApp.get().generateReportArray(r);
            if (isLoggedIn) {
                MMApp.get().callgameReoprt(cidHash, jsonArray.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears both flags before the sender check, so a failure for another screen still lets
     * onResume retry and lets registration proceed. Only this activity's own error shows the error
     * panel.
     */
    @Subscribe
    public void onErrorEvent(GameErrorEvent event) {
        isRequestSend = false;
        isContestGameReqCompleted = true;
        if (!event.sender.equals(this)) {
            return;
        }
        hideProgress();
        Log.d("hai ", "polling error");
        showError(true);
    }

    /**
     * Builds the per-second effect for the final digits: each digit shrinks from twice its size to
     * nothing around its centre while fading out. The text is visible only while the animation
     * runs.
     */
    public void setAnimation() {


        ScaleAnimation scaleAnimation = new ScaleAnimation(
                2f, 0f,
                2f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);


        AlphaAnimation alphaAnimation;
        alphaAnimation = new AlphaAnimation(1, 0);

        // The false argument lets each child keep its own interpolator rather than sharing the
        // set's.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);


        mAnimation = animationSet;


        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                textViewFinalText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textViewFinalText.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Neither child is given a duration, so the check gives the set 1000 ms, matching the
        // countdown's one-second tick.
        if (mAnimation.getDuration() == 0) {
            mAnimation.setDuration(1000);
        }

    }

    /**
     * Marks the timer as ended. A logged-in user with a saved join goes straight into the game. A
     * logged-in user without one is told the game has started and can still join. A guest only
     * sees a login message. In every case the music stops.
     */
    @Override
    public void onCountDownEnd() {
        isTimerEnded = true;
        textViewFinalText.setText("0");
        textViewFinalText.setVisibility(View.GONE);
        if (isLoggedIn) {
            if (!sharedPreferences.getString("game_random_hash", "").equals("")) {
                navigateToGamePlay();
            } else {
                if (countDownAnimation != null) {
                    countDownAnimation.cancel();
                }
                timerconstraint.setVisibility(View.GONE);
                gameStartsIn.setText("The game has already started. Join now");
                gameStartsIn.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(this, "To play this game, you must login first.", Toast.LENGTH_SHORT).show();
        }
        isTimerRunning = false;
        mp.stop();
    }

    /**
     * Drives the final seconds. For a short countdown of 15 s or less, a joined user gets the big
     * animated digit, the reveal, the hidden video and the music, while a user who has not joined
     * gets a message. A longer countdown also updates the timer digits. For example, timeDelay 10
     * takes the first branch and timeDelay 120 takes the second.
     */
    @Override
    public void onCountDownSecondaryTick(long hour, long minutes, long seconds) {
        isTimerRunning = true;
        if (isLoggedIn) {
            if (timeDelay <= 15) {
                if (!sharedPreferences.getString("game_random_hash", "").equals("")) {

                    constraintLayout.setVisibility(View.INVISIBLE);
                    createCircularReveal();
                    textViewFinalText.startAnimation(mAnimation);
                    textViewFinalText.setVisibility(View.VISIBLE);
                    textViewFinalText.setText("" + seconds);
                    ShowVideoAdsView(false);
                    // Checking isPlaying means the looping track is started only once, even though
                    // this callback fires every second.
                    if (mp != null) {
                        if (!mp.isPlaying()) {
                            if (mp != null)
                                mp.start();
                        }
                    }
                } else {
                    timerconstraint.setVisibility(View.GONE);
                    gameStartsIn.setVisibility(View.VISIBLE);
                    gameStartsIn.setText("You have not joined the game");
                }

            } else {
                setTimerTexts(hour, minutes, seconds);
                if (!sharedPreferences.getString("game_random_hash", "").equals("")) {

                    constraintLayout.setVisibility(View.INVISIBLE);
                    createCircularReveal();
                    textViewFinalText.startAnimation(mAnimation);
                    textViewFinalText.setVisibility(View.VISIBLE);
                    textViewFinalText.setText("" + seconds);
                    if (mp != null) {
                        if (!mp.isPlaying()) {
                            if (mp != null)
                                mp.start();
                        }
                    }
                    ShowVideoAdsView(false);

                }
            }
        } else {
            setTimerTexts(hour, minutes, seconds);
        }
    }

    /**
     * Pads each field to two digits, so hour 5 shows "05" and minutes 12 shows "12".
     */
    private void setTimerTexts(long hour, long minutes, long seconds) {
        if (hour < 10) {
            textViewHour.setText("0" + hour);
        } else {
            textViewHour.setText(hour + "");
        }


        if (minutes < 10) {
            textViewMinutes.setText("0" + minutes);
        } else {
            textViewMinutes.setText(minutes + "");
        }

        if (seconds < 10) {
            textViewSeconds.setText("0" + seconds);
        } else {
            textViewSeconds.setText(seconds + "");
        }
    }

    /**
     * Creates the music from the raw resource and sets it to loop, so it keeps playing through the
     * final seconds. Any exception from the setup is printed and left.
     */
    private void startAudio() {
        mp = MediaPlayer.create(this, R.raw.gamebg2);
        try {
            mp.setOnPreparedListener(mediaPlayer -> {
            });
            mp.setLooping(true);
            mp.prepareAsync();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Plays the reveal only once. The centre is half of the measured size, the start radius is
     * half the width, and the end radius is 1.1 times the larger side: a 1080×1920 view grows from
     * 540 to 2112. The animator is built in a posted runnable so that it runs on the view's
     * message queue. Below Lollipop the view is simply hidden.
     */
    private void createCircularReveal() {
        if (!isRevealed) {
            dummyView.setVisibility(View.VISIBLE);
            // Check if the runtime version is at least Lollipop
            final int cx = dummyView.getMeasuredWidth() / 2;
            final int cy = dummyView.getMeasuredHeight() / 2;

            final int initialRadius = dummyView.getWidth() / 2;


            float finalRadius = (float) (Math.max(dummyView.getWidth(), dummyView.getHeight()) * 1.1);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                dummyView.post(new Runnable() {
                    @Override
                    public void run() {
                        anim = ViewAnimationUtils.createCircularReveal(dummyView, cx, cy, initialRadius, finalRadius);
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The overlay is hidden again after the 400 ms reveal so that it
                                // does not cover the game content.
                                dummyView.setVisibility(View.INVISIBLE);
                            }
                        });
                        anim.setDuration(400);
                        anim.start();
                    }
                });
            } else {
                dummyView.setVisibility(View.GONE);
            }
            isRevealed = true;
        }

    }

    /**
     * Does nothing until a join is saved. Otherwise it hides the timer and, for a logged-in user,
     * attaches the fade whose end hides the layout and plays the reveal. The promo video is taken
     * down in both cases.
     */
    @Override
    public void onCountDownFadeOut(long millisInFuture) {
        if (sharedPreferences.getString("game_random_hash", "").equals("")) {
            return;
        }
        timerconstraint.setVisibility(View.GONE);
        if (isLoggedIn) {
            isTimerRunning = true;
            constraintLayout.setAnimation(alphaAnimation);

        }
        ShowVideoAdsView(false);

    }

    /**
     * Shows the promo video only when both ids are non-empty. ShowVideoAdsView loads it only while
     * isBrightCoveStarted is false, so calling it every second is cheap.
     */
    @Override
    public void onCountDownPrimaryTick(long hour, long minutes, long seconds) {
        isTimerRunning = true;
        if (brightCoveVideoId != null && brightcoveAccountId != null) {
            if (!brightCoveVideoId.equals("") && !brightcoveAccountId.equals("")) {
                ShowVideoAdsView(true);
            }
        }
        setTimerTexts(hour, minutes, seconds);
    }

    /**
     * Setting isRegShown blocks the registration screen from now on. The join alert is shown only
     * when no join is saved, a cidHash exists, and neither the "joined elsewhere" flag nor the
     * limit-reached marker matches this hash.
     */
    @Override
    public void onCountDownShowAlert() {
        isRegShown = true;
        if (sharedPreferences.getString("game_random_hash", "").equals("")) {
            if (cidHash != null && !cidHash.isEmpty()) {
                String limitReached = sharedPreferences.getString("game_limit_reached", "");
                if (!sharedPreferences.getBoolean(cidHash, false) && !limitReached.equals(cidHash)) {
                    showGameAlert("Join", "Game is getting ready, Please join to play", "Join", false, true);
                }
            }

        }

    }

    /**
     * The positive button either finishes the screen or, when isFinish is false, joins for a
     * logged-in user and opens login for a guest. The negative button only dismisses the alert.
     */
    private void showGameAlert(String title, String message, String positiveText, boolean isFinish, boolean isCancelable) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (isFinish) {
                        finish();
                    } else {
                        if (isLoggedIn) {
                            callJoinRequest();
                        } else {
                            showLoginAlert("gameDlgIntro");
                        }
                    }

                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {

                }).setCancelable(isCancelable).show();
    }

    /**
     * The single button closes this screen, used for outcomes where the user cannot join.
     */
    private void showGameJoinedAlert(String title, String message, String positiveText, boolean isCancelable) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> finish())
                .setCancelable(isCancelable).show();


    }

    /**
     * Showing swaps the sponsor image for the promo video and starts loading it if it has not
     * begun. Hiding pauses the player and puts the sponsor image back.
     */
    private void ShowVideoAdsView(boolean isShow) {

        if (isShow) {
            if (!isBrightCoveStarted) {
                playVideoWithId(brightCoveVideoId, brightcoveAccountId);
                brightcoveVideoView.setVisibility(View.VISIBLE);
                gameThemeSponsorImageView.setVisibility(View.GONE);
            }
        } else {
            brightcoveVideoView.pause();
            brightcoveVideoView.setVisibility(View.GONE);
            gameThemeSponsorImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unregisters from the bus so no further events reach this destroyed activity, stops the
     * countdown, releases the music and shuts down polling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MMApp.getBus().unregister(this);
        if (countDownAnimation != null) {
            countDownAnimation.cancel();
        }
        mp.release();
        if (exec != null) {
            exec.shutdown();
        }
    }

    /**
     * The first poll runs after 5 seconds and the rest follow at the given interval: with 30,
     * polls fire at 5, 35 and 65 seconds. The parameter hides the field of the same name.
     */
    private void startPolling(int timeDelay) {
        isPolling = true;
        exec = new ScheduledThreadPoolExecutor(1);
        exec.scheduleAtFixedRate(new PollTask(), 5, timeDelay, TimeUnit.SECONDS);
    }

    /**
     * Parses the start and end strings with a 24-hour pattern and opens the calendar's event
     * editor prefilled with the title, times, device time zone, description and alarm. A parse
     * failure is printed, and no editor opens.
     */
    public void AddTocalander(String description, String what, String start, String end) {
        try {
            String startdateString = start;
            String enddateString = end;
            SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date stdate = simpl.parse(startdateString);
            Date enddate = simpl.parse(enddateString);

            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setType("vnd.android.cursor.item/event");
            intent.putExtra("title", what);
            intent.putExtra("beginTime", stdate.getTime());
            intent.putExtra("endTime", enddate.getTime());
            intent.putExtra("eventTimezone", TimeZone.getDefault().getID());
            intent.putExtra("calendar_id", 1);
            intent.putExtra(CalendarContract.Events.CALENDAR_ID, Constants.calander_id);
            intent.putExtra("description", description);
            intent.putExtra("hasAlarm", true);
            startActivityForResult(intent, RESULT_CALENDER_EVENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Join states: showTimer sets ONGOING, SUCCESS, DECLINED and LIMITREACHED, and the join
     * results set SUCCESS or FAILED.
     */
    enum JOINSTATUS {
        INIT, ONGOING, SUCCESS, DECLINED, LIMITREACHED, FAILED
    }

    /**
     * Runs on the polling executor's thread and skips the request while a countdown is running,
     * since the timer then drives the screen.
     */
    class PollTask implements Runnable {
        @Override
        public void run() {
            if (!isTimerRunning) {
                sendpollingRequest();
            }
        }
    }
}
