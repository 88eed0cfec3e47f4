// Stand-in for Google Mobile Ads: an ad slot size in dp (FULL_WIDTH / AUTO_HEIGHT are -1 / -2).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    /**
     * A negative width always becomes the full screen width in pixels and a negative height always
     * becomes 0, whatever the negative value is.
     */
    public int getWidthInPixels(Context context) {
        return width < 0 ? context.getResources().getDisplayMetrics().widthPixels
                : Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return height < 0 ? 0 : Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** An adaptive banner is the given width with a height near a 320x50 ratio. */
    public static AdSize getPortraitBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize(width, Math.max(50, width * 50 / 320));
    }

    /**
     * Gives the portrait size whatever the current orientation is.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return getPortraitBannerAdSizeWithWidth(context, width);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdSize && ((AdSize) o).width == width && ((AdSize) o).height == height;
    }

    @Override
    public int hashCode() { return width * 31 + height; }

    @Override
    public String toString() { return width + "x" + height; }
}
