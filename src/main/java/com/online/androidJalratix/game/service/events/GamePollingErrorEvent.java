/*
 * Posted by GameTimedPollingRequestError when a GameTimedPollingRequest fails, holding the Volley
 * error, request id and sender. The two-argument constructor leaves sender null.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.VolleyError;

public class GamePollingErrorEvent {
    public VolleyError error;
    public int requestId;
    public Object sender;

    public GamePollingErrorEvent(int requestId, VolleyError error) {
        this.requestId = requestId;
        this.error = error;
    }

    public GamePollingErrorEvent(int requestId, VolleyError error, Object sender) {
        this.requestId = requestId;
        this.error = error;
        this.sender = sender;
    }
}
