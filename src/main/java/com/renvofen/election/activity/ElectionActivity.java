/*
 * Hosts an election screen that reads an ElectionCustomFields object and a language code from the
 * launching intent. It then swaps fragments in fragment_container as the bottom navigation moves
 * between the India, Kerala and poll views. The language kept in lang picks which poll URL and
 * which logo link URL are used, and it falls back to the "pref_locale" preference when the intent
 * has none. A floating button is tinted, spun and moved under the selected tab, and each tab
 * choice logs a Firebase Analytics event. An adaptive banner is placed in adFrame and follows the
 * activity lifecycle, while a nested ChatActivity and some overlay-permission helpers sit
 * alongside.
 */
package com.renvofen.election.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvofen.election.R;
import com.renvofen.election.Util.Utility;
import com.renvofen.election.fragment.IndiaTrendFragment;
import com.renvofen.election.fragment.KeralaTrendFragment;
import com.renvofen.election.fragment.PollFragment;
import com.renvofen.election.fragment.WebFragment;
import com.renvofen.election.model.ElectionCustomFields;

public class ElectionActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code under which checkDrawOverlayPermission opens the overlay settings screen.
     */
    public static final int REQUEST_CODE = 10101;
    FrameLayout adFrame;
    BottomNavigationView curvedBottomNavigationView;
    FloatingActionButton mFAB;
    Intent intent;
    TextView textViewHead;
    /**
     * Static, so a title set from one launch's poll_fields stays visible to later instances until
     * overwritten; it is replaced only when the intent carries a non-null English menu name.
     */
    public static String election_title = "Election";
    ElectionCustomFields poll_fields;
    ConstraintLayout adlayout;
    /**
     * Last value read from the "pref_locale" preference, "cy" when unset; it is read again in
     * onNewIntent and serves as the fallback for lang.
     */
    private String malayalamDefault;
    boolean isBind;
    /**
     * Language code that selects URLs: "cy" picks getPollMalUrl in onCreate, and "us" picks the
     * English logo link in the click handlers; it is also passed to the Kerala and poll fragments.
     */
    String lang = null;
    private AdView adView;
    /**
     * Left empty when no URL applies, and then no WebFragment is loaded at the end of onCreate.
     */
    String electionUrl = "";
    /**
     * True when the launcher set "is_from_home"; it decides whether the home button goes back or
     * starts another activity by class name.
     */
    Boolean isFromHome = false;
    private LinearLayout mConnectionLayout;
    private AppCompatTextView appHome;

    private ImageView mGoodearthLogo, mPopeeslogo;
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    private Button mRetryButton;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set only when the overlay permission result comes back granted.
     */
    private boolean mPermissionsRequested = false;
    private SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_election);


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        curvedBottomNavigationView = findViewById(R.id.navigationBottomLib);
        curvedBottomNavigationView.setOnNavigationItemSelectedListener(this);

        //set defaults
        settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        malayalamDefault = settings.getString("pref_locale", "cy");

        // Any exception while reading extras, such as a failed cast of the serializable, lands in
        // the catch, which resets lang to the preference value; poll_fields and electionUrl keep
        // whatever was set before the failure.
        try {
            intent = getIntent();

            if (intent.hasExtra("poll_fields")) {
                poll_fields = (ElectionCustomFields) intent.getExtras().getSerializable("poll_fields");
                if (poll_fields.getMenuNameEng() != null) {
                    election_title = poll_fields.getMenuNameEng();
                }
            }
            intent = getIntent();

            if (intent.hasExtra("lang")) {
                lang = intent.getExtras().getString("lang");
            } else {
                lang = malayalamDefault;
            }
            // Example: a lang of "CY" matches case-insensitively and takes getPollMalUrl, while
            // "us" or any other value takes getPollEngUrl; without poll_fields the URL stays
            // empty.
            if (lang != null && poll_fields != null) {
                if (lang.equalsIgnoreCase("cy")) {
                    electionUrl = poll_fields.getPollMalUrl();
                } else {
                    electionUrl = poll_fields.getPollEngUrl();
                }
            }

            if (intent.hasExtra("is_from_home")) {
                isFromHome = intent.getBooleanExtra("is_from_home", false);
            }
        } catch (Exception e) {
            lang = malayalamDefault;
        }

        // Must run after the extras are read, because it builds the header from poll_fields, and
        // before the code below that uses adlayout, mConnectionLayout and mRetryButton.
        initView();

        appHome = findViewById(R.id.electionAppHome);

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ElectionActivity.this.finish();
            }
        });

        mFAB = findViewById(R.id.floatingActionButton);
        // Hidden on tablets and on API 19 and below; its click handler and translations still run
        // on the hidden view.
        if (isTablet || Build.VERSION.SDK_INT <= 19) {
            mFAB.hide();
        }
        // Drawable setTint exists from API 21; mutate keeps the tint from being shared with other
        // users of the same drawable resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFAB.getDrawable().mutate().setTint(ContextCompat.getColor(this, android.R.color.darker_gray));

        }
        mFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Each click spins the button one full turn in 500 ms and tints it with
                    // selectedIcon; below API 21 a click does nothing.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mFAB, "rotation", 0f, 360f);
                    animator.setDuration(500);
                    animator.start();
                    mFAB.getDrawable().mutate().setTint(ContextCompat.getColor(ElectionActivity.this, R.color.selectedIcon));
                    ScaleAnimation anim = new ScaleAnimation(1, 1, 1, 1);
                    anim.setFillBefore(true);
                    anim.setFillAfter(true);
                    anim.setFillEnabled(true);
                    anim.setDuration(1000);
                    anim.setInterpolator(new AccelerateDecelerateInterpolator());
                }
            }
        });


        // Selecting the poll item through the listener set above runs onNavigationItemSelected,
        // which reads mFAB and adlayout, so both must already be assigned here.
        curvedBottomNavigationView.setSelectedItemId(R.id.action_poll_splash);
        // The connection check runs only from API 21. With a network, the button gets the poll
        // icon and a click for its spin; without one, the offline layout with the retry button is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Utility.isNetworkAvailable(ElectionActivity.this)) {
                mConnectionLayout.setVisibility(View.GONE);

                mFAB.setImageResource(R.drawable.poll_flash);
                mFAB.performClick();
            } else {
                mConnectionLayout.setVisibility(View.VISIBLE);
            }
        }
        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts the activity with the same intent, so onCreate parses the same
                // extras again; while still offline it only keeps the offline layout visible.
                if (Utility.isNetworkAvailable(ElectionActivity.this)) {
                    Intent intent = getIntent();
                    ElectionActivity.this.finish();
                    startActivity(intent);
                } else {
                    mConnectionLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // If adView is still null when loadBanner runs, its else branch builds, attaches and sizes
        // its own AdView.
        initializeAdaptiveBanner();
        loadBanner();

        appHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not from home, this resolves an activity class by its fully qualified name
                // at runtime, forwards all current extras, starts it and finishes; if the class is
                // not found, the stack trace is printed and this screen stays. When from home, it
                // goes back and finishes.
                if (!isFromHome) {
                    try {
                        Intent intent = new Intent(ElectionActivity.this, Class.forName("com.online.androidJalratix.ui.main.MainActivity"));
                        if (getIntent().getExtras() != null) {
                            intent.putExtras(getIntent().getExtras());
                        }
                        startActivity(intent);
                        finish();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    onBackPressed();
                    ElectionActivity.this.finish();
                }

            }
        });
        // Runs after the navigation selection, so a non-empty poll URL replaces the fragment the
        // poll tab just placed with a WebFragment.
        if (electionUrl != null && !electionUrl.isEmpty()) {
            loadFragment(WebFragment.instance(electionUrl));
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Creates the AdView and adds it to adFrame only when the frame has no child yet, so repeated
     * calls do not stack views; the view is then sized to the screen width via getAdSize.
     */
    private void initializeAdaptiveBanner() {
        MobileAds.initialize(this, initializationStatus -> {
        });
        adFrame = findViewById(R.id.adFrame);
        adView = new AdView(this);
        adView.setAdUnitId("/0000000000/AD_UNIT_PLACEHOLDER");
        if (adFrame != null && adFrame.getChildCount() < 1) {
            adFrame.addView(adView);
        }

        AdSize adSize = getAdSize(this);
        adView.setAdSize(adSize);
    }

    /**
     * Builds an AdRequest and listens for the outcome: a loaded ad shows adFrame, and a failed one
     * hides it and logs the error code. Exceptions are printed and not rethrown.
     */
    private void loadBanner() {

        try {
            if (adView != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        adFrame.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        Log.d("admob", "Ad error" + i);
                        adFrame.setVisibility(View.GONE);
                    }
                });
                adView.loadAd(adRequest);

            } else {


                adView = new AdView(this);
                adView.setAdUnitId("/0000000000/AD_UNIT_PLACEHOLDER");
                if (adFrame != null && adFrame.getChildCount() < 1) {
                    adFrame.addView(adView);
                }

                AdSize adSize = getAdSize(this);
                adView.setAdSize(adSize);


                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        adFrame.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        Log.d("hai", "Ad error" + i);
                        adFrame.setVisibility(View.GONE);
                    }
                });
                adView.loadAd(adRequest);
            }
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    /**
     * Converts the display width from pixels to dp for the portrait adaptive banner. For example,
     * 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411 dp.
     */
    private AdSize getAdSize(ElectionActivity myActivity) {


        Display display = myActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getPortraitBannerAdSizeWithWidth(myActivity, adWidth);
    }

    /**
     * Pause, resume and destroy are forwarded to adView so the ad follows the activity lifecycle;
     * each assumes adView was created during onCreate.
     */
    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * For CODE_DRAW_OVER_OTHER_APP_PERMISSION on API 23 and up, a granted overlay permission sets
     * mPermissionsRequested, and a refused one shows a toast and finishes. Below API 23 that code
     * is ignored, and every other code goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    mPermissionsRequested = true;

                } else {
                    Toast.makeText(this, "Draw over other app permission not available. Closing the application", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

        } else
            super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Each known tab picks its fragment, moves the button under the tab, swaps its icon, spins it,
     * reloads the banner and logs an analytics event with a "click" parameter. An unknown id
     * leaves fragment null, so loadFragment returns false and the item is not shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = null;
        if (item.getItemId() == R.id.action_india) {
            // Shifts the button one third of the bar width to the left using integer division, so
            // a 1000 px bar gives -333 px; the Kerala tab mirrors this to +333 px.
            mFAB.setTranslationX(-(curvedBottomNavigationView.getWidth() / 3));
            fragment = new IndiaTrendFragment();
            // The header layout is shown only on the poll tab.
            adlayout.setVisibility(View.GONE);
            mFAB.setImageResource(R.drawable.india);
            mFAB.performClick();
            loadBanner();
            Bundle bundle = new Bundle();
            bundle.putString("click", "clicked"); // Bundle info
            mFirebaseAnalytics.logEvent("IndiaResults", bundle);
        } else if (item.getItemId() == R.id.action_kerala) {
            adlayout.setVisibility(View.GONE);
            mFAB.setTranslationX((curvedBottomNavigationView.getWidth() / 3));
            fragment = KeralaTrendFragment.instance(lang);
            mFAB.setImageResource(R.drawable.kerala);
            mFAB.performClick();
            loadBanner();
            Bundle bundle = new Bundle();
            bundle.putString("click", "clicked"); // Bundle info
            mFirebaseAnalytics.logEvent("KeralaResults", bundle);

        } else if (item.getItemId() == R.id.action_poll_splash) {
            adlayout.setVisibility(View.VISIBLE);
            fragment = PollFragment.instance(lang);
            // The second call overrides the first, leaving a final offset of 1 px from the
            // laid-out position.
            mFAB.setTranslationX(0);
            mFAB.setTranslationX(1.00f);
            mFAB.setImageResource(R.drawable.poll_flash);
            mFAB.performClick();
            loadBanner();
            Bundle bundle = new Bundle();
            bundle.putString("click", "clicked"); // Bundle info
            mFirebaseAnalytics.logEvent("PollFlash", bundle);

        }
        // Returns true only when a fragment was chosen, which tells the navigation view to mark
        // the item selected.
        return loadFragment(fragment);
    }


    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    /**
     * Looks up the header views and fills them from poll_fields; with no poll_fields, the title
     * and logos keep their layout defaults. The title is parsed as HTML, falling back to the
     * election_live_updates string. At most the first two poll events are placed, and an empty or
     * null list only shows the left logo view.
     */
    private void initView() {
        mGoodearthLogo = findViewById(R.id.goodearthLogo);
        textViewHead = findViewById(R.id.textView);
        mPopeeslogo = findViewById(R.id.popeeslogo);
        adlayout = findViewById(R.id.headerElectionPoll);
        mConnectionLayout = findViewById(R.id.connectionLayout);
        mRetryButton = findViewById(R.id.retryButton);

        if (poll_fields != null) {
            if (poll_fields.getTitle() != null) {
                textViewHead.setText(Html.fromHtml(poll_fields.getTitle()));
            } else {
                textViewHead.setText(getString(R.string.election_live_updates));
            }

            if (poll_fields.getPollevent() != null && poll_fields.getPollevent().size() > 0) {
                ElectionCustomFields.PollEvent event1 = poll_fields.getPollevent().get(0);
                if (event1 != null) {
                    setImagePositions(event1);
                }

                if (poll_fields.getPollevent().size() > 1) {
                    ElectionCustomFields.PollEvent event2 = poll_fields.getPollevent().get(1);
                    if (event2 != null) {
                        setImagePositions(event2);

                    }

                }
            } else {
                mGoodearthLogo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A position of "top_left", in any letter case, goes to the left logo view, and every other
     * position goes to the right one. Two events on the same side overwrite each other, with the
     * later one winning.
     */
    private void setImagePositions(ElectionCustomFields.PollEvent event) {

        if (event.getPosition().equalsIgnoreCase("top_left")) {

            setLeftImage(event);
        } else {
            setRightImage(event);
        }
    }

    /**
     * Loads getAddUri into mPopeeslogo with Glide, then makes a click open the event's link in a
     * viewing app: getEngUrl when lang is "us" in any case, getUrl otherwise. Any exception in the
     * click, such as a null lang or no app to open the link, is swallowed and the click does
     * nothing.
     */
    private void setRightImage(ElectionCustomFields.PollEvent finalEvent1) {
        Glide.with(this).load(finalEvent1.getAddUri()).into(mPopeeslogo);

        mPopeeslogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browse = new Intent(Intent.ACTION_VIEW);
                    if (lang.equalsIgnoreCase("us")) {
                        browse.setData(Uri.parse(finalEvent1.getEngUrl()));
                    } else {
                        browse.setData(Uri.parse(finalEvent1.getUrl()));
                    }
                    ElectionActivity.this.startActivity(browse);
                } catch (Exception e) {
                }
            }
        });
        mPopeeslogo.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same link rule as setRightImage for mGoodearthLogo, but a failed image load
     * shows ic_launcherweb instead.
     */
    private void setLeftImage(ElectionCustomFields.PollEvent event) {

        Glide.with(this)
                .load(event.getAddUri())
                .error(R.drawable.ic_launcherweb)
                .into(mGoodearthLogo);
        mGoodearthLogo.setVisibility(View.VISIBLE);
        mGoodearthLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browse = new Intent(Intent.ACTION_VIEW);
                    if (lang.equalsIgnoreCase("us")) {
                        browse.setData(Uri.parse(event.getEngUrl()));
                    } else {
                        browse.setData(Uri.parse(event.getUrl()));
                    }
                    ElectionActivity.this.startActivity(browse);
                } catch (Exception e) {

                }
            }
        });

    }


    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Nested activity that only inflates activity_chat. Its navigation handler always passes null,
     * so selections are never marked, and it closes itself when the overlay result under 2084
     * comes back not granted.
     */
    public static class ChatActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
        private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_chat);

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "Draw over other app permission not available. Closing the application", Toast.LENGTH_SHORT).show();

                    finish();
                }

            } else
                super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            Fragment fragment = null;


            return loadFragment(fragment);
        }

        private boolean loadFragment(Fragment fragment) {
            //switching fragment
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .commit();
                return true;
            }
            return false;
        }
    }

    /**
     * Shows a non-cancelable dialog whose positive button opens this app's system details screen;
     * the negative button only dismisses it.
     */
    private void showPermissionDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Screen Overlay Detected")
                .setCancelable(false)
                .setMessage("To change this permission settings you first have to turn off the screen overlay from Settings > Apps")
                .setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    /**
     * Returns true below API 23 or when overlay drawing is already allowed. Otherwise it opens the
     * system overlay settings screen for this package under REQUEST_CODE and returns false, so
     * false means the result is still pending rather than a final denial.
     */
    public boolean checkDrawOverlayPermission() {
        /** check if we already  have permission to draw over other apps */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (!Settings.canDrawOverlays(this)) {
            /** if not construct intent to request permission */
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            /** request permission via start activity for result */
            startActivityForResult(intent, REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Replaces whatever is in fragment_container with the given fragment and commits; null leaves
     * the container unchanged and returns false.
     */
    private boolean loadFragment(Fragment fragment) {
        //switching fragment
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * Only lang is reset, from the current "pref_locale" value; fragments already shown and
     * electionUrl keep their old language until a tab is selected again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        malayalamDefault = settings.getString("pref_locale", "cy");
        lang = malayalamDefault;
        Log.d("hai", "on new Intent");
    }
}
