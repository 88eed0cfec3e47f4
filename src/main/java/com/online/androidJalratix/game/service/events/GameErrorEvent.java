/*
 * Pairs a Volley error with the id of the request that failed. The two-argument constructor leaves
 * sender null, so subscribers reading it must allow for that.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.VolleyError;

public class GameErrorEvent {
    public VolleyError error;
    public int requestId;
    public Object sender;

    public GameErrorEvent(int requestId, VolleyError error) {
        this.requestId = requestId;
        this.error = error;
    }

    public GameErrorEvent(int requestId, VolleyError error, Object sender) {
        this.requestId = requestId;
        this.error = error;
        this.sender = sender;
    }
}
