// Stand-in for Google Mobile Ads: the result of MobileAds.initialize (no mediation adapters).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
