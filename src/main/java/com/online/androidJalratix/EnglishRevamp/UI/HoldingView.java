package com.online.AndroidJalratix.EnglishRevamp.UI;

import android.view.View;

public class HoldingView {

    /**
     * This attribute maintains the single instance of the class.
     */
    private static volatile HoldingView ourInstance;

    /**
     * This method is to get the single instance of the class.
     *
     * @return the single instance
     */
    public static HoldingView getInstance() {
        if (ourInstance == null) {
            synchronized(HoldingView.class) {
                if (ourInstance == null) {
                    ourInstance = new HoldingView();
                }
            }
        }
        return ourInstance;
    }

    /**
     * To prevent using constructor
     */
    private HoldingView() {
        if (ourInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    private View videoView ;

    public View getVideoView() {
        return videoView;
    }

    public  void setVideoView(View view){
        this.videoView = view;


    }


}
