/*
 * Volley error listener that posts each failure to the Otto bus as a WidgetRequestFailed. The
 * message carries the request id, the error, the list position, and the channel name, language and
 * code captured at construction.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.otto.Bus;

public class WidgetError implements Response.ErrorListener {
	public int RequestId;
	Bus _eventBus;
	int _currentPos;
	String  mNameofchannel;
	String  mLang;
	String  mChannelCode;

	public WidgetError(final Bus eventBus, int id, int currentPos,String nameofchannel,String lang,String channelCode) {
		RequestId = id;
		_eventBus = eventBus;
		_currentPos = currentPos;
		mNameofchannel = nameofchannel;
		mLang = lang;
		mChannelCode = channelCode;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		WidgetRequestFailed message = new WidgetRequestFailed(RequestId, error, _currentPos,mNameofchannel,mLang,mChannelCode);

		_eventBus.post(message);
	}
}
