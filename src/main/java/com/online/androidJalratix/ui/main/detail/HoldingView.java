/*
 * Process-wide holder for one View. Callers get the holder through getInstance and read or replace
 * the View with the getter and setter. The holder keeps a strong reference to the View until
 * setVideoView is called with another value or null.
 */
package com.online.androidJalratix.ui.main.detail;

import android.view.View;

public class HoldingView {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private  static volatile HoldingView ourInstance = null;
    private View videoView;
    public static HoldingView   getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if(ourInstance == null){
            synchronized (HoldingView.class) {
                if(ourInstance == null){
                    ourInstance = new HoldingView();
                }
            }
        }
        return ourInstance;
    }

    private HoldingView() {
        if(ourInstance != null){
            throw new RuntimeException("Use getInstance() method to get the" +
                    " single instance of this class.");
        }
    }

    public View getVideoView() {
        return videoView;
    }

    public void setVideoView(View videoView) {
        this.videoView = videoView;
    }
}
