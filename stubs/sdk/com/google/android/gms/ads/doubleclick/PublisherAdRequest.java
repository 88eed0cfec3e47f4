// Stand-in for Google Mobile Ads: the DFP request of the 19.x API (targeting kept, sent nowhere).
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

public class PublisherAdRequest extends AdRequest {
    PublisherAdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder {
        @Override
        public PublisherAdRequest build() { return new PublisherAdRequest(this); }
    }
}
