/*
 * Shows a video view, handed over through the HoldingView singleton, full screen on a transparent
 * window. It also keeps MMApp's video-playing flag in step with whether the whole app is in the
 * foreground. onCreate moves the held view into the layout and registers a receiver that closes
 * the screen. onStop drops the held view. onDestroy clears the flag, stops observing the process
 * lifecycle and unregisters the receiver. The order matters: whoever opens this screen must call
 * setVideoView before starting it, or the layout stays empty.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;

public class WebVideoActivity extends AppCompatActivity implements LifecycleObserver {

    private BroadcastReceiver mReceiver;
    private IntentFilter mIntentFilter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A transparent window background lets whatever lies behind this activity show around the
        // video.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_video);
        RelativeLayout root = findViewById(R.id.videoLayout);


        // Any broadcast with this exact action string finishes the activity, so other screens can
        // close the video.
        mIntentFilter = new IntentFilter("com.online.AndroidJalratix.EnglishRevamp.UI.WebVideoActivity");
        // Observes the process lifecycle, not this activity's. The ON_PAUSE and ON_RESUME handlers
        // below therefore fire when the whole app goes to the background or comes back.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(WebVideoActivity.this);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {

            if (HoldingView.getInstance().getVideoView() != null && root != null) {
                // Clears the layout so it holds only the video. A View can have one parent, so
                // adding a view still attached elsewhere throws IllegalStateException, which the
                // catch below prints.
                root.removeAllViews();
                root.addView(HoldingView.getInstance().getVideoView());

            } else if (HoldingView.getInstance().getVideoView() != null) {
                root.addView(HoldingView.getInstance().getVideoView());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WebVideoActivity.this.finish();
            }
        };
        registerReceiver(mReceiver, mIntentFilter);


    }


    @Override
    public void onBackPressed() {
        Log.e("WebVideoActivity", "onbackpressed video activity");
        // Tells receivers of "from_article_video" that the video screen is being left by the back
        // key.
        sendBroadcast(new Intent("from_article_video"));
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the singleton's reference once the screen is no longer visible. A later onCreate
        // then finds null and shows an empty layout until a new view is set.
        HoldingView.getInstance().setVideoView(null);


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Resets the playing flag on every destroy, whatever the last process event was.
        MMApp.setMMVideoPlaying(false);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        if (mReceiver != null) {
            // Pairs with the register call in onCreate; nulling the field stops a second
            // unregister.
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppBackgrounded() {
        MMApp.setMMVideoPlaying(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppForegrounded() {
        MMApp.setMMVideoPlaying(true);
    }

}
