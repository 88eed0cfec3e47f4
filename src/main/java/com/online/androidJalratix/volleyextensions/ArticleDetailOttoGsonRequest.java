/*
 * Sends a Gson-parsed request whose success and failure listeners post results to an Otto bus,
 * each tagged with the same request number and the caller's position. Both constructors hand the
 * listeners the counter's current value, store that value in requestId, then advance the counter.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

import java.util.Map;

public class ArticleDetailOttoGsonRequest<T> extends GsonRequest<T> {

    /**
     * Starts at 1 and is shared by all instances of this class, so the first request gets 1 and
     * the second gets 2.
     */
    private static int _idCounter = 1;
    public int requestId;

    public ArticleDetailOttoGsonRequest(Bus eventBus, String url,
                                        Class<T> clazz, int currntPos,String mChannelClicked, String mLang) {

        super(url, clazz, new ArticleDetailOttoGsonSuccess(eventBus, _idCounter, currntPos,url,mChannelClicked,mLang),
                new OttoErrorListener(eventBus, _idCounter,currntPos,mLang));
        requestId = _idCounter;
        _idCounter++;
    }

    public ArticleDetailOttoGsonRequest(Bus eventBus, String url,
                                        Class<T> clazz,
                                        Map<String, String> headers, int currentPos, String mChannelClicked, String mLang) {
        super(url, clazz, headers,new ArticleDetailOttoGsonSuccess(eventBus, _idCounter, currentPos,url,mChannelClicked,mLang),
                new OttoErrorListener(eventBus, _idCounter,currentPos,mLang));
        requestId = _idCounter;
        _idCounter++;
    }



}
