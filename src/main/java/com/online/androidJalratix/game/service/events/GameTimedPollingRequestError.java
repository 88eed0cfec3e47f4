/*
 * Converts a GameTimedPollingRequest failure into a GamePollingErrorEvent and posts it on the Otto
 * bus. The event carries the request id and sender stored here, so subscribers can match it to
 * their request.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Bus;

public class GameTimedPollingRequestError implements Response.ErrorListener {

    public int RequestId;

    Bus _eventBus;
    Object sender;

    /**
     * Sender stays null with this constructor.
     */
    public GameTimedPollingRequestError(Bus eventBus, int requestId) {
        RequestId = requestId;
        _eventBus = eventBus;
    }

    public GameTimedPollingRequestError(Bus eventBus, int requestId, Object sender) {
        RequestId = requestId;
        _eventBus = eventBus;
        this.sender = sender;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GamePollingErrorEvent myError = new GamePollingErrorEvent(RequestId, error, sender);
        _eventBus.post(myError);
    }
}
