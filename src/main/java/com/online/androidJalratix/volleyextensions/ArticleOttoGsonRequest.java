/*
 * Sends a Gson-parsed article or section list request whose success and error listeners report to
 * an Otto bus under one request number. Position, channel, language, count and type go to the
 * success listener, while the error listener gets only position and type.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

import java.util.Map;

public class ArticleOttoGsonRequest<T> extends GsonRequest<T> {

    /**
     * Counts separately from the other request classes, starting at 1. The value is read before
     * the increment, so the listeners and requestId hold the same number.
     */
    private static int _idCounter = 1;
    public int requestId;

    public ArticleOttoGsonRequest(Bus eventBus, String url,
                                        Class<T> clazz,int currntPos,String mChannelClicked, String mLang, String mCount, String mType) {
        super(url, clazz, new ArticleOttoGsonSuccess(eventBus, _idCounter, currntPos,mChannelClicked,mLang,mCount,mType),
                new OttoErrorListener(eventBus, _idCounter,currntPos,mType));
        requestId = _idCounter;
        _idCounter++;
    }

    public ArticleOttoGsonRequest(Bus eventBus, String url,
                                        Class<T> clazz,
                                        Map<String, String> headers, int currentPos, String mChannelClicked, String mLang, String mCount, String mType) {
        super(url, clazz, headers,new ArticleOttoGsonSuccess(eventBus, _idCounter, currentPos,mChannelClicked,mLang,mCount,mType),
                new OttoErrorListener(eventBus, _idCounter,currentPos,mType));
        requestId = _idCounter;
        _idCounter++;
    }



}
