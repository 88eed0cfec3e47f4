/*
 * Runs a four-page, full-screen intro carousel with a four-view progress strip, a next button and
 * a skip button. It ends by either closing or launching MainActivity. onCreate wires the views and
 * registers a page listener, which highlights the strip view for the selected page and relabels
 * the skip button on the last page. It then attaches CustomPagerAdapter, which inflates one image
 * page per position. Both buttons go through onClick. Next advances one page, or calls startApp
 * once it would move past the last page. A "settings" extra turns the end action into simply
 * closing.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class IntroPageActivity extends A4TActivity implements OnClickListener {

    SharedPreferences prefs;
    WeakReference<Activity> activityWeakReference;
    ImageButton nextButton;
    ViewPager pager;
    View view1, view2, view3, view4;
    Button skipButton;
    CustomPagerAdapter pAdapter;
    /**
     * True when the screen was opened with a "settings" extra. This changes the last-page label to
     * CLOSE and makes startApp only finish.
     */
    boolean settings=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Serves as the context for preferences, the adapter and startApp.
        activityWeakReference = new WeakReference<Activity>(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(activityWeakReference.get());
        // requestWindowFeature has to run before setContentView below, or the platform rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        setContentView(R.layout.intro_page);

        nextButton =	(ImageButton) findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);
        pager = (ViewPager) findViewById(R.id.myviewpager);
        pager.setOffscreenPageLimit(1);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);



        skipButton = (Button) findViewById(R.id.skipButton);

        skipButton.setOnClickListener(this);


        // The four entries fix the page count at four. Their values are never used to pick images.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(1);
        arrayList.add(2);
        arrayList.add(3);
        arrayList.add(4);

        settings =false;
       if(getIntent().hasExtra("settings")){
           settings=true;
       }


        pAdapter = new CustomPagerAdapter(activityWeakReference.get(), arrayList);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each case paints the selected page's strip view with progress_color and the
                // other three with detail_button_pressed. For example, page 2 highlights view3.
                switch (position){
                    case  0:
                        skipButton.setText("SKIP");
                        view1.setBackgroundColor(getResources().getColor(R.color.progress_color));
                        view2.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                        view3.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                        view4.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));

                           break;
                    case  1:
                        skipButton.setText("SKIP");
                        view1.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                        view2.setBackgroundColor(getResources().getColor(R.color.progress_color));
                        view3.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                        view4.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                    break;
                    case  2:
                        skipButton.setText("SKIP");
                        view1.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                        view2.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                        view3.setBackgroundColor(getResources().getColor(R.color.progress_color));
                        view4.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                    break;
                    case  3:
                        // On the last page the skip button acts as the finish button, so its label
                        // reflects what startApp will do.
                        if(settings){
                            skipButton.setText("CLOSE");
                        }else {
                            skipButton.setText("LAUNCH");
                        }

                        view1.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                        view2.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                        view3.setBackgroundColor(getResources().getColor(R.color.detail_button_pressed));
                        view4.setBackgroundColor(getResources().getColor(R.color.progress_color));
                    break;

                    default:
                    break;

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        pager.setAdapter(pAdapter);
        pager.setOffscreenPageLimit(1);

        // The tracked title is the analytics page suffix followed by the a4t_help string.
        String pageTitle = AdobeAnalyticsUtil.getPageSuffix(IntroPageActivity.this) + getResources().getString(R.string.a4t_help);
        trackPageState(pageTitle);
    }

    @Override
    protected void onDestroy() {
        // Clears every view and helper reference before the superclass teardown.
        prefs = null;
        pager = null;
        view1 = null;
        view2 = null;
        view3 = null;
        view4 = null;
        skipButton = null;
        pAdapter = null;
        activityWeakReference = null;
        nextButton = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.skipButton:
                startApp();
                break;
            case R.id.nextButton:



                // getItem(1) is the current index plus one. From page 3 this gives 4, which equals
                // the page count, so startApp runs instead of paging. From page 1 it gives 2, an
                // animated scroll.
                int item = getItem(1);
                if (item == 4) {
                    startApp();
                } else {
                    pager.setCurrentItem(item, true);
                }
                break;


        }
    }

    /**
     * In the settings case it returns to the caller without touching preferences.
     */
    private void startApp() {
        if(settings){
            activityWeakReference.get().finish();
        }else {
            Intent intent = new Intent(activityWeakReference.get(), MainActivity.class);
            activityWeakReference.get().finish();
            // "firstLaunchIntrover4" is set false only on the launch path, so viewing the intro
            // from settings leaves it unchanged.
            prefs.edit().putBoolean("firstLaunchIntrover4", false).apply();
            startActivity(intent);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Inflates an intro_row page per position and loads that position's drawable into it.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<Integer> mResources;

        public CustomPagerAdapter(Context context, ArrayList<Integer> resources) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mResources = resources;
        }

        @Override
        public int getCount() {
            return mResources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the page's own inflated view, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Undoes the addView done in instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = mLayoutInflater.inflate(R.layout.intro_row, container, false);
            ImageView thumb = (ImageView) view.findViewById(R.id.iv_thumb);
            // The drawable is chosen from the position alone; mResources only supplies the count.
            int resource=0;
            switch (position){
                case 0:resource=R.drawable.intro1;break;
                case 1:resource=R.drawable.intro2;break;
                case 2:resource=R.drawable.intro3;break;
                case 3:resource=R.drawable.intro4;break;
            }
            // fit() defers loading until the ImageView is measured, then centerCrop fills it.
            Picasso.get().load(resource).fit().centerCrop().into(thumb);

            container.addView(view);
            return view;
        }
    }

    /**
     * Returns the current index plus the offset, or 0 once onDestroy has cleared the pager.
     */
    private int getItem(int i) {

        if (pager != null)
            return pager.getCurrentItem() + i;
        else
            return 0;
    }
}
