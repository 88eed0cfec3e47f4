/*
 * Converts a GameUserInfoRequest failure into a GameUserInfoErrorEvent and posts it on the Otto
 * bus with the request id and sender given at construction.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Bus;

public class GameUserinfoRequestError implements Response.ErrorListener {
    public int RequestId;

    Bus _eventBus;
    Object sender;

    /**
     * This form leaves sender null, so the posted event carries no sender.
     */
    public GameUserinfoRequestError(Bus eventBus, int requestId) {
        RequestId = requestId;
        _eventBus = eventBus;
    }

    public GameUserinfoRequestError(Bus eventBus, int requestId, Object sender) {
        RequestId = requestId;
        _eventBus = eventBus;
        this.sender = sender;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GameUserInfoErrorEvent myError = new GameUserInfoErrorEvent(RequestId,
                error, sender);
        _eventBus.post(myError);
    }
}
