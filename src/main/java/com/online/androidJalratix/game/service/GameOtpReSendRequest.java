/*
 * Builds a GsonRequest that reports success through GameResendOtpRequestSuccess as a
 * GameOtpReSendSuccessEvent and failure through GameRequestError as a GameErrorEvent.
 */
package com.online.AndroidJalratix.game.service;

import com.online.AndroidJalratix.volleyextensions.GsonRequest;
import com.squareup.otto.Bus;

import java.util.Map;

public class GameOtpReSendRequest<T> extends GsonRequest<T> {
    /**
     * This counter belongs to this class alone, so its ids can repeat those of other request
     * classes.
     */
    private static int _idCounter = 1;
    public int requestId;

    public GameOtpReSendRequest(Bus bag, int method, String url, Class<T> clazz, Map<String, String> headers,Map<String, String> params,Object sender) {
        // Both listeners get the same id as requestId and the sender.
        super(method, url, params,headers, clazz, new GameResendOtpRequestSuccess(bag, _idCounter,sender), new GameRequestError(bag, _idCounter,sender));
        requestId = _idCounter++;
    }
}
