// Stand-in for the Brightcove Player SDK: the names of the player events the app and the stand-ins use.
package com.brightcove.player.event;

/**
 * Only a subset of the SDK's event names is declared here. The SDK's EventType has many more, and
 * code that names one missing here will not compile against this stub.
 */
public final class EventType {
    public static final String AD_BREAK_COMPLETED = "adBreakCompleted";
    public static final String AD_COMPLETED = "adCompleted";
    public static final String AD_ERROR = "adError";
    public static final String AD_PAUSED = "adPaused";
    public static final String AD_RESUMED = "adResumed";
    public static final String AD_STARTED = "adStarted";
    public static final String ADS_REQUEST_FOR_VIDEO = "adsRequestForVideo";
    public static final String BUFFERING_COMPLETED = "bufferingCompleted";
    public static final String COMPLETED = "completed";
    public static final String CONFIGURATION_CHANGED = "configurationChanged";
    public static final String DID_ENTER_FULL_SCREEN = "didEnterFullScreen";
    public static final String DID_EXIT_FULL_SCREEN = "didExitFullScreen";
    public static final String DID_FAIL_TO_PLAY_AD = "didFailToPlayAd";
    public static final String DID_PAUSE = "didPause";
    public static final String DID_PLAY = "didPlay";
    public static final String DID_SEEK_TO = "didSeekTo";
    public static final String DID_SET_SOURCE = "didSetSource";
    public static final String DID_SET_VIDEO = "didSetVideo";
    public static final String DID_STOP = "didStop";
    public static final String ENTER_FULL_SCREEN = "enterFullScreen";
    public static final String EXIT_FULL_SCREEN = "exitFullScreen";
    public static final String PAUSE = "pause";
    public static final String PLAY = "play";
    public static final String SEEK_TO = "seekTo";
    public static final String SET_CUE_POINT = "setCuePoint";
    public static final String STOP = "stop";
    public static final String VIDEO_SIZE_KNOWN = "videoSizeKnown";

    private EventType() {}
}
