// Stand-in for the Brightcove Player SDK: the layout root of a media controller's bar.
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BrightcoveControlBar extends LinearLayout {
    public BrightcoveControlBar(Context context) {
        super(context);
    }

    public BrightcoveControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
