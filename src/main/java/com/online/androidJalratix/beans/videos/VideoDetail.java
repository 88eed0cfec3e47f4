package com.online.AndroidJalratix.beans.videos;

/**
 * One video of a video feed section. Its members come with the screens that read them.
 */
public class VideoDetail {
}
