// Stand-in for Google Mobile Ads: the DoubleClick request of the 19.x API.
package com.google.android.gms.ads.doubleclick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PublisherAdRequest {
    private final Map<String, Object> customTargeting;

    PublisherAdRequest(Builder builder) {
        customTargeting = builder.customTargeting;
    }

    public Map<String, Object> getCustomTargeting() { return customTargeting; }

    public static final class Builder {
        final Map<String, Object> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.put(key, values);
            return this;
        }

        public PublisherAdRequest build() { return new PublisherAdRequest(this); }
    }
}
