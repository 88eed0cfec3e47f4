package com.online.AndroidJalratix.messages;

import com.android.volley.VolleyError;

/**
 * A class to broadcast the fact that a Volley Request has failed.
 */

public class VolleyPurgeFail {
	public int requestId;

	public VolleyError error;

	public String _purgestring;

	String mType;

	/**
	 * string is stored in _purgestring and pager in mType, which is visible only within this
	 * package.
	 */
	public VolleyPurgeFail(int id, VolleyError error, String string,
			String pager) {
		requestId = id;
		this.error = error;
		_purgestring = string;
		mType = pager;
	}

}
