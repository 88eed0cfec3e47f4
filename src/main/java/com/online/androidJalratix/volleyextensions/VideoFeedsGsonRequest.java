/*
 * Gson request wired to an OttoSuccessListener and a VideoOttoError that share one id from a
 * class-wide counter, plus the caller's list position.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

public class VideoFeedsGsonRequest<T> extends GsonRequest<T> {

    private static int _idCounter = 1;
    public int requestId;

    public VideoFeedsGsonRequest(Bus eventBus, String url, Class<T> clazz, final int currentPos) {
        super(url, clazz, new OttoSuccessListener<T>(eventBus, _idCounter, currentPos), new VideoOttoError(eventBus, _idCounter, currentPos));
        requestId = _idCounter;
        _idCounter++;
    }
}
