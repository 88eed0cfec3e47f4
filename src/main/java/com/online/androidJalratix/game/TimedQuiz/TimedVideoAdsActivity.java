/*
 * Screen for timed quiz video ads that only inflates its layout on creation, with no further setup
 * in code.
 */
package com.online.AndroidJalratix.game.TimedQuiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.online.AndroidJalratix.R;

public class TimedVideoAdsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timed_video_ads);


    }
}
