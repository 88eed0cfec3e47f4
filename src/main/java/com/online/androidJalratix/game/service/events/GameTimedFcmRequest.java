/*
 * Builds a GsonRequest whose success posts a GameFcmSuccessEvent on the Otto bus. Its failure,
 * through GameTimedRequestError, posts a GameFcmErrorEvent there.
 */
package com.online.AndroidJalratix.game.service.events;

import com.online.AndroidJalratix.volleyextensions.GsonRequest;
import com.squareup.otto.Bus;

import java.util.Map;

public class GameTimedFcmRequest<T> extends GsonRequest<T> {

    private static int _idCounter = 1;
    public int requestId;

    public GameTimedFcmRequest(Bus eventBus, int method, String url, Class<T> clazz,
            Map<String, String> header, Map<String, String> params,Object sender) {
        // Both listeners read the counter before it is incremented, so each carries this request's
        // requestId.
        super(method, url,  params, header, clazz,
                new GameTimedFcmRequestSuccess(eventBus, _idCounter,sender),
                new GameTimedRequestError(eventBus, _idCounter,sender));
        requestId = _idCounter;
        _idCounter++;
    }
}
