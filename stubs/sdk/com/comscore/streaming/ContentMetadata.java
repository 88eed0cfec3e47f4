// Stand-in for comScore's ContentMetadata: the builder keeps each value it is given as a label, readable
// through getLabels(); nothing is sent.
package com.comscore.streaming;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContentMetadata {
    private final Map<String, String> labels;

    private ContentMetadata(Map<String, String> labels) { this.labels = labels; }

    public Map<String, String> getLabels() { return labels; }

    public static final class Builder {
        private final Map<String, String> labels = new LinkedHashMap<>();

        private Builder put(String name, Object value) { labels.put(name, String.valueOf(value)); return this; }

        public Builder mediaType(int type) { return put("mediaType", type); }
        public Builder uniqueId(String id) { return put("uniqueId", id); }
        public Builder length(long length) { return put("length", length); }
        public Builder dictionaryClassificationC3(String value) { return put("c3", value); }
        public Builder dictionaryClassificationC4(String value) { return put("c4", value); }
        public Builder dictionaryClassificationC6(String value) { return put("c6", value); }
        public Builder programTitle(String title) { return put("programTitle", title); }
        public Builder episodeNumber(String number) { return put("episodeNumber", number); }
        public Builder stationTitle(String title) { return put("stationTitle", title); }
        public Builder publisherName(String name) { return put("publisherName", name); }
        public Builder deliveryAdvertisementCapability(int capability) { return put("deliveryAdvertisementCapability", capability); }
        public Builder genreName(String genre) { return put("genreName", genre); }
        public Builder dateOfDigitalAiring(int year, int month, int day) { return put("dateOfDigitalAiring", year + "-" + month + "-" + day); }
        public Builder dateOfTvAiring(int year, int month, int day) { return put("dateOfTvAiring", year + "-" + month + "-" + day); }
        public Builder carryTvAdvertisementLoad(boolean carry) { return put("carryTvAdvertisementLoad", carry); }
        public Builder classifyAsCompleteEpisode(boolean complete) { return put("classifyAsCompleteEpisode", complete); }
        public Builder customLabels(Map<String, String> custom) { if (custom != null) labels.putAll(custom); return this; }

        public ContentMetadata build() { return new ContentMetadata(new LinkedHashMap<>(labels)); }
    }
}
