/*
 * Shows saved articles in a swipeable pager while the app is offline. onCreate reads the article
 * list, the start position and a count from the launching intent. It builds a
 * FragmentStatePagerAdapter that creates one OfflineDetailNewsFragment per article and then jumps
 * to the start position. The toolbar's up button goes back, and the cloud icon shows a toast
 * saying the user is in offline mode.
 */
package com.online.AndroidJalratix.Offline;

import com.online.AndroidJalratix.beans.Article;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.androidJalratix.utils.CustomViewPagerTouch;

import java.lang.ref.WeakReference;
import java.util.List;

public class OfflineDetailViewPagerActivity extends AppCompatActivity {
    private CustomViewPagerTouch mViewPager;
    private MyAdapter mSectionsPagerAdapter;
    private SharedPreferences settings;
    private Typeface tf;
    private String lang;

    private Toolbar mActionBarToolbar;

    ImageView offlineCloudIcon;

    private WeakReference<Context> contextWeakReference;
    private WeakReference<Activity> activityWeakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_newsdetail_activity);
        activityWeakReference = new WeakReference<>(this);
        contextWeakReference = new WeakReference<>(getApplicationContext());

        // The toolbar id is taken from the R class of a different package than this activity's own
        // R.
        mActionBarToolbar = (Toolbar) findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        offlineCloudIcon = (ImageView) findViewById(R.id.offline_cloud_icon_toolbar);
        offlineCloudIcon.setOnClickListener(v -> Toast.makeText(contextWeakReference.get(),"You are in Offline Mode",Toast.LENGTH_SHORT).show());
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
        // The locale defaults to "us" when no preference is stored, and the font is chosen from
        // that value.
        lang = settings.getString("pref_locale", "us");
        tf = MMApp.get().getFont(lang);
        mViewPager = (CustomViewPagerTouch) findViewById(R.id.container);

        Intent data = getIntent();
        // The "obj" extra must be a serializable List of Article. getCount uses its size, so the
        // pager holds one page per article.
        List<Article> mObjects = (List<Article>) data.getSerializableExtra("obj");
        int pos = data.getIntExtra("position", 0);
        int count = data.getIntExtra("count", 0);
        mSectionsPagerAdapter = new MyAdapter(getSupportFragmentManager(), mObjects, pos, lang, count);
        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The start page is chosen here. The adapter also stores pos, but it builds pages from the
        // position the pager passes in.
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns true for every item, not only for the up button.
        return true;
    }

    public class MyAdapter extends FragmentStatePagerAdapter {
        private List<Article> mObjects;
        int mPos, mCount;
        Fragment mCurrentFragment;

        String mLang;

        public MyAdapter(FragmentManager fm, List<Article> objects, int pos, String lang, int count) {
            super(fm);
            this.mObjects = objects;
            this.mPos = pos;
            this.mLang = lang;
            this.mCount = count;
        }

        public WeakReference<Fragment> getCurrentFragment() {
            return new WeakReference<>(mCurrentFragment);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment().get() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            return mObjects.size();
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return OfflineDetailNewsFragment.newInstance(position, mObjects.get(position), mCount);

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
}
