/*
 * Holds the response of a GameTimedJoinRequest with its request id and sender, and
 * GameTimedJoinRequestSuccess posts it. The two-argument constructor leaves sender null.
 */
package com.online.AndroidJalratix.game.service.events;

public class GameJoinSuccessEvent<T> {
    public int mRequestId;
    public T mResponse;
    public Object sender;

    public GameJoinSuccessEvent(int requestId, T response) {
        mRequestId = requestId;
        mResponse = response;
    }

    public GameJoinSuccessEvent(int requestId, T response, Object sender) {
        mRequestId = requestId;
        mResponse = response;
        this.sender = sender;
    }
}
