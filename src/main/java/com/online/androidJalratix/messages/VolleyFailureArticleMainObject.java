package com.online.AndroidJalratix.messages;

import com.android.volley.VolleyError;

/**
 * A class to broadcast the fact that a Volley Request has failed.
 */

public class VolleyFailureArticleMainObject {
	public int requestId;

	public VolleyError error;

	/**
	 * requestId lets subscribers ignore failures from requests they did not send.
	 */
	public VolleyFailureArticleMainObject(int id, VolleyError error) {
		
		requestId = id;
		this.error = error;
	}
}
