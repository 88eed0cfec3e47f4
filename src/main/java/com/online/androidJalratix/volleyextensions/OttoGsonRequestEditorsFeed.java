/*
 * Creates a GsonRequest whose success and error listeners are the editors-feed variants, each
 * built with the same id from this class's counter and with the caller's list position.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

public class OttoGsonRequestEditorsFeed<T> extends GsonRequest<T> {
    private static int _idCounter = 1;
    public int requestId;

    public OttoGsonRequestEditorsFeed(Bus eventBus, String url, Class<T> classOfT,int currntPos) {
        super(url, classOfT, new OttoSuccessListenerEditorsFeed(eventBus,_idCounter,currntPos),
                new ChannelOttoErrorEditorsFeed(eventBus,_idCounter,currntPos));
        requestId = _idCounter;
        _idCounter += 1;
    }

}
