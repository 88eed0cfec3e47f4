/*
 * Bundles a failed Volley request's error, its request id and a caller-supplied position value
 * into one object.
 */
package com.online.AndroidJalratix;

import com.android.volley.VolleyError;

public class VolleyRequestFailedVideoFeeds {
    public VolleyError error;

    public int requestId;

    public int _currentPos;

    public VolleyRequestFailedVideoFeeds(int reqId, VolleyError err, int currPos) {
        requestId = reqId;
        error = err;
        _currentPos = currPos;
    }
}
