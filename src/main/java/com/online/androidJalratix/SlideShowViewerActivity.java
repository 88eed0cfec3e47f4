/*
 * Shows an article's slideshow full screen, one slide per page, starting at the slide the caller
 * picked. onCreate reads the serialized slide list from the intent and builds a pager adapter that
 * creates an ImageViewerSlideFragment for each slide on demand. It then moves the pager to the
 * "position" extra.
 */
package com.online.AndroidJalratix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_;
import com.online.AndroidJalratix.fragment.ImageViewerSlideFragment;
import com.online.androidJalratix.utils.CustomViewPagerTouch;

import java.util.ArrayList;

/**
 * Full-screen pager of an article's slideshow ("imagesArrayList" of SlideshowArticle_), opened at "position": each
 * slide's picture with its title, video slides marked.
 */
public class SlideShowViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);
        ArrayList<SlideshowArticle_> slides = (ArrayList<SlideshowArticle_>) getIntent().getSerializableExtra("imagesArrayList");
        // When no slides arrive, the pager gets no adapter and the "position" extra is never read.
        if (slides == null || slides.isEmpty()) return;
        CustomViewPagerTouch pager = findViewById(R.id.mViewPager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                SlideshowArticle_ slide = slides.get(position);
                // A null image or title is passed as ""; a slide counts as video when its type is
                // "video" in any letter case; the last flag is always false here.
                return ImageViewerSlideFragment.create(position, slide.getImage() == null ? "" : slide.getImage(), slides.size(),
                        slide.getTitle() == null ? "" : slide.getTitle(), "video".equalsIgnoreCase(slide.getType()), false);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        // Runs after the adapter is set, since before that the pager has no pages to move to;
        // without the extra the first slide opens.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
