// Stand-in for the Taboola Android SDK (served by no registry here): the publisher's identity.
package com.taboola.android;

public class TBLPublisherInfo {
    private final String publisherName;

    public TBLPublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherName() { return publisherName; }
}
