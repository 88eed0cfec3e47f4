/*
 * Builds a GsonRequest whose listeners post a GameUserInfoSuccessEvent or a GameUserInfoErrorEvent
 * on the Otto bus.
 */
package com.online.AndroidJalratix.game.service.events;

import com.online.AndroidJalratix.volleyextensions.GsonRequest;
import com.squareup.otto.Bus;

import java.util.Map;

public class GameUserInfoRequest<T> extends GsonRequest<T> {

    private static int _idCounter = 1;
    public int requestId;

    public GameUserInfoRequest(Bus eventBus, int method, String url, Class<T> clazz,
            Map<String, String> header, Map<String, String> params, Object sender) {
        // The listeners get the counter before it is incremented, so they match requestId. Params
        // precede header here, the reverse of this constructor's parameters.
        super(method, url, params, header, clazz,
                new GameUserInfoRequestSuccess(eventBus, _idCounter, sender),
                new GameUserinfoRequestError(eventBus, _idCounter, sender));
        requestId = _idCounter;
        _idCounter++;
    }
}
