/*
 * Bus event for a failed widget request. It carries the request id and Volley error, together with
 * the list position and the channel name, language and code supplied by WidgetError.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.VolleyError;

public class WidgetRequestFailed {
	public int requestId;
	public VolleyError error;
	public int _currentPos;
	public String mNameofchannel;
	public String mLang;
	public String mChannelCode;

	public WidgetRequestFailed(int key, VolleyError error, int currentPos, String nameofchannel, String lang, String channelcode) {
		requestId = key;
		this.error = error;
		_currentPos = currentPos;
		mNameofchannel = nameofchannel;
		mLang = lang;
		mChannelCode = channelcode;
	}
}
