// Stand-in for Google Mobile Ads: the 19.x DoubleClick banner view. Draws nothing; every load is
// answered with NO_FILL.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NoFill;

public final class PublisherAdView extends FrameLayout {
    private AdSize[] adSizes;
    private String adUnitId;
    private AdListener adListener;

    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(PublisherAdRequest request) {
        NoFill.tell(adListener);
    }

    public void setAdSizes(AdSize... adSizes) { this.adSizes = adSizes; }
    public AdSize getAdSize() { return adSizes == null || adSizes.length == 0 ? null : adSizes[0]; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    /**
     * Always false here, even just after loadAd; the real view reports true while a request is in
     * flight.
     */
    public boolean isLoading() { return false; }
    public void pause() {}
    public void resume() {}
    public void destroy() { adListener = null; }
}
