/*
 * Builds a breaking-stories request on TestGsonRequest, wiring an Otto success listener and
 * BreakingStoriesOttoError under the same request number and position.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

//for breaking stories

public class BreakingStoriesFeedsGsonRequest<T> extends TestGsonRequest<T> {

    /**
     * Shared per class and starting at 1.
     */
    private static int _idCounter = 1;
    public int requestId;

    public BreakingStoriesFeedsGsonRequest(Bus eventBus, String url, Class<T> clazz, int currentPos) {
        super(url, clazz, new OttoBreakingStoriesSuccessListener(eventBus, _idCounter, currentPos), new BreakingStoriesOttoError(eventBus, _idCounter, currentPos));
        requestId = _idCounter;
        _idCounter++;

    }
}
