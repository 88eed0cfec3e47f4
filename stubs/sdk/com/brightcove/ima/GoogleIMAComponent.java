// Stand-in for the Brightcove IMA plugin (served by no registry here). On each video's source it
// asks the app for its ad requests (adsRequestForVideo, answered with respond()); the ad server
// has nothing to fill, so it reports adError and didFailToPlayAd and content plays. The IMA SDK
// types themselves are the served com.google.ads.interactivemedia.v3 ones.
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleIMAComponent {
    private final BaseVideoView videoView;
    private final EventEmitter eventEmitter;
    private final VideoAdPlayer videoAdPlayer = new NoAdPlayer();
    private AdDisplayContainer adDisplayContainer;

    /**
     * useAdRules and settings are ignored, and no ad is ever fetched. The plugin loads the app's
     * ad requests through the IMA SDK, but this answers any non-empty request list with AD_ERROR
     * then DID_FAIL_TO_PLAY_AD. A missing or empty list gets no event at all.
     */
    public GoogleIMAComponent(BaseVideoView videoView, EventEmitter eventEmitter, boolean useAdRules,
                              AdsRenderingSettings settings) {
        this.videoView = videoView;
        this.eventEmitter = eventEmitter;
        eventEmitter.on(EventType.DID_SET_SOURCE, event -> {
            Map<String, Object> properties = new HashMap<>();
            properties.put("video", event.properties.get("video"));
            eventEmitter.request(EventType.ADS_REQUEST_FOR_VIDEO, properties, response -> {
                Object requests = response.properties.get("adsRequests");
                if (!(requests instanceof List) || ((List<?>) requests).isEmpty()) return;
                Map<String, Object> error = new HashMap<>();
                error.put("error", "No ads: the ad server had nothing to fill.");
                eventEmitter.emit(EventType.AD_ERROR, error);
                eventEmitter.emit(EventType.DID_FAIL_TO_PLAY_AD, error);
            });
        });
    }

    public AdDisplayContainer getAdDisplayContainer() {
        if (adDisplayContainer == null) {
            adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(videoView, videoAdPlayer);
        }
        return adDisplayContainer;
    }

    public VideoAdPlayer getVideoAdPlayer() { return videoAdPlayer; }

    /** The ad player of this stand-in: no ad is ever handed to it, so it plays nothing. */
    private static final class NoAdPlayer implements VideoAdPlayer {
        @Override public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {}
        @Override public void playAd(AdMediaInfo adMediaInfo) {}
        @Override public void pauseAd(AdMediaInfo adMediaInfo) {}
        @Override public void stopAd(AdMediaInfo adMediaInfo) {}
        @Override public void release() {}
        @Override public void addCallback(VideoAdPlayerCallback callback) {}
        @Override public void removeCallback(VideoAdPlayerCallback callback) {}
        @Override public VideoProgressUpdate getAdProgress() { return VideoProgressUpdate.VIDEO_TIME_NOT_READY; }
        @Override public int getVolume() { return 0; }
    }

    public static class Builder {
        private final BaseVideoView videoView;
        private final EventEmitter eventEmitter;
        private boolean useAdRules;
        private AdsRenderingSettings settings;

        public Builder(BaseVideoView videoView, EventEmitter eventEmitter) {
            this.videoView = videoView;
            this.eventEmitter = eventEmitter;
        }

        public Builder setUseAdRules(boolean useAdRules) {
            this.useAdRules = useAdRules;
            return this;
        }

        public Builder setAdsRenderingSettings(AdsRenderingSettings settings) {
            this.settings = settings;
            return this;
        }

        public GoogleIMAComponent build() {
            return new GoogleIMAComponent(videoView, eventEmitter, useAdRules, settings);
        }
    }
}
