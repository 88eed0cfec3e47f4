/*
 * Generic event with a response, request id and two strings; puregString fills mpurgeTime and
 * pager fills type.
 */
package com.online.AndroidJalratix.messages;

public class VolleyPurgeSuccess<T> {
	public T response;
	public int requestId;
	public String type;
	public String mpurgeTime;

	public VolleyPurgeSuccess(int id, T response, String puregString,
			String pager) {
	
		requestId = id;
		this.response = response;
		mpurgeTime = puregString;
		type = pager;
	}
}
