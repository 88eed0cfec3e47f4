// Stand-in for comScore's AdvertisementMetadata: the builder keeps each value it is given as a label (the
// related content's labels under "content."), readable through getLabels(); nothing is sent.
package com.comscore.streaming;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdvertisementMetadata {
    private final Map<String, String> labels;

    private AdvertisementMetadata(Map<String, String> labels) { this.labels = labels; }

    public Map<String, String> getLabels() { return labels; }

    public static final class Builder {
        private final Map<String, String> labels = new LinkedHashMap<>();

        public Builder mediaType(int type) { labels.put("mediaType", String.valueOf(type)); return this; }
        public Builder length(long length) { labels.put("length", String.valueOf(length)); return this; }
        public Builder title(String title) { labels.put("title", title); return this; }
        public Builder uniqueId(String id) { labels.put("uniqueId", id); return this; }

        public Builder relatedContentMetadata(ContentMetadata content) {
            if (content != null) {
                for (Map.Entry<String, String> e : content.getLabels().entrySet()) labels.put("content." + e.getKey(), e.getValue());
            }
            return this;
        }

        public AdvertisementMetadata build() { return new AdvertisementMetadata(new LinkedHashMap<>(labels)); }
    }
}
