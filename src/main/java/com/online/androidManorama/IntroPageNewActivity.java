/*
 * Runs a six-page onboarding pager: pages 0 to 2 are intro images whose heading, description and
 * icon are mirrored into fixed views below the pager, page 3 is a help/settings page, page 4 a
 * notification page and page 5 an offline channel selection page. onCreate reads intent flags,
 * builds the adapter, and wires the page listener and the Next, Skip and Done texts, which share
 * mCurrentSelectedScreen, mNextSelectedScreen and isFinished. Selecting page 5 saves page 4's
 * notification choices and turns Next into Done. Done hands off to the offline fragment, whose
 * exit callback starts ElectionActivity or MainActivity.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvofen.election.activity.ElectionActivity;
import com.renvofen.election.model.ElectionCustomFields;
import com.online.AndroidJalratix.Offline.OfflineChannelSelectionPageFragment;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.online.AndroidJalratix.adobe_analytics.Adobe4TListener;
import com.online.AndroidJalratix.fragment.HelpSettingsFragment;
import com.online.AndroidJalratix.fragment.IntroFragment;
import com.online.AndroidJalratix.fragment.IntroNotificationFragment;
import com.online.AndroidJalratix.fragment.ManageNotificationFireBaseFragment;
import com.online.AndroidJalratix.view.PrivacyAlertDialog;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;

public class IntroPageNewActivity extends A4TActivity implements OfflineChannelSelectionPageFragment.OnOfflineDialogExitListner, Adobe4TListener {

    SharedPreferences prefs;
    public ViewPager pager;
    /**
     * settings is true when the intent carries a "settings" extra; isFinished is true only while
     * page 5 is selected, and it decides whether the Next text acts as Done.
     */
    boolean settings, isFinished;
    public boolean isSpecialPage;
    private boolean showpolls;
    Button skipButton;
    /**
     * Both start at page 0 and are reset to the shown page in onPageSelected; changeView advances
     * mCurrentSelectedScreen before the pager reports the new page.
     */
    int mCurrentSelectedScreen = 0;
    int mNextSelectedScreen = 0;
    WeakReference<Activity> activityWeakReference;
    ImageButton nextButton;
    MyAdapter pAdapter;
    /**
     * Stays null until the adapter builds page 5, which copies the app language into it; the
     * ElectionActivity intents forward it.
     */
    private String lang;
    private ElectionCustomFields poll_fields;
    private String[] heading;
    private String[] desc;
    TextView mToolbarText;
    TextView mNextText;
    private TextView texHeading;
    private TextView textDesc;
    private ImageView imageDesc;
    private TextView textSkip, textNext;


    /**
     * Index-aligned with heading and desc, so entry i belongs to intro page i; all four arrays
     * must keep three entries, because seBottomDatas indexes them by page number.
     */
    private Integer[] myImageList = new Integer[]{R.drawable.intro_news, R.drawable.intro_offline, R.drawable.intro_language};
    private Integer[] myImageListDesc = new Integer[]{R.drawable.intro_icon_news, R.drawable.intro_icon_flight, R.drawable.intro_icon_lng};
    ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFinished = false;
        heading = new String[]{getResources().getString(R.string.intro_text_1), getResources().getString(R.string.intro_text_2), getResources().getString(R.string.intro_text_3)};
        desc = new String[]{getResources().getString(R.string.intro_text_desc_1), getResources().getString(R.string.intro_text_desc_2), getResources().getString(R.string.intro_text_desc_3)};
        // The weak reference is created and dereferenced at once, so prefs is this activity's
        // default preferences; activityWeakReference is later used to build intents and finish the
        // activity.
        prefs = PreferenceManager.getDefaultSharedPreferences((activityWeakReference = new WeakReference<Activity>(IntroPageNewActivity.this)).get());
        setContentView(R.layout.intro_page_new);

        // Only the extra's presence is checked, not its value; the result is forwarded as a
        // boolean when leaving the intro.
        isSpecialPage = getIntent().hasExtra("specialpage");

        textNext = findViewById(R.id.textNext);
        textSkip = findViewById(R.id.textSKIP);
        texHeading = findViewById(R.id.textHeading);
        textDesc = findViewById(R.id.textDesc);
        imageDesc = findViewById(R.id.introImage);

        pager = findViewById(R.id.myviewpager1);
        pager.setOffscreenPageLimit(1);

        Intent intent = getIntent();
        if (intent.hasExtra("settings")) {
            settings = true;
        }

        if (intent.hasExtra("showpolls")) {
            showpolls = true;
            // poll_fields is read only when "showpolls" is also present; otherwise it stays null,
            // and that null is what gets forwarded.
            if (intent.hasExtra("poll_fields")) {
                poll_fields = (ElectionCustomFields) intent.getSerializableExtra("poll_fields");
            }
        }

        pAdapter = new MyAdapter(getSupportFragmentManager(), myImageList, heading, desc);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both trackers follow the page actually shown, so a swipe and a Next tap leave
                // the same state.
                mCurrentSelectedScreen = position;
                mNextSelectedScreen = position;

                // Page 5 is the last page: arriving there commits the notification page at
                // position 4, makes Next act as Done, and is the only page where Skip is visible.
                if (position == 5) {
                    saveFragementValues(4);
                    textNext.setText("Done");
                    isFinished = true;
                    textSkip.setVisibility(View.VISIBLE);
                } else {
                    isFinished = false;
                    textSkip.setVisibility(View.INVISIBLE);
                    textNext.setText("Next");
                }
                // Only pages 0 to 2 have bottom text; higher positions would index past the
                // three-entry arrays.
                if (position < 3) {
                    seBottomDatas(position);
                }


            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shown on every creation unless a restored one is already present; making it
        // non-cancelable means it can't be dismissed by back or an outside tap.
        if (getSupportFragmentManager().findFragmentByTag("alert") == null) {
            PrivacyAlertDialog dialog = PrivacyAlertDialog.getInstance();
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "alert");
        }

        pager.setAdapter(pAdapter);


        pager.setOffscreenPageLimit(1);
        CirclePageIndicator titleIndicator = findViewById(R.id.indicator);
        titleIndicator.setViewPager(pager);


        //Initializng bottom button and views
        textSkip.setOnClickListener(v -> {
            // With polls requested, skipping opens ElectionActivity with the language,
            // is_from_home=false and the poll fields and clears firstLaunchIntrover4; otherwise it
            // opens MainActivity, passing only specialpage.
            if (showpolls) {
                Intent in = new Intent(activityWeakReference.get(), ElectionActivity.class);
                in.putExtra("lang", lang);
                in.putExtra("is_from_home", false);
                in.putExtra("poll_fields", poll_fields);
                activityWeakReference.get().finish();
                prefs.edit().putBoolean("firstLaunchIntrover4", false).apply();
                startActivity(in);
            } else {
                Intent in = new Intent(IntroPageNewActivity.this, MainActivity.class);
                in.putExtra("specialpage", isSpecialPage);
                startActivity(in);
                IntroPageNewActivity.this.finish();
            }

        });

        // isFinished is true only on page 5, so the same text either advances one page or triggers
        // Done.
        textNext.setOnClickListener(v -> {
            if (isFinished) {
                callDoneButton();
            } else {
                changeView();
            }
        });

        // ViewPager does not report the initial page through onPageSelected, so page 0's bottom
        // text is filled in here directly.
        seBottomDatas(mNextSelectedScreen);
        trackAdobe();
    }


    /**
     * Acts only when the fragment registered at the current page is the offline channel page, and
     * calls its saveDismiss; on any other page, or when nothing is registered there, the tap does
     * nothing.
     */
    private void callDoneButton() {
        Fragment fragment;
        fragment = pAdapter.getRegisteredFragment(mCurrentSelectedScreen);
        if (fragment != null) {
            if (fragment instanceof OfflineChannelSelectionPageFragment) {
                ((OfflineChannelSelectionPageFragment) fragment).saveDismiss();
            }
        }
    }


    /**
     * Advances one page, capped at 5. Example: on page 1 the counter becomes 2, page 2's bottom
     * text is set before the pager scrolls, and setCurrentItem(2) then lets onPageSelected update
     * the buttons; from page 2 the counter becomes 3 and no bottom text is set.
     */
    private void changeView() {

        if (mCurrentSelectedScreen < 5)
            mCurrentSelectedScreen++;

        if (mCurrentSelectedScreen < 3) {
            seBottomDatas(mCurrentSelectedScreen);
        }
        pager.invalidate();
        pager.setCurrentItem(mCurrentSelectedScreen);
    }


    /**
     * Looks up the fragment registered at the given position; if it is the intro notification
     * page, its inner fragment is cast to ManageNotificationFireBaseFragment and doneClick is
     * called. A missing or different fragment is ignored.
     */
    private void saveFragementValues(int postion) {
        Fragment fragment;
        fragment = pAdapter.getRegisteredFragment(postion);
        if (fragment != null) {
            if (fragment instanceof IntroNotificationFragment) {
                ((ManageNotificationFireBaseFragment) ((IntroNotificationFragment) fragment).getFragment()).doneClick();
            }
        }
    }


    private void viewPagerViewAnimation(int position, float positionOffset, int positionOffsetPixels) {
        if (position == mCurrentSelectedScreen) {

            // alpha related work.
            // Moving from lower positionOffset value to higher position offset
            if (positionOffset > 0.5) {
                // Get the alpha values.
                updateStaticViewsForScreen((positionOffset * 2) - 1);

                int sccreenNumberToUpdate = position + 1;
                if (sccreenNumberToUpdate != mNextSelectedScreen) {
                    mNextSelectedScreen = sccreenNumberToUpdate;

                    if (mNextSelectedScreen < 3)
                        seBottomDatas(mNextSelectedScreen);
                }
            } else {

                // alpha related work.
                // Moving from higher positionOffset to lower position Offset.

                if (position != mNextSelectedScreen) {
                    mNextSelectedScreen = position;

                    seBottomDatas(mNextSelectedScreen);
                }

                // Get the alpha values.
                updateStaticViewsForScreen(1 - (positionOffset * 2));
            }
        } else {
            // alpha related work.
            // Moving from lower positionOffset value to higher position offset.
            if (positionOffset > 0.5) {
                // Get the alpha values.
                updateStaticViewsForScreen((positionOffset * 2) - 1);
                int sccreenNumberToUpdate = position + 1;
                if (sccreenNumberToUpdate != mNextSelectedScreen) {
                    mNextSelectedScreen = sccreenNumberToUpdate;
                    if (mNextSelectedScreen < 3)
                        seBottomDatas(mNextSelectedScreen);
                }
            } else {

                // alpha related work.
                // Moving from higher positionOffset to lower position Offset.
                // Get the alpha values.
                updateStaticViewsForScreen(1 - (positionOffset * 2));
                if (position != mNextSelectedScreen) {
                    mNextSelectedScreen = position;
                    seBottomDatas(mNextSelectedScreen);
                }
            }
        }
    }


    private void updateStaticViewsForScreen(float alpha) {
        if (mNextSelectedScreen < 3) {
            imageDesc.setAlpha(alpha);
            texHeading.setAlpha(alpha);
            textDesc.setAlpha(alpha);
        }
    }


    /**
     * Sets the bottom heading, description and icon for the given intro page. The guard tests
     * mNextSelectedScreen, not position, so callers keep position below 3 themselves;
     * onPageSelected sets mNextSelectedScreen to position first, which makes the two agree.
     */
    private void seBottomDatas(int position) {
        if (mNextSelectedScreen < 3) {
            texHeading.setText(heading[position]);
            textDesc.setText(desc[position]);
            imageDesc.setImageResource(myImageListDesc[position]);

        }
    }


    /**
     * The default back handling runs first; the first-launch flag is still written as false
     * afterwards, asynchronously through apply.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        prefs.edit().putBoolean("firstLaunchIntrover4", false).apply();
    }

    /**
     * Builds each page's fragment by position and records every instantiated fragment in a
     * SparseArray, so the activity can reach a page's fragment by its number.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        Fragment mCurrentFragment;
        SparseArray<Fragment> registeredFragments = new SparseArray<>();
        Integer[] mMorePhotos;
        private String[] headingdata, descdata;

        public MyAdapter(FragmentManager fragmentManager, Integer[] mMorePhotos, String[] headingdata, String[] descdata) {
            super(fragmentManager);
            this.mMorePhotos = mMorePhotos;
            this.headingdata = headingdata;
            this.descdata = descdata;

        }

        // This method returns a reference to the active Fragment.
        public WeakReference<Fragment> getCurrentFragment() {
            // A new WeakReference is created on each call; it wraps mCurrentFragment, which is
            // null until setPrimaryItem first runs.
            return new WeakReference<>(mCurrentFragment);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // This is an identity comparison: the field is replaced only when the pager makes a
            // different fragment primary.
            if (getCurrentFragment().get() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {

            // With the three images passed in, positions 0 to 2 always take the IntroFragment
            // branch; the nested IntroNotificationFragment branch is reached only if mMorePhotos
            // has fewer than three entries. A null image yields an empty heading.
            if (position < 3) {
                if (mMorePhotos.length > position) {
                    Integer newsPhoto = mMorePhotos[position];
                    String heading = headingdata[position];
                    if (newsPhoto != null) {
                        return IntroFragment.newInstance(newsPhoto, heading);
                    } else
                        return IntroFragment.newInstance(null, "");
                } else {
                    return IntroNotificationFragment.newInstance();
                }
            } else if (position == 3) {
                return HelpSettingsFragment.newInstance();
            } else if (position == 4) {
                return IntroNotificationFragment.newInstance();
            } else if (position == 5) {
                // Building page 5 stores the app language in the activity's lang field, which the
                // ElectionActivity intents later forward.
                lang = MMApp.get().lang;
                return OfflineChannelSelectionPageFragment.newInstance(lang, true);
            } else
                return HelpSettingsFragment.newInstance();
        }

        @Override
        public Parcelable saveState() {
            // Returning null gives the pager no saved fragment state to restore.
            return null;
        }

        // Keeps each instantiated fragment by its position
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either an existing fragment or a new one from getItem; in both cases
            // it is recorded under its position, replacing any earlier entry.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the superclass removal runs; the page's entry in registeredFragments is left in
            // place.
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at six pages, 0 to 5; the checks against 5 in onPageSelected and changeView
            // depend on this count.
            return 6;
        }
    }

    @Override
    protected void onDestroy() {
        prefs = null;
        pager = null;
        skipButton = null;
        pAdapter = null;
        activityWeakReference = null;
        nextButton = null;
        super.onDestroy();
    }

    private void startApp() {
        if (settings) {
            activityWeakReference.get().finish();
        } else {
            if (showpolls) {
                Intent in = new Intent(activityWeakReference.get(), ElectionActivity.class);
                in.putExtra("lang", lang);
                in.putExtra("is_from_home", false);
                in.putExtra("poll_fields", poll_fields);
                activityWeakReference.get().finish();
                prefs.edit().putBoolean("firstLaunchIntrover4", false).apply();
                startActivity(in);
            } else {
                Intent in = new Intent(activityWeakReference.get(), MainActivity.class);
                activityWeakReference.get().finish();
                prefs.edit().putBoolean("firstLaunchIntrover4", false).apply();
                startActivity(in);
            }
        }
    }

    @Override
    public void onOfflineExit(boolean isNotify) {
        if (isNotify) {
            Intent in = new Intent(Intent.ACTION_SYNC, null, IntroPageNewActivity.this, DownloadService.class);
            in.putExtra("requestId", 101);
            in.putExtra("isnotify", true);
            startService(in);
        }
        if (showpolls) {
            Intent in = new Intent(activityWeakReference.get(), ElectionActivity.class);
            in.putExtra("lang", lang);
            in.putExtra("is_from_home", false);
            in.putExtra("poll_fields", poll_fields);
            in.putExtra("specialpage", isSpecialPage);
            startActivity(in);
            IntroPageNewActivity.this.finish();
        } else {
            Intent in = new Intent(IntroPageNewActivity.this, MainActivity.class);
            in.putExtra("specialpage", isSpecialPage);
            startActivity(in);
            IntroPageNewActivity.this.finish();
        }
    }

    @Override
    public void trackAdobe() {
        try {
            String analytics_page_name = AdobeAnalyticsUtil.getPageSuffix(this);
            analytics_page_name = analytics_page_name + getResources().getString(R.string.a4t_intro_page);
            trackPageState(analytics_page_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
