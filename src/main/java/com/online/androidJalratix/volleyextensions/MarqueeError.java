/*
 * Volley error listener that turns each failure into a MarqueeErrorMessage carrying the request id
 * and the error, then posts it on the Otto bus.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Bus;

public class MarqueeError implements Response.ErrorListener {
    public int RequestId;
    Bus _eventBus;
    public MarqueeError(Bus eventBus,int requestId) {
        RequestId = requestId;
        this._eventBus = eventBus;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // Subscribers match this message to their request by comparing RequestId with the
        // requestId of the request they sent.
        MarqueeErrorMessage msg = new MarqueeErrorMessage(RequestId, volleyError);
        _eventBus.post(msg);
    }
}
