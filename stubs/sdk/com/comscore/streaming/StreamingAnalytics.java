// Stand-in for comScore StreamingAnalytics (com.comscore:android-analytics; the served AAR loads a native
// library that the test JVM can't have). It keeps the sessions, metadata and play/pause/end notifications it
// is given, readable through its getters; nothing is sent.
package com.comscore.streaming;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StreamingAnalytics {
    private final List<String> notifications = new ArrayList<>();
    private Map<String, String> metadata;

    public void createPlaybackSession() { notifications.add("playbackSession"); }

    public void setMetadata(ContentMetadata metadata) { this.metadata = metadata == null ? null : metadata.getLabels(); }

    public void setMetadata(AdvertisementMetadata metadata) { this.metadata = metadata == null ? null : metadata.getLabels(); }

    public void notifyPlay() { notifications.add("play"); }

    public void notifyPause() { notifications.add("pause"); }

    public void notifyEnd() { notifications.add("end"); }

    public List<String> getNotifications() { return notifications; }

    public Map<String, String> getMetadata() { return metadata; }
}
