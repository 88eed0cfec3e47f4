// Stand-in for Google Mobile Ads: an ad request (targeting kept, sent nowhere).
package com.google.android.gms.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    private final Map<String, Object> customTargeting;
    private final String contentUrl;

    protected AdRequest(Builder builder) {
        customTargeting = builder.customTargeting;
        contentUrl = builder.contentUrl;
    }

    public Map<String, Object> getCustomTargeting() { return customTargeting; }
    public String getContentUrl() { return contentUrl; }

    public static class Builder {
        final Map<String, Object> customTargeting = new HashMap<>();
        String contentUrl;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.put(key, values);
            return this;
        }

        public Builder setContentUrl(String url) {
            contentUrl = url;
            return this;
        }

        public AdRequest build() { return new AdRequest(this); }
    }
}
