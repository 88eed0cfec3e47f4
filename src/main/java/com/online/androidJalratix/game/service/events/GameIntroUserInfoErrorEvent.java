/*
 * Posted by GameIntroUserInfoRequestError when a GameIntroUserInfoRequest fails, carrying the
 * Volley error, the request id and the sender given when the request was created.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.VolleyError;

public class GameIntroUserInfoErrorEvent {
    public VolleyError error;
    public int requestId;
    public Object sender;

    public GameIntroUserInfoErrorEvent(int requestId, VolleyError error) {
        this.requestId = requestId;
        this.error = error;
    }

    public GameIntroUserInfoErrorEvent(int requestId, VolleyError error, Object sender) {
        this.requestId = requestId;
        this.error = error;
        this.sender = sender;
    }
}
