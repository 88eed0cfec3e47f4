// Stand-in for the Brightcove Player SDK: picture-in-picture for the registered player activity,
// through the platform's Activity.enterPictureInPictureMode (API 26+).
package com.brightcove.player.pictureinpicture;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Rational;

import com.brightcove.player.view.BaseVideoView;

public final class PictureInPictureManager {
    private static final PictureInPictureManager INSTANCE = new PictureInPictureManager();
    private Activity activity;
    private boolean onUserLeaveEnabled;
    private boolean inPictureInPicture;
    private Rational aspectRatio;

    private PictureInPictureManager() {}

    public static PictureInPictureManager getInstance() { return INSTANCE; }

    public void registerActivity(Activity activity, BaseVideoView videoView) {
        this.activity = activity;
    }

    public void unregisterActivity(Activity activity) {
        if (this.activity == activity) this.activity = null;
    }

    /**
     * Both caption setters ignore their argument in this stub, unlike the SDK's manager, which
     * uses them to turn captions on or off and scale captions down in picture-in-picture.
     */
    public PictureInPictureManager setClosedCaptionsEnabled(boolean enabled) { return this; }

    public PictureInPictureManager setClosedCaptionsReductionScaleFactor(float factor) { return this; }

    public PictureInPictureManager setOnUserLeaveEnabled(boolean enabled) {
        onUserLeaveEnabled = enabled;
        return this;
    }

    public PictureInPictureManager setAspectRatio(Rational ratio) {
        aspectRatio = ratio;
        return this;
    }

    public void onUserLeaveHint() {
        if (onUserLeaveEnabled) enterPictureInPictureMode();
    }

    public void enterPictureInPictureMode() {
        if (activity == null || inPictureInPicture || Build.VERSION.SDK_INT < 26) return;
        PictureInPictureParams.Builder params = new PictureInPictureParams.Builder();
        if (aspectRatio != null) params.setAspectRatio(aspectRatio);
        activity.enterPictureInPictureMode(params.build());
    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        inPictureInPicture = isInPictureInPictureMode;
    }
}
