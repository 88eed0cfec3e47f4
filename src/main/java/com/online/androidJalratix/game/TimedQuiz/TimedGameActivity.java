package com.online.AndroidJalratix.game.TimedQuiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.online.AndroidJalratix.A4TActivity;
import com.online.AndroidJalratix.R;
import com.online.AndroidJalratix.Util.AdobeAnalyticsUtil;

public class TimedGameActivity extends A4TActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //prevents screen from sleeping during the game
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The layout is set before super.onCreate, so its views already exist while the
        // superclass's onCreate runs.
        setContentView(R.layout.activity_timed_game);
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // cid_hash is null if the extra is absent, and it is passed on as is.
        String cid_hash=intent.getStringExtra("cid_hash");
        Fragment fragment=TimedQuizGameFragment.newInstance(cid_hash);
        // Only the first onCreate puts a new fragment in R.id.content; after recreation the
        // restored one is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content,fragment).commit();
        }
        trackPageState(AdobeAnalyticsUtil.getPageSuffix(this)+"gamepage");
    }


}
