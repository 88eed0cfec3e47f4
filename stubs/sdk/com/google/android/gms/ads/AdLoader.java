// Stand-in for Google Mobile Ads: loader of native (custom-format) ads. Every load is answered with
// NO_FILL through the AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class AdLoader {
    private final AdListener adListener;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoFill.tell(adListener);
    }

    public boolean isLoading() { return false; }

    public static final class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {}

        /**
         * Drops the format id and both listeners, which the Mobile Ads builder registers, so no
         * custom-format ad ever reaches them.
         */
        public Builder forCustomFormatAd(String formatId,
                                         NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                                         NativeCustomFormatAd.OnCustomClickListener clickListener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(adListener); }
    }
}
