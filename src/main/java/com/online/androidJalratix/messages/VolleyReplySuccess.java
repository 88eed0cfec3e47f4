/*
 * Generic event holding a request id and a response of type T.
 */
package com.online.AndroidJalratix.messages;

public class VolleyReplySuccess<T> {
	public T response;
	public int requestId;

	public VolleyReplySuccess(int id, T response) {

		requestId = id;

		this.response = response;

	}

}
