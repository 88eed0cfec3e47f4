/*
 * Pairs a Volley error with the failed request's id and sender, and GameTimedRequestError posts it
 * when a GameTimedFcmRequest fails. The two-argument constructor leaves sender null.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.VolleyError;

public class GameFcmErrorEvent {
    public VolleyError error;
    public int requestId;
    public Object sender;

    public GameFcmErrorEvent(int requestId, VolleyError error) {
        this.requestId = requestId;
        this.error = error;
    }

    public GameFcmErrorEvent(int requestId, VolleyError error, Object sender) {
        this.requestId = requestId;
        this.error = error;
        this.sender = sender;
    }
}
