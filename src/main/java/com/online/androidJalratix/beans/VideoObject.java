package com.online.AndroidJalratix.beans;

/**
 * A video response type that ArticleOttoGsonSuccess tells apart by its class name; no caller reads into it.
 */
public class VideoObject {
}
