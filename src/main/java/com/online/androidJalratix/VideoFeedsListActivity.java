package com.online.AndroidJalratix;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.online.AndroidJalratix.beans.VideoFeedsSectionTitles;
import com.online.AndroidJalratix.beans.videos.VideoDetail;
import com.online.AndroidJalratix.fragment.VideoFeedsListFragment;

import java.util.List;

/**
 * The videos of one section ("View all" of a video section): hosts VideoFeedsListFragment with the section's videos
 * ("videodata"), title, path, the section titles of its spinner and the section's position.
 */
public class VideoFeedsListActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_feeds_list);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.video_list_container,
                    VideoFeedsListFragment.newInstance((List<VideoDetail>) getIntent().getSerializableExtra("videodata"),
                            getIntent().getStringExtra("title"), getIntent().getStringExtra("sectionPath"),
                            (List<VideoFeedsSectionTitles>) getIntent().getSerializableExtra("sectionTitle"),
                            getIntent().getIntExtra("position", 0))).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
