/*
 * Runs the offline reading screen: a drawer of offline section titles, a pager with one page per
 * stored section plus a last saved-news page, and two controls that switch between the two stored
 * locales. onCreate reads the locale from the default preferences and offline flags from the
 * "channel_settings" preferences. It builds the views and then asks MMApp to load offline data for
 * that locale. The pager adapter is only created in getOfflineData, a bus subscriber that is
 * registered only between onResume and onPause. The page listener and the adapter both look up
 * section entries in the same message map by page position.
 */
package com.online.AndroidJalratix.Offline;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.online.AndroidJalratix.BaseActivity;
import com.online.AndroidJalratix.IntroPageActivity;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.SettingsActivity;
import com.online.AndroidJalratix.beans.OfflineObject;
import com.online.androidJalratix.ui.contactUs.ContactUsDialogFragment;
import com.online.AndroidJalratix.fragment.SavedNewsFragment;
import com.online.AndroidJalratix.messages.ReceiveOfflineDataMessage;
import com.online.androidJalratix.utils.CustomViewPagerTouch;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class OfflineActivity extends BaseActivity {

    /**
     * Context lookups in this class go through these weak references: preference access, toasts
     * and new intents.
     */
    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;
    private MyAdapter mSectionsPagerAdapter;
    private CustomViewPagerTouch mViewPager;
    private Typeface tf;
    private ProgressBar progressBar;
    private boolean isSpecialPage;
    private Set<String> selectedChannels;
    private SharedPreferences appSettings;
    boolean isOfflineConfigured;
    boolean isEnableOffline;
    /**
     * Pager index read in onCreate before any adapter is set; it is handed to every page fragment
     * as its second argument.
     */
    int pos;
    private ImageView back_button;

    private DrawerLayout mDrawerLayout;
    TextView mToolbarTitle;
    ImageView offlineCloudIcon;
    private LinearLayout unableLinearLayout;
    /**
     * Set only in getOfflineData, which is also where the pager adapter is created, so pager pages
     * only exist once this holds data.
     */
    ReceiveOfflineDataMessage retrievedData;

    private SharedPreferences settings;
    private Locale myLocale;
    private String lang;

    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        activityWeakReference=new WeakReference<>(this);
        contextWeakReference=new WeakReference<>(getApplicationContext());
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        isSpecialPage=false;

        // The presence of the extra alone sets the flag, whatever its value; it is passed on when
        // settings are opened.
        if(getIntent().hasExtra("specialpage"))
            isSpecialPage=true;
        // "cy" selects the keys ending in _mal below; every other value selects the _eng keys.
        lang = settings.getString("pref_locale", "us");

        unableLinearLayout = (LinearLayout) findViewById(R.id.unableLinearLayout);
        unableLinearLayout.setVisibility(View.GONE);

        appSettings = contextWeakReference.get().getSharedPreferences("channel_settings", Context
                .MODE_PRIVATE);

        if (lang.equals("cy"))
            selectedChannels = appSettings.getStringSet("custom_channel_malayalam", null);
        else
            selectedChannels = appSettings.getStringSet("custom_channel_english", null);

        if (lang.equals("cy")) {
            isEnableOffline = appSettings.getBoolean("enable_offline_mal", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_mal", false);
        } else {
            isEnableOffline = appSettings.getBoolean("enable_offline_eng", false);
            isOfflineConfigured = appSettings.getBoolean("is_configured_eng", false);
        }

        mViewPager = (CustomViewPagerTouch) findViewById(R.id.container);
        back_button = (ImageView) findViewById(R.id.back_button);
        // The lambda reads mDrawerLayout only when clicked, after onCreate has assigned it further
        // down.
        back_button.setOnClickListener(view -> {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        });
        mToolbarTitle=(TextView) findViewById(R.id.offline_toolbar_title);
        offlineCloudIcon=(ImageView) findViewById(R.id.offline_cloud_icon);
        offlineCloudIcon.setOnClickListener(view -> {
            Toast.makeText(contextWeakReference.get(), "You are in Offline Mode", Toast.LENGTH_SHORT).show();
        });


        pos = mViewPager.getCurrentItem();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The index equal to the map size is the extra saved-news page added by
                // MyAdapter.getCount. With 3 sections, pages 0 to 2 show section titles and page 3
                // shows the saved-news string. The typeface is only set on section pages.
                if(position==retrievedData.getHashMap().size()) {
                    mToolbarTitle.setText(getResources().getString(R.string.savedNews));
                }
                else {
                    // The map is looked up by integer position, so its keys have to run from 0 to
                    // size-1 for every section page to find an entry.
                    HashMap<String, Object> selectedChannelResponse = (HashMap) retrievedData.getHashMap().get(position);
                    String title = (String) selectedChannelResponse.get("offlineListTitle");
                    mToolbarTitle.setText(title);
                    mToolbarTitle.setTypeface(tf);
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });


        Toolbar toolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // The default title is hidden because mToolbarTitle shows the page title instead.
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

        progressBar=(ProgressBar)findViewById(R.id.progressbar);

        Button urlmal=(Button)  findViewById(R.id.petty1);
        Button urlengbutton=(Button)  findViewById(R.id.petty2);
        TextView translate1=(TextView)  findViewById(R.id.langauage_mal_noti);
        TextView translate2=(TextView)  findViewById(R.id.langauage_english_noti);
        LinearLayout langeng=(LinearLayout) findViewById(R.id.langeng_lin);
        LinearLayout langmal=(LinearLayout) findViewById(R.id.langmal_lin);

        // Only "us" makes the second button visible; any other locale shows the first one.
        if(lang.equals("us")){

            urlmal.setVisibility(View.INVISIBLE);
            urlengbutton.setVisibility(View.VISIBLE);
        }
        else{
            urlmal.setVisibility(View.VISIBLE);
            urlengbutton.setVisibility(View.INVISIBLE);
        }
        MMApp.get().lang=lang;
        // tf has to be set before setupDrawerRecyclerView below, because the drawer adapter
        // receives it at construction.
        tf=MMApp.get().getFont(lang);

        mRecyclerView =(RecyclerView) findViewById(R.id.recyclerview_nav_offline);

        setupDrawerRecyclerView(mRecyclerView);

        langeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch is only allowed when that locale has been configured. It then saves
                // "us" as the locale, marks offline mode enabled for it, calls
                // refreshApplicationOffline, and updates the global lang and the buttons. The lang
                // field of this activity is not changed here.
                if(appSettings.getBoolean("is_configured_eng", false)){
                    settings.edit().putString("pref_locale","us").apply();
                    appSettings.edit().putBoolean("enable_offline_eng",true).apply();
                    refreshApplicationOffline("us");
                    MMApp.get().lang="us";
                    urlmal.setVisibility(View.INVISIBLE);
                    urlengbutton.setVisibility(View.VISIBLE);
                }
                else{
                    Toast.makeText(contextWeakReference.get(), "Please configure offline sections to switch", Toast.LENGTH_SHORT).show();
                }
            }
        });

        langmal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the other switch, using the _mal keys and "cy".
                if(appSettings.getBoolean("is_configured_mal", false)){
                    settings.edit().putString("pref_locale","cy").apply();
                    appSettings.edit().putBoolean("enable_offline_mal",true).apply();
                    refreshApplicationOffline("cy");
                    MMApp.get().lang="cy";
                    urlmal.setVisibility(View.VISIBLE);
                    urlengbutton.setVisibility(View.INVISIBLE);
                }
                else{
                    Toast.makeText(contextWeakReference.get(), "Please configure offline sections to switch", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Set up the drawer.
        mDrawerLayout =  (DrawerLayout) findViewById(R.id.drawer);


        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(activityWeakReference.get(), mDrawerLayout, toolbar, R.string.app_name, R.string.app_name)
        {

            @Override
            public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);

            }

            @Override
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);

            }

        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Matches the toolbar drawer icon to the drawer's current open or closed state.
        mDrawerToggle.syncState();
        // Called after every view is set up; getOfflineData builds the pager when a
        // ReceiveOfflineDataMessage is delivered.
        MMApp.get().callOfflineDataFromDB(lang);


    }

    /**
     * Fills the drawer with the offline titles for the current locale. Tapping row i moves the
     * pager to page i and closes the drawer, so the title order has to match the map positions.
     */
    private void setupDrawerRecyclerView(RecyclerView recyclerView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        OfflineNavigationDrawerAdapter navigationDrawerAdapter = new OfflineNavigationDrawerAdapter(OfflineActivity.this, MMApp.get().getAllOfflineTitles(lang), tf, lang);
        recyclerView.setAdapter(navigationDrawerAdapter);



        navigationDrawerAdapter.SetOnItemClickListener((v, position) -> {

            mViewPager.setCurrentItem(position);
            mDrawerLayout.closeDrawers();
        });

    }
    /**
     * Pager adapter over one data message: one OfflineListFragment per map entry, followed by one
     * SavedNewsFragment. Being a FragmentStatePagerAdapter, it rebuilds pages through getItem
     * after they are destroyed.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        private ReceiveOfflineDataMessage mChannels;
        int mPos;
        String mLang;
        Fragment mCurrentFragment;

        public MyAdapter(FragmentManager fm, ReceiveOfflineDataMessage channels,int pos,String lang) {
            super(fm);
            mChannels = channels;
            mPos=pos;
            mLang=lang;
        }


        /**
         * Wraps whatever fragment setPrimaryItem stored last; each call makes a new wrapper.
         */
        public WeakReference<Fragment> getCurrentFragment(){
            return new WeakReference<Fragment>(mCurrentFragment);
        }
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // setPrimaryItem runs repeatedly for the visible page, and the field changes only when
            // a different fragment becomes primary.
            if (getCurrentFragment().get() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // The extra one is the saved-news page. An empty map would give one page, but
            // getOfflineData never builds an adapter for an empty message.
            return mChannels.getHashMap().size()+1;
        }

        @Override
        public Fragment getItem(int position) {
            if(position==mChannels.getHashMap().size()) {
                return SavedNewsFragment.newInstance(position,mPos,"Saved News");
            }
            else {
                // Each section entry gives four strings under the offlineList keys; they are
                // passed with the position and mPos to OfflineListFragment.newInstance.
                HashMap<String, Object> selectedChannelResponse = (HashMap) mChannels.getHashMap().get(position);
                String url = (String) selectedChannelResponse.get("offlineListName");
                String payLoad = (String) selectedChannelResponse.get("offlineListStatus");
                String dataValue = (String) selectedChannelResponse.get("offlineListData");
                String title = (String) selectedChannelResponse.get("offlineListTitle");
                return OfflineListFragment.newInstance(position, mPos, url, payLoad, dataValue,title);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_offline, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.contact_us:
                // Opens the contact dialog under the "dialog" tag.
                ContactUsDialogFragment dialogFragment = new ContactUsDialogFragment().getInstance();
                dialogFragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.action_settings:
                // Opens settings with "from" set to "offline" and the special-page flag when set,
                // then finishes this activity.
                Intent intent = new Intent(activityWeakReference.get(), SettingsActivity.class);
                if (isSpecialPage)
                    intent.putExtra("specialpage", true);
                intent.putExtra("from", "offline");
                startActivity(intent);
                finish();

                break;
            case R.id.help:
                // Opens the intro pages with a "settings" extra, leaving this activity in place.
                Intent helpintent = new Intent(activityWeakReference.get(), IntroPageActivity.class);
                helpintent.putExtra("settings","settings");
                startActivity(helpintent);
                break;
            case R.id.copy_url:
                // Copies the fixed app store link to the clipboard and confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context
                        .CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", "https://play.google.com/store/apps/details?id=com.online.AndroidJalratix&hl=en");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(contextWeakReference.get(), "App url copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
            case R.id.share:
                // Sends a plain-text share intent with a fixed subject and message.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Get the Jalratix Online Android app");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am using The Jalratix Online Android app. Why don't you check it out on your Android phone?  https://play.google.com/store/apps/details?id=com.online.AndroidJalratix&hl=en");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
        }
        // The handled cases break instead of returning true, so every item also reaches the
        // superclass handler.
        return super.onOptionsItemSelected(item);
    }


    @Subscribe
    public void getOfflineData(ReceiveOfflineDataMessage message) {
        progressBar.setVisibility(View.GONE);
        if(message.getHashMap().size()>0){
            retrievedData=message;
            mSectionsPagerAdapter = new MyAdapter(getSupportFragmentManager(), retrievedData,pos,lang);
            mViewPager.setAdapter(mSectionsPagerAdapter);
            mViewPager.setCurrentItem(0);
            HashMap<String, Object> selectedChannelResponse = (HashMap) retrievedData.getHashMap().get(0);
            String title = (String) selectedChannelResponse.get("offlineListTitle");
            mToolbarTitle.setText(title);
            mToolbarTitle.setTypeface(tf);
        }

    }

    @Subscribe
    public void getDownloadedData(OfflineObject message) {
        MMApp.get().callOfflineDataFromDB(lang);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Bus events reach the subscriber methods only while this activity is resumed.
        MMApp.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume, so each registration is removed
        // before the next.
        MMApp.getBus().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards the saved view and fragment state, so a recreated activity
        // starts without restored pager pages.
        outState.clear();
    }

}
