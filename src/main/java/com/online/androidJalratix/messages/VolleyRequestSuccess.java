/*
 * Generic event holding a request id and a response of type T, both public.
 */
package com.online.AndroidJalratix.messages;

public class VolleyRequestSuccess<T> {
	public T response;
	public int requestId;

	public VolleyRequestSuccess(int id, T response) {
		requestId = id;

		this.response = response;

	}

}
