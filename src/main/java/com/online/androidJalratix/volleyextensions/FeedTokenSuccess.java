/*
 * Event posted when a feed-token request succeeds, holding its request number, raw response and
 * case label.
 */
package com.online.AndroidJalratix.volleyextensions;

public class FeedTokenSuccess {
    public int requestId;
    public Object response;
    public String mCalledCase;
    public FeedTokenSuccess(int requestId, Object response, String calledCase) {
        this.requestId = requestId;
        this.response = response;
        this.mCalledCase=calledCase;
    }
}
