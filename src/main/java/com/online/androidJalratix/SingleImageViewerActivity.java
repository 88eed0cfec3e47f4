package com.online.AndroidJalratix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.online.AndroidJalratix.beans.Article;
import com.online.AndroidJalratix.fragment.ImageViewerSlideFragment;
import com.online.androidJalratix.utils.CustomViewPagerTouch;

/**
 * Full-screen pager of a photo gallery's pictures: "json" is the gallery's list of Article, each shown with its title
 * (the gallery screens send it when the gallery's articles have no page of their own).
 */
public class SingleImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);
        String json = getIntent().getStringExtra("json");
        Article[] photos = json == null ? new Article[0] : new Gson().fromJson(json, Article[].class);
        CustomViewPagerTouch pager = findViewById(R.id.mViewPager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Article photo = photos[position];
                return ImageViewerSlideFragment.create(position, photo.getImgMob() == null ? "" : photo.getImgMob(), photos.length,
                        photo.getTitle() == null ? "" : photo.getTitle(), false, false);
            }

            @Override
            public int getCount() {
                return photos.length;
            }
        });
    }
}
