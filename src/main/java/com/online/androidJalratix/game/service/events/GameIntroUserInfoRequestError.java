/*
 * Turns a Volley error for a GameIntroUserInfoRequest into a GameIntroUserInfoErrorEvent and posts
 * it on the Otto bus, carrying the id and sender given at construction.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Bus;

public class GameIntroUserInfoRequestError implements Response.ErrorListener {

    public int RequestId;

    Bus _eventBus;
    Object sender;

    /**
     * Leaves sender null, so the events this listener posts carry no sender.
     */
    public GameIntroUserInfoRequestError(Bus eventBus, int requestId) {
        RequestId = requestId;
        _eventBus = eventBus;
    }

    public GameIntroUserInfoRequestError(Bus eventBus, int requestId, Object sender) {
        RequestId = requestId;
        _eventBus = eventBus;
        this.sender = sender;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GameIntroUserInfoErrorEvent myError = new GameIntroUserInfoErrorEvent(
                RequestId, error, sender);
        _eventBus.post(myError);
    }
}
