/*
 * Wraps a list of VideoFeed objects in a public field, so code can read or replace the list
 * directly as well as through the accessors.
 */
package com.online.AndroidJalratix.beans.videos;

import java.util.List;

/**
 * Video Feeds
 */

public class VideoFeedsMain {

    public List<VideoFeed> getVideofeeds() {
        return videofeeds;
    }

    public void setVideofeeds(List<VideoFeed> videofeeds) {
        this.videofeeds = videofeeds;
    }

    public List<VideoFeed> videofeeds=null;
}
