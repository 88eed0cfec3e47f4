/*
 * Creates a GsonRequest with custom headers whose success events go through
 * OttoCommentSuccessListener and whose failures go through OttoErrorComment. Both listeners carry
 * the same id from this class's static counter.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

import java.util.HashMap;

public class OttoGsonHeaderRequest<T> extends GsonRequest<T> {
    private static int _idCounter = 1;
    public int requestId;



    public OttoGsonHeaderRequest(Bus eventBus, String url, Class<T> classOfT,
                                 String calledCase, HashMap<String, String> headers, Object sender) {

        // The sender goes only to the error listener; success events carry the request id and the
        // response but not the sender.
        super(url, classOfT, headers, new OttoCommentSuccessListener(eventBus, _idCounter, calledCase),
                new OttoErrorComment(eventBus, _idCounter, calledCase, sender));
        requestId = _idCounter;
        _idCounter += 1;
    }


}
