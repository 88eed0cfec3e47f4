/*
 * Carries a response of type T and its request id. GameTimedFcmRequestSuccess posts it with the
 * sender filled in, while the two-argument constructor leaves sender null.
 */
package com.online.AndroidJalratix.game.service.events;

public class GameFcmSuccessEvent<T> {
    public int mRequestId;
    public T mResponse;
    public Object sender;

    public GameFcmSuccessEvent(int requestId, T response) {
        mRequestId = requestId;
        mResponse = response;
    }

    public GameFcmSuccessEvent(int requestId, T response, Object sender) {
        mRequestId = requestId;
        mResponse = response;
        this.sender = sender;
    }
}
