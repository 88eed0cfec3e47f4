/*
 * Creates a GsonRequest whose success and error listeners post purge events that carry the same
 * id, the purge string and the type string.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

public class OttoGsonPurgeRequest<T> extends GsonRequest<T> {
    private static int _idCounter = 1;
    public int requestId;

    public OttoGsonPurgeRequest(Bus eventBus, String url, Class<T> classOfT, String purgeString, String mType) {
        super(url, classOfT, new OttoPurgeSuccessListener(eventBus, _idCounter, purgeString,mType),
                new OttoPurgeErrorListener(eventBus, _idCounter, purgeString,mType));
        requestId = _idCounter;
        _idCounter += 1;
    }

}
