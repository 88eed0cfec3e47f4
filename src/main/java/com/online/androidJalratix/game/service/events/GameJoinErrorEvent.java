/*
 * Posted by GameTimedJoinRequestError when a GameTimedJoinRequest fails, holding the Volley error,
 * the request id and the sender. The two-argument constructor leaves the sender null.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.VolleyError;

public class GameJoinErrorEvent {
    public VolleyError error;
    public int requestId;
    public Object sender;

    public GameJoinErrorEvent(int requestId, VolleyError error) {
        this.requestId = requestId;
        this.error = error;
    }

    public GameJoinErrorEvent(int requestId, VolleyError error, Object sender) {
        this.requestId = requestId;
        this.error = error;
        this.sender = sender;
    }
}
