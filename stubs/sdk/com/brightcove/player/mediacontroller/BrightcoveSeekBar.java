// Stand-in for the Brightcove Player SDK: the controller's seek bar, with ad markers (ms).
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class BrightcoveSeekBar extends SeekBar {
    private final List<Long> markers = new ArrayList<>();

    public BrightcoveSeekBar(Context context) {
        super(context);
    }

    public BrightcoveSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMarker(int milliseconds) {
        addMarker((long) milliseconds);
    }

    /**
     * The marker is stored only and never drawn, unlike the SDK's bar, which paints its markers.
     */
    public void addMarker(long milliseconds) {
        markers.add(milliseconds);
        invalidate();
    }

    public List<Long> getMarkers() { return markers; }
}
