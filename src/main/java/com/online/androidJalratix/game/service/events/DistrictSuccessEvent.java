/*
 * Wraps a response of type T with its request id. The sender is also set when the three-argument
 * constructor is used; otherwise sender stays null.
 */
package com.online.AndroidJalratix.game.service.events;

public class DistrictSuccessEvent<T>{
    public int mRequestId;
    public T mResponse;
    public Object sender;


    public DistrictSuccessEvent(int requestId, T response) {
        mRequestId = requestId;
        mResponse = response;
    }

    public DistrictSuccessEvent(int requestId, T response, Object sender) {
        mRequestId = requestId;
        mResponse = response;
        this.sender = sender;
    }
}
