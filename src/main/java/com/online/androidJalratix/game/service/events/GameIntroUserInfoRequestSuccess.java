/*
 * Receives the response of a GameIntroUserInfoRequest and posts it on the Otto bus as a
 * GameIntroUserInfoSuccessEvent with the stored request id and sender.
 */
package com.online.AndroidJalratix.game.service.events;

import com.android.volley.Response;
import com.squareup.otto.Bus;

import java.util.Map;

public class GameIntroUserInfoRequestSuccess<T> implements Response.Listener<T> {

    public int requestId;
    private Bus _eventBus;
    private Map<String, String> params;
    private Map<String, String> header;
    private Object sender;

    public GameIntroUserInfoRequestSuccess(Bus eventBus, int requestId, Object sender) {
        this.requestId = requestId;
        _eventBus = eventBus;
        this.sender = sender;
    }

    @Override
    public void onResponse(T response) {
        GameIntroUserInfoSuccessEvent<T> e =
                new GameIntroUserInfoSuccessEvent<T>(requestId, response, sender);
        _eventBus.post(e);
    }
}
