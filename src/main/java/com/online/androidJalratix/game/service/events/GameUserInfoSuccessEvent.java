/*
 * Holds a GameUserInfoRequest's response with its request id and sender, and
 * GameUserInfoRequestSuccess posts it. The two-argument constructor leaves sender null.
 */
package com.online.AndroidJalratix.game.service.events;

public class GameUserInfoSuccessEvent<T> {
    public int mRequestId;
    public T mResponse;
    public Object sender;


    public GameUserInfoSuccessEvent(int requestId, T response) {
        mRequestId = requestId;
        mResponse = response;
    }

    public GameUserInfoSuccessEvent(int requestId, T response, Object sender) {
        mRequestId = requestId;
        mResponse = response;
        this.sender = sender;
    }
}
