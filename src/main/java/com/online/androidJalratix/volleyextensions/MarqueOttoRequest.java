/*
 * Creates a GsonRequest whose success and error listeners post their results to an Otto bus, both
 * tagged with the same request id from a counter shared by this class.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

public class MarqueOttoRequest<T> extends GsonRequest<T> {
    private static int _idCounter=1;
    public int requestId;
    public MarqueOttoRequest(Bus eventBus, String url, Class<T> classOfT, String page) {
        super(url, classOfT, new MarqueeSuccess(eventBus,_idCounter,page),
                new MarqueeError(eventBus, _idCounter));
        // The id is read before the counter is incremented, so this request and its two listeners
        // all carry the same number: the first request gets 1, the next gets 2.
        requestId =_idCounter;
        _idCounter+=1;
    }
}
