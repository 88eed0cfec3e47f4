/*
 * A frame layout that slides its content horizontally across itself in an endless loop once
 * startAnimation is called. The animation is built in the constructor.
 */
package com.online.AndroidJalratix.view;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class MarqueeLayout extends FrameLayout {

    private Animation inFromRight;

    public MarqueeLayout(Context context) {
        super(context);

        // The content moves from one full width right of its place to one full width left, with no
        // vertical offset.
        inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,  +1.0f, Animation.RELATIVE_TO_SELF,  -1.0f,
                Animation.RELATIVE_TO_SELF,   0.0f, Animation.RELATIVE_TO_SELF,   0.0f
        );
        inFromRight.setDuration(10000);

        // The content starts each 10-second pass slowly and speeds up, then restarts from the
        // right.
        inFromRight.setInterpolator(new AccelerateInterpolator());
        inFromRight.setRepeatCount(Animation.INFINITE);
        inFromRight.setRepeatMode(Animation.RESTART);
    }

    public void startAnimation() {
        this.startAnimation(inFromRight);
    }

}
