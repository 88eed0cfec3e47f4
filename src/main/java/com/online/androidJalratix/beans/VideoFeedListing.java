package com.online.AndroidJalratix.beans;

/**
 * A video section's listing of the English feeds. Its members come with the screens that read them.
 */
public class VideoFeedListing {
}
