package com.online.AndroidJalratix.messages;

import com.android.volley.VolleyError;

/**
 * A class to broadcast the fact that a Volley Request has failed.
 */

public class VolleyRequestFailed {
	public int requestId;

	public VolleyError error;

	public int _currentPos;

	public String _type;

	/**
	 * pager is stored in _type; currentPos and id are passed through unchanged.
	 */
	public VolleyRequestFailed(int id, VolleyError error, int currentPos,
			String pager) {
		requestId = id;
		this.error = error;
		_currentPos = currentPos;
		_type = pager;
	}

}
