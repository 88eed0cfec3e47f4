/*
 * Generic event pairing a request id with a response of type T.
 */
package com.online.AndroidJalratix.messages;

public class VolleyAbuseSuccess<T> {
	public int requestId;
	public T response;
	public VolleyAbuseSuccess(int id, T response) {
		requestId = id;
		this.response = response;
	}
}
