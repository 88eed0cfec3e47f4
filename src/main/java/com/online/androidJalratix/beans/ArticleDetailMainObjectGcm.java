package com.online.AndroidJalratix.beans;

/**
 * The push-notification article detail that ArticleDetailOttoGsonSuccess tells apart by its class name.
 */
public class ArticleDetailMainObjectGcm extends ArticleDetailMainObject {
}
