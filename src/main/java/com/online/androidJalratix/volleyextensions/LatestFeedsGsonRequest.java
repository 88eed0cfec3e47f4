/*
 * Builds a home latest-feeds request on TestGsonRequest, pairing OttoHomeSuccessListener and
 * HomeLatestOttoError under one request number and position. The per-class counter starts at 1 and
 * advances once per request.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

public class LatestFeedsGsonRequest<T> extends TestGsonRequest<T> {

    private static int _idCounter = 1;
    public int requestId;

    public LatestFeedsGsonRequest(Bus eventBus, String url, Class<T> clazz, int currentPos) {
        super(url, clazz, new OttoHomeSuccessListener(eventBus, _idCounter, currentPos), new HomeLatestOttoError(eventBus, _idCounter, currentPos));
        requestId = _idCounter;
        _idCounter++;
    }
}
