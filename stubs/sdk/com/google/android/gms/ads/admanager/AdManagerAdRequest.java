// Stand-in for Google Mobile Ads: the Ad Manager request of the 20.x API.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class AdManagerAdRequest extends AdRequest {
    AdManagerAdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder {
        @Override
        public Builder addCustomTargeting(String key, String value) {
            super.addCustomTargeting(key, value);
            return this;
        }

        @Override
        public Builder addCustomTargeting(String key, List<String> values) {
            super.addCustomTargeting(key, values);
            return this;
        }

        @Override
        public Builder setContentUrl(String url) {
            super.setContentUrl(url);
            return this;
        }

        @Override
        public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
