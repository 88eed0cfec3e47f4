/*
 * Posted by GameUserinfoRequestError when a GameUserInfoRequest fails, holding the Volley error,
 * request id and sender. The two-argument constructor leaves sender null.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.VolleyError;

public class GameUserInfoErrorEvent {
    public VolleyError error;
    public int requestId;
    public Object sender;

    public GameUserInfoErrorEvent(int requestId, VolleyError error) {
        this.requestId = requestId;
        this.error = error;
    }

    public GameUserInfoErrorEvent(int requestId, VolleyError error, Object sender) {
        this.requestId = requestId;
        this.error = error;
        this.sender = sender;
    }
}
