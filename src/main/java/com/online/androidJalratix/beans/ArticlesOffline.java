package com.online.AndroidJalratix.beans;

/**
 * The "Articles" header of a downloaded channel page (OfflineObject.articles), kept with the page when it is stored
 * for offline reading; no caller reads into it.
 */
public class ArticlesOffline {
    private String code;
    private String name;
    private String title;
    private String page;
    private String totalPages;
}
