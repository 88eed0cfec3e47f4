/*
 * The error listener used by GameTimedFcmRequest. It wraps the Volley error in a GameFcmErrorEvent
 * and posts it on the Otto bus with the stored request id and sender.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Bus;

public class GameTimedRequestError implements Response.ErrorListener {

    public int RequestId;

    Bus _eventBus;
    Object sender;

    /**
     * Leaves sender null, so the events it posts carry no sender.
     */
    public GameTimedRequestError(Bus eventBus, int requestId) {
        RequestId = requestId;
        _eventBus = eventBus;
    }

    public GameTimedRequestError(Bus eventBus, int requestId, Object sender) {
        RequestId = requestId;
        _eventBus = eventBus;
        this.sender = sender;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GameFcmErrorEvent myError = new GameFcmErrorEvent(RequestId, error, sender);
        _eventBus.post(myError);
    }
}
