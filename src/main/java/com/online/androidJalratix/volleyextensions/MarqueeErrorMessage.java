/*
 * Event object that pairs a request id with the Volley error for that request.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.VolleyError;

public class MarqueeErrorMessage {
    public int requestId;
    public VolleyError error;

    public MarqueeErrorMessage(int requestId, VolleyError error) {

        this.requestId = requestId;
        this.error = error;
    }
}
