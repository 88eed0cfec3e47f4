/*
 * Creates a GsonRequest, optionally with custom headers, whose success listener is
 * OttoSuccessListener and whose error listener is ChannelOttoError. Both are built with the same
 * id and list position. The two constructors differ only in whether headers are passed to
 * GsonRequest.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

import java.util.Map;

public class OttoGsonRequest<T> extends GsonRequest<T> {
    private static int _idCounter = 1;
    public int requestId;

    public OttoGsonRequest(Bus eventBus, String url, Class<T> classOfT,int currntPos) {
        super(url, classOfT, new OttoSuccessListener(eventBus,_idCounter,currntPos),
                new ChannelOttoError(eventBus,_idCounter,currntPos));
        // The counter is shared by both constructors, so ids keep rising across calls: a plain
        // request followed by a header request gets 1 and then 2.
        requestId = _idCounter;
        _idCounter += 1;
    }

    public OttoGsonRequest(Bus eventBus, String url, Class<T> classOfT,int currntPos,
                           Map<String, String> headers) {
        super(url, classOfT,  headers,new OttoSuccessListener(eventBus,_idCounter,currntPos),
                new ChannelOttoError(eventBus,_idCounter,currntPos));
        requestId = _idCounter;
        _idCounter += 1;

    }
}
