/*
 * Builds a feed-token request on LoginRequest with the given method, params and headers, wiring
 * FeedTokenPostSuccess and FeedTokenError to the bus under one request number and case label.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.squareup.otto.Bus;

import java.util.Map;

public class FeedTokenRequest extends LoginRequest {

    private static int _idCounter = 1;
    public int requestId;

    public FeedTokenRequest(int method,Bus eventBus,
                            String url, String calledCase, Map<String, String> params,
                            Map<String, String> headers) {
        super(method, url, params,headers, new FeedTokenPostSuccess(eventBus, _idCounter, calledCase), new FeedTokenError(eventBus, _idCounter, calledCase));
        requestId = _idCounter;
        _idCounter++;
    }
}
