// Stand-in for the Brightcove Player SDK: the base activity of a player screen. The subclass sets
// brightcoveVideoView; full screen is asked of the view through its events.
package com.brightcove.player.view;

import android.app.Activity;

import com.brightcove.player.event.EventType;

public class BrightcovePlayer extends Activity {
    public static final String TAG = "BrightcovePlayer";
    protected BaseVideoView brightcoveVideoView;

    public void fullScreen() {
        if (brightcoveVideoView != null) brightcoveVideoView.getEventEmitter().emit(EventType.ENTER_FULL_SCREEN);
    }

    public void normalScreen() {
        if (brightcoveVideoView != null) brightcoveVideoView.getEventEmitter().emit(EventType.EXIT_FULL_SCREEN);
    }
}
