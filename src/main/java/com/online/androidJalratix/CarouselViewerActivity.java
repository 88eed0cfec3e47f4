/*
 * Shows a swipeable full-screen pager of carousel media passed in through the launching intent,
 * opening on a chosen page. onCreate reads the Carousel list from the "imagesArrayList" extra and
 * the start index from "position", then hands the list to ScreenSlidePagerAdapter, which builds
 * one fragment per item according to its type string. Custom activity animations are applied on
 * open in onCreate and on leaving in onPause. When the list is missing or empty no adapter is
 * attached, so the pager stays blank.
 */
package com.online.AndroidJalratix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.online.AndroidJalratix.beans.Carousel;
import com.online.AndroidJalratix.fragment.CarouseYouTubeFragment;
import com.online.AndroidJalratix.fragment.ImageViewerSlideFragment;

import java.util.ArrayList;

public class CarouselViewerActivity extends AppCompatActivity{

    private ArrayList<Carousel> carouselArrayList;

    private int position_top=0;
    private boolean districtABoolean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the enter transition; onPause supplies the matching exit transition.
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
        setContentView(R.layout.activity_screen_slide);
        Toolbar toolbar=(Toolbar)findViewById(com.renvofen.election.R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // An alpha of 00 makes the action bar and its stacked bar fully transparent, so only the
        // toolbar's icons are drawn over the screen.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        carouselArrayList=new ArrayList<>();

        Intent intent=getIntent();
            if(intent != null){
                if(intent.hasExtra("imagesArrayList")) {
                    // Unchecked cast of a Serializable extra; when the extra is absent the empty
                    // list created above is kept.
                    carouselArrayList =(ArrayList<Carousel>)intent.getSerializableExtra("imagesArrayList");
                }

                if (intent.hasExtra("position")) {
                    position_top=intent.getIntExtra("position",0);
                }
            }

        // Only the presence of the "district" extra counts; its value is never read.
        districtABoolean = intent != null && intent.hasExtra("district");

        // Covers both a null list (extra present but holding null) and an empty one; in either
        // case no adapter is attached.
        if(carouselArrayList!=null && !carouselArrayList.isEmpty()) {
            // Instantiate a ViewPager and a PagerAdapter.
            ViewPager mPager =  findViewById(R.id.pager);
            ScreenSlidePagerAdapter mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), carouselArrayList, districtABoolean);
            mPager.setAdapter(mPagerAdapter);

            // Index 0 is already the pager's default page, so only other indexes need an explicit
            // jump.
            if(position_top!=0)
                mPager.setCurrentItem(position_top);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the list; the adapter holds the same list object.
        if(carouselArrayList!=null)
            carouselArrayList =null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the exit animation when the activity is paused, which includes leaving the
        // screen.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);

    }

    /**
     * Pager adapter that shows one image or video fragment per carousel item.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Shares the activity's list object rather than copying it; getCount and getItem both read
         * from it.
         */
        ArrayList<Carousel> mCarouselArrayList;

        public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<Carousel> carouselArrayList, boolean districtABoolean1) {
            super(fm);
            this.mCarouselArrayList=carouselArrayList;
        }


        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions get a blank image fragment instead of throwing.
            if (mCarouselArrayList.size() > position) {
                Carousel media = mCarouselArrayList.get(position);
                String type = media.getType();
                String desc = media.getDescription();
                String imageId = media.getPath();

                if(type==null) {
                    return ImageViewerSlideFragment.create(position, "", 0, "", false,false);
                } else if (!type.equals("YouTube")) {
                    // For example, an "Image" item at position 2 of 5 gives create(2, path, 5,
                    // desc, false, false); "coviddiary" drops the description, and any other type
                    // joins path and preview image with "<><>" and sets the fourth flag to true.
                    return type.equals("Image") ? ImageViewerSlideFragment.create(position, imageId, mCarouselArrayList.size(), desc, false,false)
                            : type.equals("coviddiary")?
                            ImageViewerSlideFragment.create(position, imageId, mCarouselArrayList.size(), "", false,false)
                            :ImageViewerSlideFragment.create(position, media.getPath() + "<><>" + media.getVideoPreviewImage(), mCarouselArrayList.size(), desc, true,false);
                } else {
                    String videoPreviewImage = media.getVideoPreviewImage();
                    // A YouTube item needs a preview image, description and path; if any is null
                    // it falls back to a blank image fragment.
                    if (videoPreviewImage != null && desc != null && imageId != null)
                        return CarouseYouTubeFragment.create(position, videoPreviewImage, mCarouselArrayList.size(), imageId, desc);
                    else
                        return ImageViewerSlideFragment.create(position, "", 0, "", false,false);
                }
            } else
                return ImageViewerSlideFragment.create(position, "", 0, "", false,false);
        }


        @Override
        public int getCount() {
            // The page count follows the list size, so it must stay in step with the list read by
            // getItem.
            return mCarouselArrayList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object){
            // Reports every page as changed, so a data-set change makes the pager rebuild all
            // pages rather than reuse existing fragments.
            return  POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no adapter state, so fragments are created again through
            // getItem instead of restored.
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // The up arrow behaves like Back; true is returned for every item, so no menu
            // selection is passed on to other handlers.
            onBackPressed();
        }
        return true;
    }
}
