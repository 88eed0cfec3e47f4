/*
 * Converts a GameTimedJoinRequest failure into a GameJoinErrorEvent and posts it on the Otto bus
 * with the id and sender given at construction.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Bus;

public class GameTimedJoinRequestError implements Response.ErrorListener {

    public int RequestId;

    Bus _eventBus;
    Object sender;

    /**
     * This form leaves sender null, so the posted event carries no sender.
     */
    public GameTimedJoinRequestError(Bus eventBus, int requestId) {
        RequestId = requestId;
        _eventBus = eventBus;
    }

    public GameTimedJoinRequestError(Bus eventBus, int requestId, Object sender) {
        RequestId = requestId;
        _eventBus = eventBus;
        this.sender = sender;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GameJoinErrorEvent myError = new GameJoinErrorEvent(RequestId, error, sender);
        _eventBus.post(myError);
    }
}
