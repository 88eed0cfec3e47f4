// Stand-in for the Taboola Android SDK: a page whose units (widgets/feeds) are built for one URL.
package com.taboola.android;

import android.content.Context;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicPage {
    private final String pageUrl;
    private final String pageType;

    TBLClassicPage(String pageUrl, String pageType) {
        this.pageUrl = pageUrl;
        this.pageType = pageType;
    }

    public String getPageUrl() { return pageUrl; }
    public String getPageType() { return pageType; }

    public TBLClassicUnit build(Context context, String placement, String mode, int placementType,
                                TBLClassicListener listener) {
        TBLClassicUnit unit = new TBLClassicUnit(context, placement, mode);
        unit.setTBLClassicListener(listener);
        return unit;
    }
}
