// Stand-in for the Brightcove Player SDK: the video view. It renders no picture: it keeps the
// playlist and the playback state, and emits the player events in the order a player does
// (didSetVideo, didSetSource, videoSizeKnown, play/didPlay, pause/didPause, seekTo/didSeekTo,
// stop/didStop, and completed once the video's duration has run out while playing).
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitter();
    private final ImageView stillView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private final List<Video> playlist = new ArrayList<>();
    private BrightcoveMediaController brightcoveMediaController;
    private Video currentVideo;
    private boolean playing;
    private boolean fullScreen;
    private long position;
    private long startedAt;

    protected BaseVideoView(Context context) {
        this(context, null);
    }

    protected BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stillView = new ImageView(context);
        addView(stillView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        eventEmitter.on(EventType.ENTER_FULL_SCREEN, e -> setFullScreen(true, EventType.DID_ENTER_FULL_SCREEN));
        eventEmitter.on(EventType.EXIT_FULL_SCREEN, e -> setFullScreen(false, EventType.DID_EXIT_FULL_SCREEN));
    }

    public EventEmitter getEventEmitter() { return eventEmitter; }
    public ImageView getStillView() { return stillView; }
    public Video getCurrentVideo() { return currentVideo; }
    public boolean isPlaying() { return playing; }
    public boolean canPause() { return playing; }
    public boolean isFullScreen() { return fullScreen; }
    public BrightcoveMediaController getBrightcoveMediaController() { return brightcoveMediaController; }

    public void setMediaController(BrightcoveMediaController controller) {
        brightcoveMediaController = controller;
    }

    public void setMediaController(MediaController controller) {
        brightcoveMediaController = null;
    }

    /**
     * The position comes from the uptime clock since the last start or seek, not from a decoder as
     * in the SDK's views. With position 5000 and 2000 ms since start, it reports 7000.
     */
    public int getCurrentPosition() {
        return (int) (playing ? position + SystemClock.uptimeMillis() - startedAt : position);
    }

    public void add(Video video) {
        playlist.add(video);
        if (currentVideo == null) setCurrentVideo(video);
    }

    private void setCurrentVideo(Video video) {
        currentVideo = video;
        position = 0;
        Map<String, Object> properties = new HashMap<>();
        properties.put("video", video);
        eventEmitter.emit(EventType.DID_SET_VIDEO, properties);
        if (!video.getSources().isEmpty()) {
            Source source = video.getSources().get(0);
            properties.put("source", source);
            eventEmitter.emit(EventType.DID_SET_SOURCE, properties);
            eventEmitter.emit(EventType.VIDEO_SIZE_KNOWN, properties);
        }
    }

    public void start() {
        if (currentVideo == null || playing) return;
        if (position >= currentVideo.getDurationLong() && currentVideo.getDurationLong() > 0) position = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        eventEmitter.emit(EventType.PLAY);
        eventEmitter.emit(EventType.DID_PLAY);
        scheduleCompletion();
    }

    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
        eventEmitter.emit(EventType.PAUSE);
        eventEmitter.emit(EventType.DID_PAUSE);
    }

    public void seekTo(long milliseconds) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("seekPosition", milliseconds);
        eventEmitter.emit(EventType.SEEK_TO, properties);
        position = milliseconds;
        startedAt = SystemClock.uptimeMillis();
        if (playing) scheduleCompletion();
        eventEmitter.emit(EventType.DID_SEEK_TO, properties);
    }

    public void stopPlayback() {
        handler.removeCallbacks(completion);
        playing = false;
        position = 0;
        eventEmitter.emit(EventType.STOP);
        eventEmitter.emit(EventType.DID_STOP);
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        long duration = currentVideo.getDurationLong();
        if (duration > 0) handler.postDelayed(completion, Math.max(0, duration - position));
    }

    private void complete() {
        playing = false;
        position = currentVideo.getDurationLong();
        eventEmitter.emit(EventType.COMPLETED);
    }

    /**
     * Only the flag flips and the did-event is emitted. The view never changes size here, unlike
     * the SDK's view, which resizes itself to fill the screen.
     */
    private void setFullScreen(boolean on, String didType) {
        fullScreen = on;
        eventEmitter.emit(didType);
    }
}
