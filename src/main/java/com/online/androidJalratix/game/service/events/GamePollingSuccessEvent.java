/*
 * Holds a polling response with its request id and sender, as posted by
 * GameTimedPollingRequestSuccess. The two-argument constructor leaves sender null.
 */
package com.online.AndroidJalratix.game.service.events;

public class GamePollingSuccessEvent<T> {
    public int mRequestId;
    public T mResponse;
    public Object sender;

    public GamePollingSuccessEvent(int requestId, T response) {
        mRequestId = requestId;
        mResponse = response;
    }

    public GamePollingSuccessEvent(int requestId, T response, Object sender) {
        mRequestId = requestId;
        mResponse = response;
        this.sender = sender;
    }
}
