/*
 * Builds a GsonRequest whose listeners post a GamePollingSuccessEvent or a GamePollingErrorEvent
 * on the Otto bus.
 */
package com.online.AndroidJalratix.game.service.events;

import com.online.AndroidJalratix.volleyextensions.GsonRequest;
import com.squareup.otto.Bus;

import java.util.Map;

public class GameTimedPollingRequest<T> extends GsonRequest<T> {

    private static int _idCounter = 1;
    public int requestId;

    public GameTimedPollingRequest(Bus eventBus, int method, String url, Class<T> clazz,
            Map<String, String> header, Map<String, String> params, Object sender) {
        // The listeners take the counter before the increment. For example, the first request
        // gives them id 1, sets requestId to 1 and moves the counter to 2.
        super(method, url, params, header, clazz,
                new GameTimedPollingRequestSuccess(eventBus, _idCounter, sender),
                new GameTimedPollingRequestError(eventBus, _idCounter, sender));
        requestId = _idCounter;
        _idCounter++;
    }
}
