/*
 * Carries a response with its request id and sender, and GameIntroUserInfoRequestSuccess posts it.
 * The two-argument constructor leaves sender null.
 */
package com.online.AndroidJalratix.game.service.events;

public class GameIntroUserInfoSuccessEvent<T> {
    public int mRequestId;
    public T mResponse;
    public Object sender;


    public GameIntroUserInfoSuccessEvent(int requestId, T response) {
        mRequestId = requestId;
        mResponse = response;
    }

    public GameIntroUserInfoSuccessEvent(int requestId, T response, Object sender) {
        mRequestId = requestId;
        mResponse = response;
        this.sender = sender;
    }
}
