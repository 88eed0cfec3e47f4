/*
 * Bus event pairing a request id with the parsed response that request returned.
 */
package com.online.AndroidJalratix.volleyextensions;

public class TagSuccessMessage<T> {
	public int mRequestId;
	public T mResponse;

	public TagSuccessMessage(int key, T response) {
		mRequestId = key;
		mResponse = response;
	}
}
