/*
 * Volley error listener that posts each failure as a VolleyRequestFailedVideoFeeds holding the
 * request id, the Volley error and the list position, so subscribers can tell which position's
 * request failed.
 */
package com.online.AndroidJalratix.volleyextensions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.online.AndroidJalratix.VolleyRequestFailedVideoFeeds;
import com.squareup.otto.Bus;

public class VideoOttoError implements Response.ErrorListener {
	public int RequestId;
	Bus _eventBus;
	int  _currentPos;
	public VideoOttoError(final Bus eventBus, int id,int currentPos) {
		RequestId=id;
		_eventBus = eventBus;
		_currentPos=currentPos;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		VolleyRequestFailedVideoFeeds message = new VolleyRequestFailedVideoFeeds(RequestId, error, _currentPos);
		_eventBus.post(message);
	}
}
