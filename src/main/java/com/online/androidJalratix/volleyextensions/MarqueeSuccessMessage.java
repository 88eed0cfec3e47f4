/*
 * Event object that carries a request id, the parsed response and the page string that the request
 * was made for.
 */
package com.online.AndroidJalratix.volleyextensions;

public class MarqueeSuccessMessage<T> {
    public int mRequestId;
    public T mResponse;
    public String page;

    public MarqueeSuccessMessage(int requestId, T response, String page) {
        this.mRequestId = requestId;
        this.mResponse = response;
        this.page=page;
    }
}
