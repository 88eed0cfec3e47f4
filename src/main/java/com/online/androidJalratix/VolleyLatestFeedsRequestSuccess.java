/*
 * Pairs a request id with a successful response of any type T.
 */
package com.online.AndroidJalratix;

public class VolleyLatestFeedsRequestSuccess<T> {

    public int requestId;

    public T response;

    public VolleyLatestFeedsRequestSuccess(int reqId, T _response) {
        requestId = reqId;
        response = _response;
    }
}
