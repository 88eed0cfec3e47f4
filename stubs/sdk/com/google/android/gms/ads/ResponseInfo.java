// Stand-in for Google Mobile Ads: what the ad server answered. The stand-in serves no ad, so no
// response id or adapter is named.
package com.google.android.gms.ads;

public final class ResponseInfo {
    @Override
    public String toString() {
        return "{ responseId: null, adapter: null }";
    }
}
