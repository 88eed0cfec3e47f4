package com.online.AndroidJalratix.messages;

import com.android.volley.VolleyError;

/**
 * A class to broadcast the fact that a Volley Request has failed.
 */

public class VolleyRequestFailedEditorsFeed {
	public int requestId;
	public VolleyError error;
	public int _currentPos;

	/**
	 * Same fields as VolleyRequestFailedChannel; the distinct type keeps the two failure streams
	 * apart.
	 */
	public VolleyRequestFailedEditorsFeed(int id, VolleyError error,
			int currentPos) {
		requestId = id;
		this.error = error;
		_currentPos = currentPos;
	}

}
