/*
 * Shows a full-screen, swipeable gallery of MorePhoto items passed in the launching Intent.
 * onCreate reads the list from "imagesArrayList" and the start index from "position", and notes
 * whether a "district" extra is present. Only when the list is non-empty does it attach
 * ScreenSlidePagerAdapter to the custom pager and jump to that index. The adapter turns each photo
 * into an ImageViewerSlideFragment, choosing one image path and a caption and flagging video
 * entries. The zoom animations are applied on open and again whenever the activity pauses.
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

import com.online.AndroidJalratix.beans.MorePhoto;
import com.online.AndroidJalratix.fragment.ImageViewerSlideFragment;
import com.online.androidJalratix.utils.CustomViewPagerTouch;

import java.util.ArrayList;

public class ImageViewerActivity extends AppCompatActivity {
    /**
     * Stays 0 when the Intent has no "position" extra, so the gallery then opens on the first
     * photo.
     */
    int position = 0;
    private ArrayList<MorePhoto> morePhotos;
    private boolean districtABoolean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        setContentView(R.layout.activity_screen_slide);

        Toolbar toolbar = findViewById( com.renvofen.election.R.id.toolbar );
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        // "#00000000" has zero alpha, so both action bar backgrounds are fully transparent over
        // the images.
        ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        ab.setStackedBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
// Starts as an empty list, so a missing "imagesArrayList" extra makes the check further down skip
// the pager setup. A null extra value is caught by that same null check.
morePhotos=new ArrayList<>();

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("imagesArrayList")) {
                morePhotos = (ArrayList<MorePhoto>) intent.getSerializableExtra("imagesArrayList");
            }
            if (intent.hasExtra("position")) {
                position = intent.getIntExtra("position", 0);
            }
        }

        districtABoolean = false;

        // Only the presence of "district" matters; its value is never read.
        if (intent != null && intent.hasExtra("district")) {
            districtABoolean=true;
        }
        // With a null or empty list, no adapter is set and the pager stays blank.
        if (morePhotos != null && !morePhotos.isEmpty()) {
            CustomViewPagerTouch customViewPager=(CustomViewPagerTouch)findViewById( R.id.mViewPager);
            customViewPager.setAdapter(new ScreenSlidePagerAdapter(getSupportFragmentManager(), morePhotos,districtABoolean));
            customViewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list reference when the activity is destroyed; the adapter still holds its own
        // reference.
        morePhotos=null;
    }


    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home)
            onBackPressed();
        return true;
    }


    /**
     * Builds one slide fragment per photo and passes the same list size and district flag to every
     * slide.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<MorePhoto> mMorePhotos;
        boolean mDistrictABoolean;
        public ScreenSlidePagerAdapter(FragmentManager fm,ArrayList<MorePhoto> morePhotos,boolean districtABoolean) {
            super(fm);
            mMorePhotos = morePhotos;
            mDistrictABoolean=districtABoolean;
        }

        @Override
        public Fragment getItem(int position
        ) {
            // These defaults stand when position is past the end of the list, giving a slide with
            // an empty URL and caption.
            String imageUrl = null;
            String caption = null;
            boolean markerBoolean = false;
            if (mMorePhotos.size()>position) {
                MorePhoto morePhoto = mMorePhotos.get(position);
                // The mobile path wins. An empty one falls back to the web path. A null one falls
                // back to web, then to the plain path when web is also null or empty.
                imageUrl = morePhoto.getPhotoPathMob();
                // Worked case: mobile path "" with web path null leaves imageUrl null, because the
                // web value is not checked again. That photo ends in the empty-URL branch below.
                if (imageUrl != null) {
                    if (imageUrl.equals("")) {
                        imageUrl = morePhoto.getPhotoPathWeb();
                    }
                } else {
                    imageUrl = morePhoto.getPhotoPathWeb();
                    if (imageUrl != null) {
                        if (imageUrl.equals("")) {
                            imageUrl = morePhoto.getPhotoPath();
                        }
                    } else {
                        imageUrl = morePhoto.getPhotoPath();
                    }
                }
                caption = morePhoto.getPhotoDesc();

                String markerID = morePhoto.getPosition();

                // A position string containing "<>video" marks the slide as a video entry.
                if (markerID != null && markerID.contains("<>video")) {

                    markerBoolean = true;

                }
                // The video marker reaches the fragment only when a caption exists. Without a
                // caption, both the caption and the marker are forced to "" and false.
                if (imageUrl != null && caption != null) {
                    System.out.println("ImageViewerSlideFragment " + imageUrl);
                    return ImageViewerSlideFragment.create(position, imageUrl, mMorePhotos.size(), caption, markerBoolean,mDistrictABoolean);
                } else if (imageUrl != null) {
                    System.out.println("ImageViewerSlideFragment else " + imageUrl);
                    return ImageViewerSlideFragment.create(position, imageUrl, mMorePhotos.size(), "", false,mDistrictABoolean);
                } else {
                    return ImageViewerSlideFragment.create(position, "", mMorePhotos.size(), "", false,mDistrictABoolean);
                }
            }else {
                return ImageViewerSlideFragment.create(position, "", mMorePhotos.size(), "", false,mDistrictABoolean);
            }

        }


        @Override
        public int getCount() {
            return mMorePhotos.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

        }
        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes the pager recreate every fragment whenever notifyDataSetChanged
            // is called.
            return POSITION_NONE;
        }




        @Override
        public Parcelable saveState() {
            // Returning null means the adapter keeps no saved fragment state across recreation.
            return null;
        }
    }
}
