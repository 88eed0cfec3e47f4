// Stand-in for the Brightcove Player SDK: the media controller. It inflates the given control-bar
// layout over the video view and hands out its seek bar. It is an android.widget.MediaController
// here so that BaseVideoView.setMediaController(null) picks this overload.
package com.brightcove.player.mediacontroller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BaseVideoView;

public class BrightcoveMediaController extends MediaController {
    private final BaseVideoView videoView;
    private BrightcoveSeekBar seekBar;

    public BrightcoveMediaController(BaseVideoView videoView, int layoutId) {
        super(videoView.getContext(), null);
        this.videoView = videoView;
        if (layoutId != 0) {
            View bar = LayoutInflater.from(videoView.getContext()).inflate(layoutId, videoView, false);
            videoView.addView(bar);
            seekBar = findSeekBar(bar);
        }
        if (seekBar == null) seekBar = new BrightcoveSeekBar(videoView.getContext());
    }

    private static BrightcoveSeekBar findSeekBar(View view) {
        if (view instanceof BrightcoveSeekBar) return (BrightcoveSeekBar) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BrightcoveSeekBar found = findSeekBar(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public int addListener(String eventType, EventListener listener) {
        return videoView.getEventEmitter().on(eventType, listener);
    }

    public BrightcoveSeekBar getBrightcoveSeekBar() { return seekBar; }

    public boolean isTvMode() { return false; }
}
