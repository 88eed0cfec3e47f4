/*
 * Event holding a request id, a VolleyError, a case string and a sender object.
 */
package com.online.AndroidJalratix.messages;

import com.android.volley.VolleyError;

public class VolleyCommentRequestFailed {
	public int requestId;
	public VolleyError error;
	/**
	 * The constructor never sets this, so it stays null unless assigned later.
	 */
	public String position;
	public String _calledCase;
	public Object sender;

	public VolleyCommentRequestFailed(int id, VolleyError error,
			String savesOrUnsaves, Object sender) {
		this.requestId = id;
		this.error = error;
		_calledCase = savesOrUnsaves;
		this.sender = sender;
	}
}
