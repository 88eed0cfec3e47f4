/*
 * Generic event holding a request id and a response of type T for a feed request.
 */
package com.online.AndroidJalratix.messages;

public class VolleyVideoFeedsRequestSuccess<T> {
	public T response;
	public int requestId;

	public VolleyVideoFeedsRequestSuccess(int id, T response) {

		requestId = id;

		this.response = response;

	}

}
