/*
 * Builds a GsonRequest whose listeners post GameIntroUserInfo success or error events on the given
 * Otto bus, tagged with this request's id and sender.
 */
package com.online.AndroidJalratix.game.service.events;

import com.online.AndroidJalratix.volleyextensions.GsonRequest;
import com.squareup.otto.Bus;

import java.util.Map;

public class GameIntroUserInfoRequest<T> extends GsonRequest<T> {

    private static int _idCounter = 1;
    public int requestId;

    public GameIntroUserInfoRequest(Bus eventBus, int method, String url, Class<T> clazz,
            Map<String, String> header, Map<String, String> params, Object sender) {
        // The listeners get the counter before it is incremented, so they share requestId. Params
        // go before header in this call, the reverse of this constructor's order.
        super(method, url, params, header, clazz,
                new GameIntroUserInfoRequestSuccess(eventBus, _idCounter, sender),
                new GameIntroUserInfoRequestError(eventBus, _idCounter, sender));
        requestId = _idCounter;
        _idCounter++;
    }
}
