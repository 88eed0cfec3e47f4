/*
 * Posts every response, whatever its type, to the Otto bus as a VideoSuccess carrying the request
 * id, list position, channel, language and count given at construction.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.online.AndroidJalratix.messages.VideoSuccess;
import com.squareup.otto.Bus;

public class VideoGsonSuccess<T> implements Response.Listener<T> {

    public int requestId;
    private Bus _eventBus;
    public int mCurrentPos;
    String mChannelClicked;
    String mLang;
    String mCount;

    public VideoGsonSuccess(final Bus eventBus, int id, final int currentPos,String channelClicked,String lang,String count) {
        requestId = id;
        _eventBus = eventBus;
        mCurrentPos = currentPos;
        mChannelClicked=channelClicked;
        mLang=lang;
        mCount=count;
    }

    @Override
    public void onResponse(T response) {
            // There is no type check, so even a null response is handed to VideoSuccess as it is.
            VideoSuccess<T> message = new VideoSuccess<T>(requestId, response, mCurrentPos, mChannelClicked,mLang,mCount);
            _eventBus.post(message);
    }
}
