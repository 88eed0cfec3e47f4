package com.online.AndroidJalratix.beans;

import com.online.AndroidJalratix.beans.videos.VideoDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * A video section's listing of the English feeds. Its members come with the screens that read them.
 */
public class VideoFeedListing {
    private List<VideoDetail> videoDetails = new ArrayList<>();

    public List<VideoDetail> getVideoDetails() {
        return videoDetails;
    }
}
