/*
 * Event object carrying a request id, the parsed response and the list position that the request
 * was made for.
 */
package com.online.AndroidJalratix.volleyextensions;

public class NitHubSuccesObject<T> {
    public int mRequestId;
    public T mResponse;
    public int mCurrentPos;

    public NitHubSuccesObject(int mRequestId, T mResponse, int currentPos) {
        this.mRequestId = mRequestId;
        this.mResponse = mResponse;
        this.mCurrentPos = currentPos;
    }
}
