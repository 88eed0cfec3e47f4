/*
 * Bundles a failed Volley request's error, its request id and a caller-supplied current position
 * into one object.
 */
package com.online.AndroidJalratix;

import com.android.volley.VolleyError;

public class VolleyRequestFailedHomeLatestFeeds {
    public VolleyError error;

    public int requestId;

    public int _currentPos;

    public VolleyRequestFailedHomeLatestFeeds(int reqId, VolleyError err, int currPos) {
        requestId = reqId;
        error = err;
        _currentPos = currPos;
    }
}
