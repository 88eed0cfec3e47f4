package com.online.AndroidJalratix.messages;

import com.android.volley.VolleyError;

/**
 * A class to broadcast the fact that a Volley Request has failed.
 */

public class VolleyRequestFailedChannel {
	public int requestId;
	public VolleyError error;
	public int _currentPos;

	/**
	 * A separate class, so channel failures reach only its subscribers and not VolleyRequestFailed
	 * ones.
	 */
	public VolleyRequestFailedChannel(int id, VolleyError error, int currentPos) {
		requestId = id;
		this.error = error;
		_currentPos = currentPos;
	}

}
