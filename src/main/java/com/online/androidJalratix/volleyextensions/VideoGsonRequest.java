/*
 * Gson request whose VideoGsonSuccess and OttoErrorListener both get the next id from a class-wide
 * counter and the list position. The success side also keeps the channel, language and count.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

public class VideoGsonRequest<T> extends GsonRequest<T> {
    private static int _idCounter = 1;
    public int requestId;
    public VideoGsonRequest(Bus eventBus, String url, Class<T> clazz, final int currentPos, String channelClicked, String lang, String count) {
        super(url, clazz, new VideoGsonSuccess<T>(eventBus, _idCounter, currentPos, channelClicked, lang,count),
                new OttoErrorListener(eventBus, _idCounter, currentPos,""));
        requestId = _idCounter;
        _idCounter++;
    }
}
