/*
 * Creates a GsonRequest whose success listener is a NotHubSucces and whose error listener is an
 * OttoErrorListener, both carrying the same id from this class's own static counter and the
 * caller's list position.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

public class NotificationHubOttoGsonRequest<T> extends GsonRequest<T> {
    private static int _idCounter = 1;
    public int requestId;

    public NotificationHubOttoGsonRequest(Bus eventBus, String url, Class<T> classOfT,int currntPos) {
        // The error listener gets an empty type string, so its failure events carry "" as their
        // type.
        super(url, classOfT, new NotHubSucces(eventBus,_idCounter,currntPos),new OttoErrorListener(eventBus,_idCounter,currntPos,""));
        requestId = _idCounter;
        _idCounter += 1;
    }

}
