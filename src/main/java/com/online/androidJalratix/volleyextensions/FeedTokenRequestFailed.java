/*
 * Event posted when a feed-token request fails, holding its request number, Volley error and case
 * label.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.VolleyError;

public class FeedTokenRequestFailed {
    public int requestId;
    public VolleyError error;
    public String _calledCase;

    public FeedTokenRequestFailed(int requestId, VolleyError e, String calledCase) {
        this.requestId = requestId;
        this.error=e;
        this._calledCase=calledCase;
    }
}
