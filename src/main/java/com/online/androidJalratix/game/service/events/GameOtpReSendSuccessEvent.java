/*
 * Bundles a response of type T with the id of its request for bus subscribers. Only the
 * three-argument constructor sets sender; the other leaves it null.
 */
package com.online.AndroidJalratix.game.service.events;

public class GameOtpReSendSuccessEvent<T> {
    public int mRequestId;
    public T mResponse;
    public Object sender;


    public GameOtpReSendSuccessEvent(int requestId, T response) {
        mRequestId = requestId;
        mResponse = response;
    }

    public GameOtpReSendSuccessEvent(int requestId, T response, Object sender) {
        mRequestId = requestId;
        mResponse = response;
        this.sender = sender;
    }
}
