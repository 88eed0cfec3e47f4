/*
 * Wraps a response of type T and its request id for the event bus, with sender set only by the
 * three-argument constructor.
 */
package com.online.AndroidJalratix.game.service.events;

public class GameSuccessEvent<T> {
    public int mRequestId;
    public T mResponse;
    public Object sender;

    public GameSuccessEvent(int requestId, T response) {
        mRequestId = requestId;
        mResponse = response;
    }

    public GameSuccessEvent(int requestId, T response, Object sender) {
        mRequestId = requestId;
        mResponse = response;
        this.sender = sender;
    }
}
