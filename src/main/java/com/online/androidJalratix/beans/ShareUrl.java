package com.online.AndroidJalratix.beans;

/**
 * Bus event: the share URL of the article now shown, for the pager's banner ad.
 */
public class ShareUrl {
    private final String shareUrl;

    public ShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
