// Stand-in for comScore's PublisherConfiguration: a publisher id with its persistent labels, kept readable;
// nothing is sent.
package com.comscore;

import java.util.HashMap;
import java.util.Map;

public final class PublisherConfiguration {
    private final String publisherId;
    private final Map<String, String> persistentLabels = new HashMap<>();

    private PublisherConfiguration(String publisherId) { this.publisherId = publisherId; }

    public String getPublisherId() { return publisherId; }

    public void setPersistentLabel(String name, String value) { persistentLabels.put(name, value); }

    public Map<String, String> getPersistentLabels() { return persistentLabels; }

    public static final class Builder {
        private String publisherId;

        public Builder publisherId(String id) { publisherId = id; return this; }

        public PublisherConfiguration build() { return new PublisherConfiguration(publisherId); }
    }
}
